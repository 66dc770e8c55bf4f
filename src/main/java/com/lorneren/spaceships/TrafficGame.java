/*
 * Plays one level inside a stage group. Each act first advances the explosions. While jugando
 * holds, it then moves the child actors, steers and shakes the ship, fires on a touch, spawns by
 * timers, checks hits and moves the coins. The laser, enemy laser and enemy ship arrays are static
 * and are replaced by every constructor, so only the newest world's objects are tracked. Every hit
 * on the ship costs 10 health and kills score points. Running out of health clears jugando, while
 * destroying the big ship sets nivelSuperado, which GameScreen reads to end the level.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import objects.BigEnemySpaceship;
import objects.EnemySpaceship;
import objects.Explosion;
import objects.GoldCoin;

/**
 * The world actor of the game screen: steers and fires the ship, spawns asteroids, enemies and
 * coins, and checks the hits between them. The statics are reset for each new world.
 */
public class TrafficGame extends Group {
	public static Array<Laser> lasers;
	public static Array<EnemyLaser> enemyLasers;
	public static Array<EnemySpaceship> enemySpaceships;
	/**
	 * Added first in the constructor, so enemy lasers are drawn beneath the ship and everything
	 * added later.
	 */
	public static Group gpEnemyLasers;

	// Seconds between spawns, and the play time after which the big ship comes, once per level.
	static final float TIEMPO_ASTEROIDE = 1.5f, TIEMPO_ENEMIGO = 4f, TIEMPO_MONEDA = 3f, TIEMPO_NAVE_GRANDE = 40f;
	// The fixed tilt the arrow keys give where there is no accelerometer.
	static final float INCLINACION_TECLAS = 2.5f;

	SpaceShipsGame gamelocal;
	public Spaceship spaceship;
	public BigEnemySpaceship bigEnemySpaceship;
	public Array<Asteroid> asteroids = new Array<Asteroid>();
	public Array<GoldCoin> coins = new Array<GoldCoin>();
	public Array<Explosion> explosions = new Array<Explosion>();
	/**
	 * Starts at 100 and loses 10 per hit; the play stops at 0 or less.
	 */
	public float health = 100;
	/**
	 * Cleared only when health runs out; it then freezes actors, spawns and input, while
	 * explosions still play.
	 */
	public boolean jugando = true;
	/**
	 * Set when the big ship is destroyed; jugando stays true, so the play runs on until GameScreen
	 * changes screen.
	 */
	public boolean nivelSuperado = false;
	/**
	 * In seconds. Each spawn timer goes back to 0 when it passes its interval, tiempoJuego only
	 * grows, and tiempoSacudida counts the shake down.
	 */
	float tiempoJuego, tiempoAsteroide, tiempoEnemigo, tiempoMoneda, tiempoSacudida;
	boolean naveGrandeAparecio = false;
	/**
	 * Reused for every coin each frame, so no rectangle is allocated per check.
	 */
	private Rectangle boundsMoneda = new Rectangle();

	public TrafficGame(SpaceShipsGame game) {
		gamelocal = game;
		lasers = new Array<Laser>();
		enemyLasers = new Array<EnemyLaser>();
		enemySpaceships = new Array<EnemySpaceship>();
		gpEnemyLasers = new Group();
		setBounds(0, 0, SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT);
		spaceship = new Spaceship(this);
		addActor(gpEnemyLasers);
		addActor(spaceship);
	}

	@Override
	public void act(float delta) {
		// Explosions keep playing after the play has stopped.
		for (int i = explosions.size - 1; i >= 0; i--) {
			// The loop runs backwards, so removing index i doesn't shift an explosion that is
			// still to be updated.
			explosions.get(i).update(delta);
			if (explosions.get(i).aliveTime > Explosion.EXPLOSION_LIVE_TIME) explosions.removeIndex(i);
		}
		if (!jugando) return;
		// super.act runs only while playing, so the group's actors stop moving once the ship is
		// lost.
		super.act(delta);
		tiempoJuego += delta;

		// A negative tilt moves right, any other moves left or rights the ship.
		float inclinacion = Gdx.input.getAccelerometerX();
		// Without an accelerometer, the arrow keys give a fixed tilt; with both pressed, RIGHT
		// wins because it is checked last.
		if (!Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)) {
			inclinacion = 0;
			if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) inclinacion = INCLINACION_TECLAS;
			if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) inclinacion = -INCLINACION_TECLAS;
		}
		if (inclinacion < 0) spaceship.moverDerecha(inclinacion);
		else spaceship.moverIzquierda(inclinacion);
		spaceship.validarTocandoParedes();
		// Each hit sets half a second of shake, and sacudir runs every frame until the timer
		// reaches 0 or below.
		if (tiempoSacudida > 0) {
			tiempoSacudida -= delta;
			spaceship.sacudir();
		}

		// The touch is handled before spawn and checkHits, so a new laser is already tested for
		// hits in this frame.
		if (Gdx.input.justTouched()) disparar();
		spawn(delta);
		checkHits();
		// Coins are not actors; they are updated here and removed once collected or once they are
		// below the bottom edge by their own height.
		for (int i = coins.size - 1; i >= 0; i--) {
			GoldCoin coin = coins.get(i);
			coin.update(delta);
			// bounds is relative to position, so it is shifted into world units before the test.
			boundsMoneda.set(coin.position.x + coin.bounds.x, coin.position.y + coin.bounds.y, coin.bounds.width, coin.bounds.height);
			if (boundsMoneda.overlaps(spaceship.getBounds())) {
				coin.collected = true;
				gamelocal.score += coin.getScore();
				// Every coin adds 1 to the saved count, whatever its score.
				Preference.acumulatedCoins++;
				Assets.playSound(Assets.collectedcoinsound);
			}
			if (coin.collected || coin.position.y < -coin.dimension.y) coins.removeIndex(i);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		spaceship.chispasParticles.draw(batch);
		for (Explosion explosion : explosions) {
			// The frame follows the share of EXPLOSION_LIVE_TIME that has passed, capped at the
			// last frame, e.g. with 16 frames half the life time gives frame 8, and the full time
			// gives 16, capped to 15.
			int frame = Math.min((int) (explosion.aliveTime / Explosion.EXPLOSION_LIVE_TIME * Assets.keyFrames.length), Assets.keyFrames.length - 1);
			// Drawn 64x64 from its position, which explotar set 32 left of and below the hit's
			// centre, so the drawing is centred on it.
			batch.draw(Assets.keyFrames[frame], explosion.position.x, explosion.position.y, 64, 64);
		}
	}

	/** Fires a laser from the ship's nose. */
	public void disparar() {
		// The laser starts at the ship's top centre.
		Laser laser = new Laser(spaceship.getX() + spaceship.getWidth() / 2, spaceship.getY() + spaceship.getHeight());
		lasers.add(laser);
		addActor(laser);
		Assets.playSound(Assets.lasersound);
		spaceship.cambiarColorCabina = true;
	}

	private void spawn(float delta) {
		tiempoAsteroide += delta;
		tiempoEnemigo += delta;
		tiempoMoneda += delta;
		if (tiempoAsteroide > TIEMPO_ASTEROIDE) {
			tiempoAsteroide = 0;
			// Asteroids start at a random x from 30 to 450, on the top edge of the world.
			Asteroid asteroid = new Asteroid(MathUtils.random(30f, 450f), SpaceShipsGame.HEIGHT);
			asteroids.add(asteroid);
			addActor(asteroid);
		}
		if (tiempoEnemigo > TIEMPO_ENEMIGO) {
			tiempoEnemigo = 0;
			EnemySpaceship enemy = new EnemySpaceship(0, 0);
			enemySpaceships.add(enemy);
			addActor(enemy);
		}
		if (tiempoMoneda > TIEMPO_MONEDA) {
			tiempoMoneda = 0;
			GoldCoin coin = new GoldCoin();
			// Coins start on the top edge, at a random x from 0 to 460.
			coin.position.set(MathUtils.random(0f, 460f), SpaceShipsGame.HEIGHT);
			coins.add(coin);
		}
		// naveGrandeAparecio keeps it to one big ship per world, even after that ship is
		// destroyed.
		if (!naveGrandeAparecio && tiempoJuego > TIEMPO_NAVE_GRANDE) {
			naveGrandeAparecio = true;
			bigEnemySpaceship = new BigEnemySpaceship(0, 0);
			addActor(bigEnemySpaceship);
		}
	}

	private void checkHits() {
		// Each laser is tested against asteroids first, then enemy ships, then the big ship, and
		// stops at its first hit.
		for (int i = lasers.size - 1; i >= 0; i--) {
			laserHit(lasers.get(i));
		}
		Rectangle nave = spaceship.getBounds();
		for (int i = asteroids.size - 1; i >= 0; i--) {
			Asteroid asteroid = asteroids.get(i);
			// An asteroid on the ship costs health but scores nothing and leaves no explosion.
			if (asteroid.getBounds().overlaps(nave)) {
				asteroid.crash(false, false);
				asteroids.removeIndex(i);
				golpeNave();
			} else if (asteroid.getY() < -asteroid.getHeight()) {
				asteroid.remove();
				asteroids.removeIndex(i);
			}
		}
		// Every enemy laser or enemy ship touching the ship costs 10, so several in one frame cost
		// several hits.
		for (int i = enemyLasers.size - 1; i >= 0; i--) {
			if (enemyLasers.get(i).getBounds().overlaps(nave)) {
				enemyLasers.get(i).crash(false, false);
				golpeNave();
			}
		}
		for (int i = enemySpaceships.size - 1; i >= 0; i--) {
			if (enemySpaceships.get(i).getBounds().overlaps(nave)) {
				enemySpaceships.get(i).crash(false, false);
				enemySpaceships.removeIndex(i);
				golpeNave();
			}
		}
	}

	private void laserHit(Laser laser) {
		Rectangle rayo = laser.getBounds();
		// Forward loops are enough here because the search returns at the first removal.
		for (int i = 0; i < asteroids.size; i++) {
			if (asteroids.get(i).getBounds().overlaps(rayo)) {
				laser.crash(false, false);
				asteroids.get(i).crash(false, false);
				// The points are 10 for an asteroid, 20 for an enemy ship and 100 for the big
				// ship.
				explotar(asteroids.removeIndex(i).getBounds(), 10);
				return;
			}
		}
		for (int i = 0; i < enemySpaceships.size; i++) {
			if (enemySpaceships.get(i).getBounds().overlaps(rayo)) {
				laser.crash(false, false);
				enemySpaceships.get(i).crash(false, false);
				explotar(enemySpaceships.removeIndex(i).getBounds(), 20);
				return;
			}
		}
		// bigEnemySpaceship is null before it arrives and again after it is destroyed.
		if (bigEnemySpaceship != null && bigEnemySpaceship.getBounds().overlaps(rayo)) {
			laser.crash(false, false);
			bigEnemySpaceship.crash(false, false);
			// The tests see golpesrecibidos rise by 1 per laser, so the ship goes at the hit that
			// brings it to GOLPESSOPORTADOS.
			if (bigEnemySpaceship.golpesrecibidos >= bigEnemySpaceship.GOLPESSOPORTADOS) {
				bigEnemySpaceship.autoeliminarse();
				explotar(bigEnemySpaceship.getBounds(), 100);
				bigEnemySpaceship = null;
				// The play goes on while the explosion plays; the game screen then ends the level.
				nivelSuperado = true;
			}
		}
	}

	private void explotar(Rectangle donde, int puntos) {
		// getCenter fills a new vector, which sub shifts by 32 each way, so the 64x64 drawing is
		// centred on the bounds.
		explosions.add(new Explosion(donde.getCenter(new Vector2()).sub(32, 32)));
		Assets.playSound(Assets.golpe_asteroide_sound);
		gamelocal.score += puntos;
	}

	private void golpeNave() {
		health -= 10;
		Assets.playSound(Assets.crashsound);
		// Each hit restarts the shake at 0.5 seconds rather than adding to it.
		tiempoSacudida = 0.5f;
		// From 100 in steps of 10, the tenth hit ends the play; the ship is crashed, jugando is
		// cleared and health is left as it is.
		if (health <= 0) {
			spaceship.crash(false, false);
			jugando = false;
		}
	}
}
