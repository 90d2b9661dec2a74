/*
 * Starts the game. It stores itself and the display size in static fields that other classes read,
 * then loads the layout and hands the GL view a renderer that reports to the controller view. It
 * then loads sounds, adds the ad layout and queues the news task. Last of all it initializes and
 * focuses the controller.
 */
package com.rentevo.nexus2;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.adwhirl.AdWhirlLayout;
import com.rentevo.baseball2011free.R;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIControllerView;

public class NexusGLActivity extends Activity
{
	public static NexusGLActivity myActivity;
	public static int displayWidth;
	public static int displayHeight;
	public static AdWhirlLayout adWhirlLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myActivity = this;

		// The size must be stored before controller.initialize below, because areas such as full
		// touch size themselves from it.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		displayWidth = dm.widthPixels;
		displayHeight = dm.heightPixels;

		setContentView(R.layout.main);
		UIControllerView controller = (UIControllerView)findViewById(R.id.controller);
		((GLSurfaceView)findViewById(R.id.glview)).setRenderer(new NexusGLRenderer(controller));

		NexusSound.initialize(this);

		adWhirlLayout = new AdWhirlLayout(this);
		FrameLayout adFrame = (FrameLayout)findViewById(R.id.FrameAdWhirl);
		adFrame.addView(adWhirlLayout);
		// Posted rather than run now, so it runs on the main thread after onCreate returns and the
		// views are laid out.
		adFrame.post(new NewsViewTask());

		controller.initialize();
		controller.requestFocus();
	}

	public void finishApp() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Anything that reads myActivity after this sees null.
		myActivity = null;
		super.onDestroy();
	}
}
