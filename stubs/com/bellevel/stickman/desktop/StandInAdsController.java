package com.bellevel.stickman.desktop;

import com.badlogic.gdx.Gdx;
import com.bellevel.stickman.AdsController;

/**
 * Stand-in for the phone's ad service, which is not rebuilt here: it shows no ad and only logs
 * that an interstitial was asked for.
 */
public class StandInAdsController implements AdsController {

	@Override
	public void ShowInterstitialAds() {
		Gdx.app.log("Ads", "interstitial asked for");
	}
}
