/*
 * A small enemy actor that spawns at a random x along the top edge and sinks at 50 units per
 * second times factorvelocidad without stopping. It wobbles sideways and fires single lasers at a
 * random interval. Once below y 0, it queues its own removal and drops out of
 * TrafficGame.enemySpaceships. crash queues removal from the stage but leaves the list untouched.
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
import com.lorneren.spaceships.SpaceShipsGame;
import com.lorneren.spaceships.TrafficGame;

public class EnemySpaceship extends Actor {
    Image Animatedtext;

    private Rectangle bounds = new Rectangle();

    private long lastLaserTime = 0;
    private float velocidad_disparos = 3000000000f;
    private float velocidad = 0f;
    private int direccion = 0;

    private float rot = 0f;
    public float factorvelocidad;
    private float posicionX;

    public EnemySpaceship(float x, float y) {
        setWidth(80);
        setHeight(30);

        factorvelocidad = 1.0f;


        // The x and y arguments are ignored, and x is random in [60, 420].
        posicionX = MathUtils.random(60f, 420f);
        setPosition(posicionX, SpaceShipsGame.HEIGHT);

        // Nanoseconds between shots, random between 0.3 and 3 seconds.
        velocidad_disparos = MathUtils.random(300000000f, 3000000000f);
        velocidad = MathUtils.random(1, 10) / 10.0f;
        direccion = MathUtils.random(0, 1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        sacudir();

        setPosition(getX(), getY() - (50 * delta) * factorvelocidad);

        if (TimeUtils.nanoTime() - lastLaserTime > velocidad_disparos) {
            spawnLaser();
        }

        // Bounds are refreshed before the off-screen check, so a ship being removed still has its
        // final rectangle.
        updateBounds();

        if (getY() < 0) {
            addAction(Actions.removeActor());
            // Passing false makes removeValue match by identity rather than equals.
            TrafficGame.enemySpaceships.removeValue(this, false);
        }
    }

    public void sacudir() {
        final float degressPerSecond = velocidad;

        rot = (rot + Gdx.graphics.getDeltaTime() * degressPerSecond) % 360;

        final float shakeAmplitudeInDegrees = velocidad;
        float shake = MathUtils.sin(rot) * shakeAmplitudeInDegrees;
        if (direccion == 0)
            setPosition(getX() - shake, getY());
        else
            setPosition(getX() + shake, getY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(Assets.enemyspaceship, getX(), getY(),
                getWidth() / 2.0f, getHeight() / 2.0f, getWidth(), getHeight(),
                1.0f, 1.0f, getRotation());
    }

    public void crash(boolean front, boolean above)

    {
        clearActions();
        // The removeActor action takes effect when the actor's actions next run, not immediately.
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
        // With a height of 30, the laser starts 40 units below the ship's y, centred horizontally.
        EnemyLaser laser = new EnemyLaser(getX() + getWidth() / 2, getY() - getHeight() - 10);

        TrafficGame.enemyLasers.add(laser);
        TrafficGame.gpEnemyLasers.addActor(laser);

        lastLaserTime = TimeUtils.nanoTime();
    }
}
