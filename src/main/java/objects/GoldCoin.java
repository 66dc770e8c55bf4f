/*
 * A falling coin on AbstractGameObject: init sets a 20 by 20 size, a downward velocity of 200 and
 * the coin animation, and render draws the current frame until collected is set.
 */
package objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.lorneren.spaceships.Assets;

public class GoldCoin extends AbstractGameObject {

    public boolean collected;

    public GoldCoin() {
        init();
    }

    private void init() {
        dimension.set(20, 20);
        velocity.set(0, -200);
        terminalVelocity.set(0, 2000);
        friction.set(0, 0);

        setAnimation(Assets.animGoldCoin);

        // A random start time keeps neighbouring coins from animating in step.
        stateTime = MathUtils.random(0.0f, 1.0f);

        bounds.set(0, 0, dimension.x, dimension.y);

        collected = false;
    }

    @Override
    public void render(SpriteBatch batch) {
        if (collected)
            return;

        TextureRegion reg = animation.getKeyFrame(stateTime, true);

        // render calls begin and end on the batch itself, so it must not be called while that
        // batch is already drawing.
        batch.begin();

        batch.draw(reg, position.x, position.y, 20, 20);

        batch.end();
    }

    public int getScore() {
        return 100;
    }
}
