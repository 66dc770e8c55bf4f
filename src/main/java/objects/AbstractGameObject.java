/*
 * Holds an object's position, size, motion and animation, and steps them in update; subclasses
 * draw the result with render. Each step damps velocity by friction, clamps it to the terminal
 * velocity, and then adds it to position, scaled by the frame time.
 */
package objects;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A game object moved by its own velocity rather than by stage actions. bounds is relative to
 * position.
 */
public abstract class AbstractGameObject {
    /**
     * The vectors are final, so each object keeps the same instances for its life and callers
     * change them in place.
     */
    public final Vector2 position = new Vector2();
    public final Vector2 dimension = new Vector2(1, 1);
    public final Vector2 velocity = new Vector2();
    /**
     * Defaults to 1 per axis, so an object that never raises it moves at most 1 unit per second on
     * each axis.
     */
    public final Vector2 terminalVelocity = new Vector2(1, 1);
    public final Vector2 friction = new Vector2();
    public final Rectangle bounds = new Rectangle();
    public float stateTime;
    public Animation<TextureRegion> animation;

    public void setAnimation(Animation<TextureRegion> animation) {
        this.animation = animation;
        // Resetting stateTime starts the new animation at its first frame.
        stateTime = 0;
    }

    /**
     * Called each frame: advances the animation, slows velocity by friction towards 0, keeps it
     * within the terminal velocity and moves position by it.
     */
    public void update(float deltaTime) {
        stateTime += deltaTime;
        // Friction never flips the sign: velocity.x 3 with friction 10 over 0.5 s would give -2,
        // so it is held at 0.
        if (velocity.x > 0) velocity.x = Math.max(velocity.x - friction.x * deltaTime, 0);
        else velocity.x = Math.min(velocity.x + friction.x * deltaTime, 0);
        if (velocity.y > 0) velocity.y = Math.max(velocity.y - friction.y * deltaTime, 0);
        else velocity.y = Math.min(velocity.y + friction.y * deltaTime, 0);
        velocity.x = MathUtils.clamp(velocity.x, -terminalVelocity.x, terminalVelocity.x);
        velocity.y = MathUtils.clamp(velocity.y, -terminalVelocity.y, terminalVelocity.y);
        // mulAdd adds velocity times deltaTime, e.g. velocity (0, -100) over 0.1 s moves the
        // object down by 10.
        position.mulAdd(velocity, deltaTime);
    }

    public abstract void render(SpriteBatch batch);
}
