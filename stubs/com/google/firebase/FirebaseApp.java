// Stand-in for Firebase's FirebaseApp, which can't be had here: only the member the app calls.
// It connects to nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	public static FirebaseApp initializeApp(Context context) {
		return new FirebaseApp();
	}
}
