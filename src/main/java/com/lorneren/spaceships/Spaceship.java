package com.lorneren.spaceships;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Spaceship extends Actor {

    // moving finite lanes
    private int lane;
    private float inclinacionAnterior;
    public float tiempoCambioColor;
    boolean cambiarColorCabina;
    float inclinacionTotal;

    // for collision detection
    private Rectangle bounds = new Rectangle();

    public ParticleEffect dustParticles;
    public ParticleEffect chispasParticles;
    private float rot;

    public Spaceship(TrafficGame trafficGame) {
        // spaceship size
        float width = 120;
        float height = 120;

        // size is used to place the spaceship correctly in the middle of the screen
        setWidth(width);
        setHeight(height);

        // all spaceships start at the relative center horizontally
        lane = 1;
        inclinacionAnterior = 0;
        tiempoCambioColor = 0f;
        cambiarColorCabina = false;
        inclinacionTotal = 0;
        // Centred in a 480-wide view: 240 - 60 = 180.
        setPosition(SpaceShipsGame.WIDTH / 2 - getWidth() / 2, 100);
        dustParticles = new ParticleEffect();
        chispasParticles = new ParticleEffect();
        dustParticles.load(Gdx.files.internal("particles/fuego"), Gdx.files.internal("data"));
        chispasParticles.load(Gdx.files.internal("particles/chispas"), Gdx.files.internal("data"));

        dustParticles.start();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (cambiarColorCabina) {
            tiempoCambioColor += delta;
            // The laser cabin image shows for just over 0.2 s per trigger.
            if (tiempoCambioColor > 0.2f) {
                tiempoCambioColor = 0f;
                cambiarColorCabina = false;
            }
        }
        // This runs after super.act so the bounds include this frame's actions.
        updateBounds();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // set image position and apply the current rotation
        // the drawing with rotation call is different because I need to rotate against the middle and not the lower left corner
        if(cambiarColorCabina) {
            batch.draw(Assets.spaceshipLaser, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 1, 1, getRotation());
        }else {
            batch.draw(Assets.spaceship, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 1, 1, getRotation());
        }
        // Particles advance by the frame delta, not the delta passed to act.
        dustParticles.update(Gdx.graphics.getDeltaTime());
        chispasParticles.update(Gdx.graphics.getDeltaTime());
        dustParticles.setPosition(getX() + 60 * GameScreen.factorAjusteHorizontal, getY() + 15);
        dustParticles.draw(batch);
    }

    private void updateBounds() {
        // reuse the same rectangle each frame (to limit GC cycles)
        bounds.set(getX(), getY(), getWidth(), getHeight());
    }

    public void tryMoveUp() {
        // only move when no action is running
        if (getActions().size != 0)
            return;

        // move until lane is 2
        if (lane == 2)
            return;
        moveToLane(lane + 1);
    }

    public void tryMoveDown() {
        // only move when no action is running
        if (getActions().size != 0)
            return;

        // move until lane is 0
        if (lane == 0)
            return;
        moveToLane(lane - 1);
    }

    private void moveToLane(int lane) {
        this.lane = lane;
        // lane changes trigger no movement
        switch (lane) {
            default:
                return;
        }
    }

    public void sacudir() {
        float RotationsPerSecond = 10;
        // MathUtils.sin takes radians, so the rotation swings between -5 and 5 degrees about every
        // 0.63 s. Call this every frame to keep the shake going.
        rot = (rot + Gdx.graphics.getDeltaTime() * RotationsPerSecond) % 360;
        float val = MathUtils.sin(rot) * 5;
        setRotation(val);
    }

    // moves and tilts the ship by the given inclination, clamped at the right edge
    public void moverDerecha(float inclinar) {
        // No new move starts while the 0.1 s moveBy is still queued, so input is ignored until it
        // finishes.
        if (getActions().size == 0) {
            // Past the 480 right edge the ship is snapped back and does not move or tilt on this
            // call.
            if (this.getX() + this.getWidth() > SpaceShipsGame.WIDTH) {
                this.setPosition(SpaceShipsGame.WIDTH - this.getWidth(), this.getY());
            } else {
                inclinacionTotal += inclinar;
                // Positive inclinar moves left: inclinar 2 shifts the ship 20 units left over 0.1
                // s.
                this.addAction(Actions.moveBy(-10 * inclinar, 0, 0.1f));
                // Rotation follows a new tilt only when it differs from the previous call by more
                // than 0.01. Otherwise the ship eases back toward upright by a fifth of its angle,
                // e.g. rotation 10 turns by -2.
                if (Math.abs(inclinacionAnterior - inclinar) > 0.01f) {
                    this.addAction(Actions.rotateBy(inclinar));
                } else {
                    this.addAction(Actions.rotateBy(-getRotation() / 5));
                }
            }
        }
        // This is stored even when no move was applied, so the next comparison is against the last
        // input, not the last applied tilt.
        inclinacionAnterior = inclinar;
    }

    // moves and tilts the ship by the given inclination, clamped at the left edge
    public void moverIzquierda(float inclinar) {
        if (getActions().size == 0) {
            // Past the left edge the ship is snapped to 0 and does not move or tilt on this call.
            if (this.getX() < 0) {
                this.setPosition(0, this.getY());
            } else {
                inclinacionTotal += inclinar;
                this.addAction(Actions.moveBy(-10 * inclinar, 0, 0.1f));
                Gdx.app.log("inclinacion", "" + inclinar);
                if (Math.abs(inclinacionAnterior - inclinar) > 0.01f) {
                    this.addAction(Actions.rotateBy(inclinar));
                } else {
                    this.addAction(Actions.rotateBy(-getRotation() / 5));
                }
            }
        }
        inclinacionAnterior = inclinar;
    }

    public boolean validarTocandoParedes(){
        float distancia = 6;
        // Only the first corner found within 6 units of a wall line places the sparks, so each
        // call starts one effect at most.
        float distParedIzq = Intersector.distanceLinePoint(0, 0, 0, SpaceShipsGame.HEIGHT, getX(), getY()+getHeight());
        if(distParedIzq < distancia){
            chispasParticles.setPosition(getX(), getY() + getHeight());
            chispasParticles.start();
            Gdx.input.vibrate(2);
            return true;
        }
        float distParedIzq2 = Intersector.distanceLinePoint(0, 0, 0, SpaceShipsGame.HEIGHT, getX(), getY());
        if(distParedIzq2 < distancia){
            chispasParticles.setPosition(getX(), getY());
            chispasParticles.start();
            Gdx.input.vibrate(2);
            return true;
        }
        float distParedDer = Intersector.distanceLinePoint(SpaceShipsGame.WIDTH, 0, SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT, getX()+getWidth(), getY()+getHeight());
        if(distParedDer < distancia){
            chispasParticles.setPosition(getX()+getWidth(), getY());
            chispasParticles.start();
            Gdx.input.vibrate(2);
            return true;
        }
        float distParedDer2 = Intersector.distanceLinePoint(SpaceShipsGame.WIDTH, 0, SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT, getX()+getWidth(), getY());
        if(distParedDer2 < distancia){
            chispasParticles.setPosition(getX(), getY());
            chispasParticles.start();
            Gdx.input.vibrate(2);
            return true;
        }
        // Sparks from earlier calls are allowed to finish rather than being cut off.
        chispasParticles.allowCompletion();
        return false;
    }

    // GETTER

    public Rectangle getBounds() {
        return bounds;
    }

    // OTHER METHODS

    public void crash(boolean front, boolean above) {
        // stop any movement after crashing
        clearActions();
    }
}
