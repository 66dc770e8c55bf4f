/*
 * Defines an enemy laser bolt actor that falls down the screen. Its speed grows with
 * SpaceShipsGame.stage, and each act() refreshes a collision rectangle. Once it drops below y=0,
 * or when a caller invokes crash(), it queues its own removal from the stage and drops itself from
 * the shared TrafficGame.enemyLasers array.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class EnemyLaser extends Actor {
	private Rectangle bounds = new Rectangle();	
	public float factorvelocidad=1;
	public float distancia_recorrida=0;
	public TextureRegion laserbeam;
	public EnemyLaser(float x, float y) {
		
		
	
				
		 	
		// The bolt is thin and scaled horizontally by the screen adjustment factor; its height is
		// a fixed 30.
		setWidth(3.5f*GameScreen.factorAjusteHorizontal);
		setHeight(30);
		setPosition(x - getWidth() / 2, y);
		int rnd = MathUtils.random(0,6);
		if(rnd==0)
		{
			laserbeam = Assets.laserbeam_blue;
		}
		if(rnd==1)
		{
			laserbeam = Assets.laserbeam_blue;
		}
		if(rnd==2)
		{
			laserbeam = Assets.laserbeam_blue;
		}
		if(rnd==3)
		{
			laserbeam = Assets.laserbeam_blue;
		}
		if(rnd==4)
		{
			laserbeam = Assets.laserbeam_blue;
		}		
		if(rnd==5)
		{
			laserbeam = Assets.laserbeam_blue;
		}
		if(rnd==6)
		{
			laserbeam = Assets.laserbeam_blue;
		}		
		
	}

	@Override
	public void act(float delta) {
		// The distance counter uses 200 times factorvelocidad, while the actual movement below
		// uses the stage-based speed, so the two values differ.
		distancia_recorrida+= 200* delta*factorvelocidad;
		super.act(delta);
		

		// Fall speed is stage*100 + 400 units per second. At stage 2 with delta 0.02, that is 600
		// per second, or 12 units per frame.
		setPosition(getX(), getY() - (SpaceShipsGame.stage*100+400)*delta);
        updateBounds();
       
    	// Leaving the bottom of the screen is treated like a hit, so off-screen bolts do not stay
    	// in the shared list.
    	if (getY() < 0){
    		crash(false, false);
    	}
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(laserbeam, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 1, 1,this.getRotation());
	}

	private void updateBounds() {
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}
	
	public void crash(boolean front, boolean above) {
		clearActions();
		addAction(Actions.removeActor());
		// Array.removeValue with false compares using equals(). If the bolt is not in the array,
		// nothing is removed.
		TrafficGame.enemyLasers.removeValue(this, false);

	}
	
	public void setfactorvelocidad(float factor)
	{
		this.factorvelocidad=factor;
	}
	public float getfactorvelocidad()
	{
		return factorvelocidad;
	}
    public Rectangle getBounds() {
        return bounds;
    }
}
