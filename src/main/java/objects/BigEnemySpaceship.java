/*
 * A large enemy actor that glides down from y 900, stops descending once it reaches y 650, wobbles
 * sideways and fires three-laser volleys at a random interval. Each act call runs the wobble, the
 * descent, the firing check and then updateBounds, so getBounds always matches the final position
 * for that frame. Lasers are pushed into TrafficGame's shared list and group. A crash only
 * increments golpesrecibidos; this class removes itself only through autoeliminarse.
 */
package objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.TimeUtils;
import com.lorneren.spaceships.Assets;
import com.lorneren.spaceships.EnemyLaser;
import com.lorneren.spaceships.TrafficGame;

public class BigEnemySpaceship extends Actor {
    Image Animatedtext;

    private Rectangle bounds = new Rectangle();

    private long lastLaserTime = 0;
    /**
     * Nanoseconds between volleys; the constructor replaces it with a random value between 0.3 and
     * 3 seconds.
     */
    private float velocidad_disparos = 3000000000f;
    private float velocidad = 0f;
    private int direccion = 0;
    public int golpesrecibidos = 0;
    public int GOLPESSOPORTADOS = 35;
    private float rot = 0f;
    public float factorvelocidad;
    private float posicionX;

    /**
     * The x and y arguments are ignored: x is random in [100, 320] and y is fixed at 900.
     */
    public BigEnemySpaceship(float x, float y) {
        setWidth(293);
        setHeight(80);

        factorvelocidad = 1.0f;


        posicionX = MathUtils.random(100f, 320f);
        setPosition(posicionX, 900);

        velocidad_disparos = MathUtils.random(300000000f, 3000000000f);
        // An integer from 1 to 10 divided by ten gives 0.1 to 1.0, which serves as both the wobble
        // rate and the wobble amplitude.
        velocidad = MathUtils.random(1, 10) / 10.0f;
        direccion = MathUtils.random(0, 1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        sacudir();


        // The ship moves down 50 units per second times factorvelocidad. At factor 1, going from
        // 900 to 650 takes 5 seconds, after which it holds its height.
        if (getY() > 650) {
            setPosition(getX(), getY() - (50 * delta) * factorvelocidad);
        }


        // spawnLaser resets lastLaserTime, so volleys are at least velocidad_disparos nanoseconds
        // apart.
        if (TimeUtils.nanoTime() - lastLaserTime > velocidad_disparos) {
            spawnLaser();
        }

        updateBounds();
    }

    public void sacudir() {
        final float degressPerSecond = velocidad;

        // MathUtils.sin reads rot as radians. With velocidad 0.5, the ship shifts by at most 0.5
        // units per frame.
        rot = (rot + Gdx.graphics.getDeltaTime() * degressPerSecond) % 360;

        final float shakeAmplitudeInDegrees = velocidad;
        float shake = MathUtils.sin(rot) * shakeAmplitudeInDegrees;
        // direccion flips the sign of the shift, so ships with the same rot move in opposite
        // directions.
        if (direccion == 0)
            setPosition(getX() - shake, getY());
        else
            setPosition(getX() + shake, getY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(Assets.nodrisa, getX(), getY(),
                getWidth() / 2.0f, getHeight() / 2.0f, getWidth(), getHeight(),
                1.0f, 1.0f, getRotation());

         batch.draw(Assets.luzEnemigos, 105 + getX(), getY()-125 , 110,160);
    }

    public void crash(boolean front, boolean above) {
        golpesrecibidos++;
    }

    public void autoeliminarse() {
        clearActions();
        addAction(Actions.removeActor());
    }

    private void updateBounds() {
        bounds.set(getX(), getY(), getWidth(), getHeight());
    }

    public void setfactorvelocidad(float factor) {
        factorvelocidad = factor;
    }

    public float getfactorvelocidad() {
        return factorvelocidad;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    private void spawnLaser() {
        // The three lasers come from the centre and from offsets 50 and 240. Each is added to both
        // the list and the group, so collision checks and drawing both see it.
        EnemyLaser laser = new EnemyLaser(getX() + getWidth() / 2, getY() - getHeight()+ 40);

        TrafficGame.enemyLasers.add(laser);
        TrafficGame.gpEnemyLasers.addActor(laser);

        laser = new EnemyLaser(getX() + 50, getY() - getHeight()+100);

        TrafficGame.enemyLasers.add(laser);
        TrafficGame.gpEnemyLasers.addActor(laser);

        laser = new EnemyLaser(getX() + 240, getY() - getHeight()+100);

        TrafficGame.enemyLasers.add(laser);
        TrafficGame.gpEnemyLasers.addActor(laser);

        lastLaserTime = TimeUtils.nanoTime();
    }
}
