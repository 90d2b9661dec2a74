// Stand-in for the game's native engine library (its renderer and game engine), which is not in
// this source. It keeps what the Java side hands it, so a run can see what reached the engine.
// Only isNetAvailable() is real: it is Java, not engine.
package com.rentevo.nexus2;

import java.util.ArrayList;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Natives
{
	public static boolean isNexusOne;
	public static boolean isOtherSlow;
	public static final ArrayList<String> events = new ArrayList<String>();	// "type,a,b"
	public static String text;

	public static void NativeIsNexusOne(boolean b) {
		isNexusOne = b;
	}

	public static void NativeIsOtherSlow(boolean b) {
		isOtherSlow = b;
	}

	// Size and frames are the engine's own work, which this stand-in does not do.
	public static void NativeResize(int w, int h) {
	}

	public static void NativeRender() {
	}

	public static void NativeTouchEvent(int type, int a, int b) {
		events.add(type + "," + a + "," + b);
	}

	public static void NativeSetText(String s) {
		text = s;
	}

	// -1 with no connected active network, else that network's type.
	public static int isNetAvailable() {
		ConnectivityManager cm = (ConnectivityManager)NexusGLActivity.myActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null || !info.isConnected() ? -1 : info.getType();
	}
}
