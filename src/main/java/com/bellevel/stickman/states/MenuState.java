/*
 * Shows the title screen and, on every frame, turns a touch into a screen change. update only
 * polls input: a held touch is unprojected into world coordinates and tested against three stacked
 * bands that share the x range 450–580. From top to bottom, the bands replace this state through
 * gsm with PlayState or ScoreState, or exit the app. render draws the background, then a logo and
 * a paper panel, both centred horizontally.
 */
package com.bellevel.stickman.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.bellevel.stickman.AdsController;

public class MenuState extends State{
	
	
	
	Texture background=null;

	Texture paper=null;
	
	Texture logo=null;
	
	public MenuState(GameStateManager gsm,OrthographicCamera cam,AdsController adsController) {
		super(gsm,cam,adsController);
		
		background=new Texture(Gdx.files.internal("background.png"));
		
		logo=new Texture("smashStickman.png");
		
		paper=new Texture("piece_paper.png");
	}

	@Override
	protected void handleInput() {
		
		if(Gdx.input.isTouched()){
			
			Gdx.app.log("Y", getMousePosInGameWorld().y+" ");
			
			// The bounds are exclusive, so a touch at exactly x 450 or y 288 falls outside this
			// band. The top band covers y 288–330.
			if(getMousePosInGameWorld().x<580&&getMousePosInGameWorld().x>450&&
					
					getMousePosInGameWorld().y<330&&getMousePosInGameWorld().y>288){
				gsm.set(new PlayState(gsm,cam,adsController));
			}else if(getMousePosInGameWorld().x<580&&getMousePosInGameWorld().x>450&&

					getMousePosInGameWorld().y<243&&getMousePosInGameWorld().y>200){
				
				// The middle band, y 200–243, opens the score screen.
				gsm.set(new ScoreState(gsm,cam,adsController));
				
				
			}else if(getMousePosInGameWorld().x<580&&getMousePosInGameWorld().x>450&&

					getMousePosInGameWorld().y<158&&getMousePosInGameWorld().y>112){

				// The lowest band, y 112–158, ends the application.
				Gdx.app.exit();
				
			}
			
			
			
		}
			
			
	}

	@Override
	public void update(float dt) {
		handleInput();
	}

	@Override
	public void render(SpriteBatch sb) {
		
		sb.begin();
		sb.draw(background, 0, 0);
		// The logo's bottom edge sits 145 world units below the top of the viewport.
		sb.draw(logo, (cam.viewportWidth/2)-logo.getWidth()/2,cam.viewportHeight-145);
		// The panel is centred, then lowered 30 units.
		sb.draw(paper, (cam.viewportWidth/2)-paper.getWidth()/2,(cam.viewportHeight/2)-paper.getHeight()/2-30);
		sb.end();
	
	}

	@Override
	public void dispose() {
		background.dispose();
		logo.dispose();
		paper.dispose();
	}
	
	
	
	
	/**
	 * Returns true when x lies strictly between the left and right edges of the sprite's bounding
	 * rectangle; y is not part of the test.
	 */
	public boolean detectClick(Sprite sp,int x,int y){
		Rectangle bounds=sp.getBoundingRectangle();
		
		if(x>bounds.getX()&&x<bounds.getX()+bounds.getWidth()){
			return true;
		}else
			return false;
		
	}
	
	
	/**
	 * unproject turns y-down screen pixels into the camera's y-up world units.
	 */
	Vector3 getMousePosInGameWorld(){	
		return  cam.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0)); 
	}
	

}
