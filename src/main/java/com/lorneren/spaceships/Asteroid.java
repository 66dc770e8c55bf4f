/*
 * Defines a falling, spinning obstacle actor. Each act() moves it down at 200 units per second
 * times factorvelocidad, accumulates the distance it has travelled, advances its rotation and
 * refreshes a collision rectangle that callers read through getBounds(). crash() queues its
 * removal from the stage.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Asteroid extends Actor {
	Image Animatedtext;
	float rotacion=0;
	int factorrotacion = 0;
	private Rectangle bounds = new Rectangle();	
	public float factorvelocidad=1;
	public float distancia_recorrida;
	public TextureRegion asteroid;
	public Asteroid(float x, float y) {
			
		// Spin speed is a random integer from -100 to 100 degrees per second; a negative value
		// turns the other way.
		factorrotacion=MathUtils.random(-100, 100);
		distancia_recorrida=0;
		
	
		
		 	
		// Width is scaled by the screen's horizontal adjustment factor, while height stays fixed
		// at 55.
		setWidth(55f*GameScreen.factorAjusteHorizontal);
		setHeight(55);
		// The x argument is the horizontal center, so half the width is subtracted to get the left
		// edge.
		setPosition(x - getWidth() / 2, y);
		int rnd = MathUtils.random(0,6);
		if(rnd==0)
		{
			asteroid = Assets.asteroid;
		}
		if(rnd==1)
		{
			asteroid = Assets.asteroid;
		}
		if(rnd==2)
		{
			asteroid = Assets.asteroid;
		}
		if(rnd==3)
		{
			asteroid = Assets.asteroid;
		}
		if(rnd==4)
		{
			asteroid = Assets.asteroid;
		}		
		if(rnd==5)
		{
			asteroid = Assets.asteroid;
		}
		if(rnd==6)
		{
			asteroid = Assets.asteroid;
		}		
		
	}

	@Override
	public void act(float delta) {
		// The modulo binds to factorrotacion*delta, not to the running total, so rotacion keeps
		// growing. For example, a factor of 50 at delta 0.016 adds 0.8 degrees per frame.
		rotacion += factorrotacion *delta % 360;
		distancia_recorrida+= delta*200*factorvelocidad;
		super.act(delta);

		// With delta 0.02 and factor 1.5, the asteroid drops 6 units per frame. This method never
		// removes it when it leaves the screen.
		setPosition(getX(), getY() - delta*200*factorvelocidad);
        updateBounds();
       
		
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(asteroid, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 1, 1,rotacion);
	}

	private void updateBounds() {
		bounds.set(getX(), getY(), getWidth(), getHeight());
	}
	
	/**
	 * Only queues a removeActor action, which takes effect on the next act(). No shared list is
	 * touched here.
	 */
	public void crash(boolean front, boolean above) {
		clearActions();
		addAction(Actions.removeActor());		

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
