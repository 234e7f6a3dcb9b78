/*
 * Shows the best stored time on a score panel. A fresh touch inside the button area starts a new
 * round. update only polls input. The time is read from the same preferences that PlayState fills,
 * with "00:00" shown when no run has been stored yet.
 */
package com.bellevel.stickman.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bellevel.stickman.AdsController;

public class ScoreState extends State{

	Texture background=null;

	Texture paper=null;

	Preferences prefs;
	BitmapFont highScore;

	public ScoreState(GameStateManager gsm,OrthographicCamera cam,AdsController adsController) {
		super(gsm,cam,adsController);

		background=new Texture(Gdx.files.internal("background.png"));
		paper=new Texture("score.png");
		prefs=Gdx.app.getPreferences("com.chajia.score");
		highScore=new BitmapFont(Gdx.files.internal("font.fnt"));
		highScore.setColor(Color.BLACK);
	}

	@Override
	protected void handleInput() {

		if(Gdx.input.justTouched()){

			// The button area spans x 465–556 and y 130–216 in world units, with exclusive bounds;
			// a touch elsewhere does nothing except log its x.
			if(getMousePosInGameWorld().y<216&&getMousePosInGameWorld().y>130&&
					getMousePosInGameWorld().x<556&&getMousePosInGameWorld().x>465){
				
				gsm.set(new PlayState(gsm,cam,adsController));
			}
			
			// Logs the world x of every fresh touch, whether or not it hit the button.
			Gdx.app.log("Y", getMousePosInGameWorld().x + " ");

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
		sb.draw(paper, (cam.viewportWidth/2)-paper.getWidth()/2,(cam.viewportHeight/2)-paper.getHeight()/2);
		// The time starts 50 units left of centre and 50 units above the middle of the viewport.
		highScore.draw(sb, prefs.getString("best","00:00"), (cam.viewportWidth/2)-50,cam.viewportHeight/2+50);
		sb.end();

	}

	@Override
	public void dispose() {
		background.dispose();
		paper.dispose();
		highScore.dispose();
	}
	
	Vector3 getMousePosInGameWorld(){	
		return  cam.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0)); 
	}

}
