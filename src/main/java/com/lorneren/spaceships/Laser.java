/*
 * Defines the player's laser bolt actor, which rises at 300 units per second times factorvelocidad
 * while tracking the distance it has covered. Each act() refreshes its collision rectangle. Once
 * it passes SpaceShipsGame.HEIGHT, or when crash() is called, it queues its own removal from the
 * stage and drops itself from the shared TrafficGame.lasers array.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Laser extends Actor {
	private Rectangle bounds = new Rectangle();	

	public float factorvelocidad=1;
	public float distancia_recorrida=0;
	public TextureRegion laserbeam;
	
	public Laser(float x, float y) {
		
		// Width of 4 is scaled by the horizontal adjustment factor; the height stays a fixed 30.
		setWidth(4f*GameScreen.factorAjusteHorizontal);
		setHeight(30);
		// The x argument is the bolt's horizontal center, so the left edge is x minus half the
		// width.
		setPosition(x - getWidth() / 2, y);
		int rnd = MathUtils.random(0,6);
		if(rnd==0)
		{
			laserbeam = Assets.laserbeam_red;
		}
		if(rnd==1)
		{
			laserbeam = Assets.laserbeam_red;
		}
		if(rnd==2)
		{
			laserbeam = Assets.laserbeam_red;
		}
		if(rnd==3)
		{
			laserbeam = Assets.laserbeam_red;
		}
		if(rnd==4)
		{
			laserbeam = Assets.laserbeam_red;
		}		
		if(rnd==5)
		{
			laserbeam = Assets.laserbeam_red;
		}
		if(rnd==6)
		{
			laserbeam = Assets.laserbeam_red;
		}		

		
	}

	@Override
	public void act(float delta) {
		
		// The distance counter and the upward step use the same rate. For example, with factor 2
		// and delta 0.02, both advance by 12 units.
		distancia_recorrida+= delta*300*factorvelocidad;
		super.act(delta);

		setPosition(getX(), getY() + delta*300*factorvelocidad);
        updateBounds();
        
        // A bolt that leaves the top of the screen is crashed, so it is removed from both the
        // stage and the shared list.
        if (getY() > SpaceShipsGame.HEIGHT){
        	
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
		// removeValue with false compares using equals(). A bolt that is already gone leaves the
		// array unchanged.
		TrafficGame.lasers.removeValue(this, false);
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
