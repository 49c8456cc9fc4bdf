package com.lanrinex.nanobox;

/** Receives the game activity's lifecycle; a plug-in overrides what it needs. */
public class ActivityCallbackAdapter {
	public void onResume() {
	}

	public void onPause() {
	}
}
