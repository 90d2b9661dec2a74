/*
 * Links the engine to the GL thread: size changes and frames go to native calls. Touch areas reach
 * the engine through the static m_renderer. A UI status flagged by the controller is applied right
 * after the next frame.
 */
package com.rentevo.nexus2;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

import com.rentevo.nexus2.ui.UIControllerView;

public class NexusGLRenderer implements GLSurfaceView.Renderer
{
	public static NexusGLRenderer m_renderer;

	private final UIControllerView uiController;

	public NexusGLRenderer(UIControllerView controller) {
		uiController = controller;
		// Each new renderer replaces the static one that touch areas call.
		m_renderer = this;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Natives.NativeResize(width, height);
	}

	// Runs on the GL thread: a status the engine set during the frame is applied after it.
	public void onDrawFrame(GL10 gl) {
		Natives.NativeRender();
		// The flag is cleared before setUIState, so a change flagged while the state is applied
		// waits for the next frame.
		if(uiController.isStatusChanging) {
			uiController.isStatusChanging = false;
			uiController.setUIState();
		}
	}

	public void setTouchEvent(int type, int a, int b) {
		Natives.NativeTouchEvent(type, a, b);
	}
}
