/*
 * Runs one round. The player follows touches, the ball manager moves the balls, and a collision
 * ends the round. Each update checks for a collision first, then handles the pause button. After
 * that it either advances the survival timer or, once the round is over, counts about 2.8 s before
 * marking the death effect finished. render then switches to PlayAgain. Time spent paused is added
 * to timeStart, so the mm:ss score leaves pauses out. Results go to the score preferences that the
 * other screens read.
 */
package com.bellevel.stickman.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;
import com.bellevel.stickman.AdsController;
import com.bellevel.stickman.BallManager;
import com.bellevel.stickman.Effect;
import com.bellevel.stickman.Player;
import com.bellevel.stickman.Stickman;

public class PlayState extends State {
	 public static  int GROUND = -3;
	/**
	 * Static, so it is shared by every instance; the constructor clears it so that each round
	 * starts unpaused.
	 */
	public static boolean PAUSED = false;
	
	long scorePlayerLong;
	Texture background = null;
	Player stickPlayer = null;
	Texture pauseTexture = null;
	Texture playTexture = null;
	BallManager ballManager = null;
	boolean gameOver = false;
	Sound dieSound =Gdx.audio.newSound(Gdx.files.internal("die.wav"));
	Sound paperSound =Gdx.audio.newSound(Gdx.files.internal("paper.wav"));
	/**
	 * Seconds accumulated since the round ended, compared against 2.8.
	 */
	float previousTime = 0;
	
	String scorePlayer = " ";
	Effect effect = null;
	BitmapFont score = null;
	int touchcount = 0;
	/**
	 * Set while the screen is pressed, so the pause toggle fires on the frame the touch is
	 * released.
	 */
	boolean releaseTouch = false;
	long startPause = 0;
	long pausedTime = 0;
	boolean pauseTimerStart=true;
	long timeStart;
	GlyphLayout glayout;
	Preferences prefs;


	public PlayState(GameStateManager gsm, OrthographicCamera cam,AdsController adsController) {
		super(gsm, cam,adsController);
		Stickman.bgMusic.play();

		background = new Texture(Gdx.files.internal("background.png"));
		pauseTexture = new Texture("pause.png");
		playTexture = new Texture("play.png");
		stickPlayer = new Player();
		ballManager = new BallManager(cam);
		effect = new Effect(1f);
		score = new BitmapFont(Gdx.files.internal("font.fnt"));
		score.setColor(Color.BLACK);
		timeStart=TimeUtils.millis();
		 glayout=new GlyphLayout();
		 prefs=Gdx.app.getPreferences("com.chajia.score");
		PAUSED = false;

	}

	@Override
	protected void handleInput() {
		if (Gdx.input.isTouched()&&
				getMousePosInGameWorld().y < cam.viewportHeight - 100) {
			// A touch at or right of the player's right edge (x + size) moves it right; anything
			// further left moves it left.
			if (getMousePosInGameWorld().x >= stickPlayer.getPosition().x
					+ stickPlayer.getSize())
				stickPlayer.moveRightTo(getMousePosInGameWorld().x);
			else
				stickPlayer.moveLeftTo(getMousePosInGameWorld().x);

		}

	}

	/**
	 * The hit test uses the pointer's last position on the release frame. The region extends 15
	 * units inward from the top-right corner, past the icon's width and height.
	 */
	private void pauseInputHandler() {

		if (Gdx.input.isTouched())
			releaseTouch = true;

		// toggle pause when a touch on the pause button is released
		if (!Gdx.input.isTouched() && releaseTouch) {

			if (getMousePosInGameWorld().x > cam.viewportWidth
					- (pauseTexture.getWidth() + 15)
					&& getMousePosInGameWorld().y > cam.viewportHeight
							- (playTexture.getHeight() + 15)) {
				PAUSED = !PAUSED;

				if (PAUSED)
					Stickman.bgMusic.pause();
				else
					Stickman.bgMusic.play();
				// touchcount is reset on each toggle.
				touchcount = 0;
			}
			releaseTouch = false;

		}

	}
	
	
	
	@Override
	public void update(float dt) {

		// Tested every frame, even while paused; the !gameOver guard makes the stop-music and
		// die-sound branch run once.
		if (ballManager.checkColisonWith(stickPlayer.getBondary())
				&& !gameOver) {
			gameOver = true;
			stickPlayer.moveDirection = 0;
			Stickman.bgMusic.stop();
			dieSound.play(0.3f);
		}

		pauseInputHandler();

		if (!PAUSED) {

			if (!gameOver) {
				
				// Re-arms the paused branch so the next pause records a fresh start time.
				pauseTimerStart=true;
				
				//handle input
				handleInput();
				
				// shift the start time by the length of the last pause
				if(startPause!=0){
					// Example: a pause from 10 000 ms to 13 000 ms gives pausedTime 3000.
					// timeStart then moves 3000 later, so at 20 000 ms the score reads 17 s,
					// "00:17".
					pausedTime=TimeUtils.timeSinceMillis(startPause);
					startPause=0;
				}
				
			timeStart+=pausedTime;
				//keep tarck his live duration
			scorePlayer =getTimePassed(TimeUtils.timeSinceMillis(timeStart));
				
			scorePlayerLong= TimeUtils.timeSinceMillis(timeStart);
			
				// startPause is already 0 here, so pausedTime is cleared and added to timeStart
				// only once.
				if(startPause==0)pausedTime=0;
				
			} else {
				
				// Counts frame time from Gdx.graphics rather than the dt parameter.
				previousTime += Gdx.graphics.getDeltaTime();

				if (previousTime > 2.8f) {

					effect.endEffect = true;
					previousTime = 0;

				}

				

		// adding to preferences
			
			    prefs.putString("current", scorePlayer);
		        // Rewritten on every game-over frame. bestLong defaults to 0, and the strict >
		        // means a tying run keeps the existing best.
		        prefs.putLong("currentLong",scorePlayerLong);
		        
		        if(prefs.getLong("currentLong")>prefs.getLong("bestLong",0)){
		        	prefs.putLong("bestLong",prefs.getLong("currentLong"));
		        	prefs.putString("best",prefs.getString("current"));
		        }
		      
		        prefs.flush();

			}
			
			
			
			
			// Measures the score text so render can centre it with glayout.width.
			glayout.setText(score, scorePlayer);

			// update updatable items
			ballManager.update(dt);

			stickPlayer.update(dt);

			stickPlayer.move(dt);

			effect.update(dt);
			
			

		}else{
			
			// Records the start time only on the first paused frame; later paused frames leave it
			// alone.
			if(pauseTimerStart){
				startPause=TimeUtils.millis();
				pauseTimerStart=false;
			}
			
			
		}

	}
	
	
	

	
	
	


	@Override
	public void render(SpriteBatch sb) {
		sb.begin();

		// drawing background
		sb.draw(background, 0, 0);

		// draw ballManager
		ballManager.render(sb);

		// Centred horizontally, 80 units below the top of the viewport.
		score.draw(sb, scorePlayer, (cam.viewportWidth/2)-glayout.width/2,
				cam.viewportHeight - 80);

		if (!PAUSED) {
			// The same corner shows the pause icon while running and the play icon while paused;
			// pauseInputHandler tests that corner.
			sb.draw(pauseTexture, cam.viewportWidth
					- (pauseTexture.getWidth() + 15), cam.viewportHeight
					- (pauseTexture.getHeight() + 15));

		} else {

			sb.draw(playTexture,cam.viewportWidth
					- (playTexture.getWidth() + 15), cam.viewportHeight
					- (playTexture.getHeight() + 15));

		}
		 
		// draw player

		if (!gameOver) {

			stickPlayer.render(sb);

		} else {

			TextureRegion frame = effect.getFrame();
			// The effect frame is drawn 50 units left of the player's position.
			sb.draw(frame, stickPlayer.getPosition().x - 50,
					stickPlayer.getPosition().y);
			if (effect.endEffect) {
				paperSound.play();
				// The state is replaced in the middle of a batch; sb.end below still closes it.
				gsm.set(new PlayAgain(gsm,cam,adsController));
			}

		}


		
		
		sb.end();
	}

	@Override
	public void dispose() {
		background.dispose();
		dieSound.dispose();
		pauseTexture.dispose();
		playTexture.dispose();
		score.dispose();
		effect.dispose();
		stickPlayer.dispose();
		ballManager.dispose();
	}
	
	
	
	
	Vector3 getMousePosInGameWorld(){	
		return  cam.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0)); 
	}
	
	
	
	/**
	 * Example: 125 000 ms gives 2 minutes and 5 seconds, "02:05". Minutes are not wrapped, and
	 * %02d only sets a minimum width.
	 */
	public String getTimePassed(long timeSince){
		
		return String.format("%02d", timeSince/1000/60)+":"+String.format("%02d",timeSince/1000%60);
	}
	

}
