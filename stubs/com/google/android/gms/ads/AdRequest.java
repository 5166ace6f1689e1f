// Stand-in for the ad service's AdRequest, which can't be had here: only the members the app
// calls. It asks no server for anything.
package com.google.android.gms.ads;

public class AdRequest {
	
	public static class Builder {
		
		public Builder addTestDevice(String deviceId) {
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
