package com.bellevel.stickman;

/**
 * The ad network the game asks for ads. Each platform hands its own in to Stickman.
 */
public interface AdsController {

	public void ShowInterstitialAds();
}
