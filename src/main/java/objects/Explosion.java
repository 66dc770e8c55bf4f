/*
 * Stores a copy of the given position and adds up elapsed time in update, with EXPLOSION_LIVE_TIME
 * giving a one-second lifetime.
 */
package objects;

import com.badlogic.gdx.math.Vector2;

public class Explosion {
    public static final float EXPLOSION_LIVE_TIME = 1.0f;

    public float aliveTime = 0.0f;
    public final Vector2 position = new Vector2();

    public Explosion(Vector2 position) {
        this.position.set(position);
    }

    public void update(float delta) {
        aliveTime += delta;
    }
}
