/*
 * Fades a logo in and then moves to the menu. Alpha rises by a fixed step on each update, while
 * the switch to MenuState depends only on elapsed wall-clock time: 4000 ms after construction,
 * whatever the alpha has reached.
 */
package com.bellevel.stickman.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;
import com.bellevel.stickman.AdsController;

public class SplashState extends State {

	Texture splashLogo = null;

	Sprite splashSprite = null;

	float alpha = 0;
	
	long startTime;

	public SplashState(GameStateManager gsm, OrthographicCamera cam, AdsController adsController) {
		super(gsm, cam, adsController);

		splashLogo = new Texture("splash.png");

		splashSprite = new Sprite(splashLogo);

		// Horizontally centred; the logo's bottom edge sits on the vertical centre of the
		// viewport.
		splashSprite.setPosition(cam.viewportWidth / 2
				- splashLogo.getWidth() / 2, cam.viewportHeight / 2);
		splashSprite.setAlpha(alpha);
		
		 startTime=TimeUtils.millis();

	}

	@Override
	protected void handleInput() {

	}

	@Override
	public void update(float dt) {

		// fade the logo in
		alpha += 0.01f;

		if (alpha < 1)
			splashSprite.setAlpha(alpha);
		else{
			// Clamps the alpha at full opacity once the step passes 1.
			splashSprite.setAlpha(1f);
		}
		
		if(TimeUtils.timeSinceMillis(startTime)>4000){
			gsm.set(new MenuState(gsm,cam,adsController));
		}
		

	

	}

	@Override
	public void render(SpriteBatch sb) {
		sb.begin();
		

		splashSprite.draw(sb);
		sb.end();

	}

	@Override
	public void dispose() {
		splashLogo.dispose();

	}

}
