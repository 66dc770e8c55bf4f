/*
 * Plays level 1 on the headless harness and checks the world. It covers steering with the arrow
 * keys to both walls, lasers rising and leaving, and lasers destroying asteroids and enemies for
 * points. It also covers hits lowering health and changing the bar's colour, coins scoring, the
 * big ship's arrival and end, and the play stopping at zero health. Most checks call act on the
 * world directly, to control the time step.
 */
package com.lorneren.spaceships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Input;

import objects.BigEnemySpaceship;
import objects.EnemySpaceship;
import objects.GoldCoin;

public class GameScreenTest extends GameHarness {

	@Test
	public void levelOneShowsTheGameAndTheShipSteersToBothWalls() {
		GameScreen screen = play(1);
		assertEquals(1, SpaceShipsGame.stage);
		Spaceship ship = screen.trafficGame.spaceship;
		when(input.isKeyPressed(Input.Keys.LEFT)).thenReturn(true);
		frames(90);
		// Ninety frames of the left key reach the left wall; the range lets the ship sit partly
		// past it.
		assertTrue(ship.getX() < 10 && ship.getX() >= -25);
		when(input.isKeyPressed(Input.Keys.LEFT)).thenReturn(false);
		when(input.isKeyPressed(Input.Keys.RIGHT)).thenReturn(true);
		// 150 frames of the right key reach the right wall, with the same allowance.
		frames(150);
		float right = ship.getX() + ship.getWidth();
		assertTrue(right > 470 && right <= 505);
	}

	@Test
	public void aTouchFiresALaserThatRisesAndIsDroppedOffTheTop() {
		play(1);
		int before = TrafficGame.lasers.size;
		touchPolled(240, 400);
		assertEquals(before + 1, TrafficGame.lasers.size);
		Laser laser = TrafficGame.lasers.peek();
		float y = laser.getY();
		frames(10);
		assertTrue(laser.getY() > y);
		// Within 160 frames the laser leaves the top and is dropped from lasers and from the
		// stage.
		frames(150);
		assertEquals(0, TrafficGame.lasers.size);
		assertNull(laser.getStage());
	}

	@Test
	public void aLaserDestroysAnAsteroidOrAnEnemyShip() {
		GameScreen screen = play(1);
		TrafficGame world = screen.trafficGame;
		Asteroid asteroid = new Asteroid(240, 400);
		world.asteroids.add(asteroid);
		world.addActor(asteroid);
		// The fired laser reaches the asteroid within 30 frames, for 10 points and one explosion.
		touchPolled(240, 400);
		frames(30);
		assertFalse(world.asteroids.contains(asteroid, true));
		assertNull(asteroid.getStage());
		assertEquals(1, world.explosions.size);
		assertEquals(10, game.score);

		EnemySpaceship enemy = new EnemySpaceship(0, 0);
		enemy.setPosition(200, 450);
		TrafficGame.enemySpaceships.add(enemy);
		world.addActor(enemy);
		touchPolled(240, 400);
		frames(60);
		assertFalse(TrafficGame.enemySpaceships.contains(enemy, true));
		assertNull(enemy.getStage());
		// 30 is 10 for the asteroid plus 20 for the enemy ship.
		assertEquals(30, game.score);
	}

	@Test
	public void hitsCostHealthAndChangeTheBarAndCoinsScore() {
		GameScreen screen = play(1);
		TrafficGame world = screen.trafficGame;
		assertSame(Assets.healthBar, screen.barraSalud());
		hitShip(world);
		// Each hit costs 10; the enemy laser placed below is 100 above the ship's corner, so it
		// overlaps the ship.
		assertEquals(90, world.health, 0);
		EnemyLaser laser = new EnemyLaser(world.spaceship.getX() + 60, world.spaceship.getY() + 100);
		TrafficGame.enemyLasers.add(laser);
		TrafficGame.gpEnemyLasers.addActor(laser);
		world.act(0.01f);
		assertEquals(80, world.health, 0);
		assertEquals(0, TrafficGame.enemyLasers.size);
		hitShip(world);
		hitShip(world);
		// Health 100 goes to 60 after four hits and turns the bar yellow; three more hits reach
		// 30, which is red.
		assertSame(Assets.healthBar_yellow, screen.barraSalud());
		hitShip(world);
		hitShip(world);
		hitShip(world);
		assertSame(Assets.healthBar_red, screen.barraSalud());

		float coins = Preference.acumulatedCoins;
		GoldCoin coin = new GoldCoin();
		coin.position.set(world.spaceship.getX() + 50, world.spaceship.getY() + 50);
		world.coins.add(coin);
		world.act(0.01f);
		// The hits scored nothing, so the 100 comes from the coin alone.
		assertEquals(100, game.score);
		assertEquals(coins + 1, Preference.acumulatedCoins, 0);
		assertEquals(0, world.coins.size);
	}

	@Test
	public void theBigShipComesOnceAndLeavesAtItsThirtyFifthHit() {
		TrafficGame world = play(1).trafficGame;
		// A single act of 41 s passes TIEMPO_NAVE_GRANDE at once.
		world.act(TrafficGame.TIEMPO_NAVE_GRANDE + 1);
		BigEnemySpaceship big = world.bigEnemySpaceship;
		assertNotNull(big);
		// Six more seconds let the big ship settle at y 650.
		for (int i = 0; i < 60; i++) world.act(0.1f);
		assertEquals(650, big.getY(), 5);
		for (int hit = 1; hit <= big.GOLPESSOPORTADOS; hit++) {
			assertNotNull(big.getStage());
			// 146 to the right of its left edge and 10 above its bottom, the laser overlaps the
			// ship.
			Laser laser = new Laser(big.getX() + 146, big.getY() + 10);
			TrafficGame.lasers.add(laser);
			world.addActor(laser);
			world.act(0.001f);
			assertEquals(hit, big.golpesrecibidos);
		}
		// One more act after the last hit, before the stage and flags are checked.
		world.act(0.001f);
		assertNull(big.getStage());
		assertTrue(world.nivelSuperado);
		// Only the big ship's explosion exists, because nothing else was hit.
		assertEquals(1, world.explosions.size);
	}

	@Test
	public void healthAtZeroStopsThePlay() {
		TrafficGame world = play(1).trafficGame;
		gameOver(world);
		assertFalse(world.jugando);
		int lasers = TrafficGame.lasers.size;
		// After the play stops, touches fire nothing, and asteroids are neither spawned nor kept.
		touchPolled(240, 400);
		frames(120);
		assertEquals(lasers, TrafficGame.lasers.size);
		assertEquals(0, world.asteroids.size);
	}
}
