/*
 * Shows the game-over panel with the last run's time and the best time, and requests an
 * interstitial ad once, on construction. PlayState writes both times to the shared score
 * preferences before it switches here; this screen only reads them. Any fresh touch replaces it
 * with a new PlayState.
 */
package com.bellevel.stickman.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bellevel.stickman.AdsController;

public class PlayAgain extends State{

	Texture background=null;

	Texture paper=null;

	
	Preferences prefs;
	BitmapFont currentScore;
	BitmapFont highScore;

	public PlayAgain(GameStateManager gsm,OrthographicCamera cam,AdsController adsController) {
		super(gsm,cam,adsController);

		background=new Texture(Gdx.files.internal("background.png"));
		paper=new Texture("again.png");
		// Same preferences name that PlayState writes and ScoreState reads.
		prefs=Gdx.app.getPreferences("com.chajia.score");
		
		
		currentScore=new BitmapFont(Gdx.files.internal("font.fnt"));
		highScore=new BitmapFont(Gdx.files.internal("font.fnt"));
		
		highScore.setColor(Color.BLACK);
		currentScore.setColor(Color.BLACK);
		
		// Called once per game-over, because a new PlayAgain is built each time a round ends.
		adsController.ShowInterstitialAds();
		
	}

	@Override
	protected void handleInput() {
		// A new touch anywhere starts a new game; one still held from the last game does not.
		if(Gdx.input.justTouched()){
			gsm.set(new PlayState(gsm,cam,adsController));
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
		
		// The last run's time goes 40 units inside the panel's left edge; "00:00" appears when no
		// run has been stored.
		currentScore.draw(sb, prefs.getString("current","00:00"), (cam.viewportWidth/2)-paper.getWidth()/2+40,cam.viewportHeight/2+50);
		// The best time goes 150 units left of the panel's right edge, level with the current
		// time.
		currentScore.draw(sb, prefs.getString("best","00:00"), (cam.viewportWidth/2)+paper.getWidth()/2-150,cam.viewportHeight/2+50);
		
		
		
		
		
		sb.end();

	}

	@Override
	public void dispose() {
		background.dispose();
		paper.dispose();
		currentScore.dispose();
		highScore.dispose();
	}

}
