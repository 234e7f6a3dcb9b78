/*
 * Holds a ball's sprite with fixed starting values: gravity 4, vertical velocity 110 and
 * horizontal velocity 220.
 */
package com.bellevel.stickman.states;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Ball {
	
	public Sprite ballSprite=null;
	
	public  float gravity;
	public int yVelocity;
	
	public int xVelocity;

	public Ball(Sprite ballSprite) {
		this.ballSprite=ballSprite;
		
		this.gravity=4;
		this.yVelocity=110;
		
		this.xVelocity=220;
		
	}
	
	
	
	
	

}
