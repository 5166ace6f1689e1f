// Stand-in for the ad service's InterstitialAd: loading asks no server and showing draws nothing;
// the listener hears the load, and an open and a close for each show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	
	private AdListener listener;
	
	public InterstitialAd(Context context) {
	}
	
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
	
	public void setAdUnitId(String adUnitId) {
	}
	
	public void loadAd(AdRequest request) {
		listener.onAdLoaded();
	}
	
	public void show() {
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
