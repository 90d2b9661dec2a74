/*
 * Covers the whole screen with one touch area sized from the pixel size the activity stores first.
 * Each touch updates the area's pressed status, then reaches the engine through the renderer's
 * static instance.
 */
package com.rentevo.baseball2011.ui;

import android.view.MotionEvent;

import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.UIArea;

// The area over the whole display: hands each touch to the engine (down 0, up 1, move 4).
public class UIFullTouch extends UIArea
{
	public void initialize() {
		mRect.set(0, 0, NexusGLActivity.displayWidth, NexusGLActivity.displayHeight);
	}

	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		int type;
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:	type = 0; break;
		case MotionEvent.ACTION_UP:		type = 1; break;
		case MotionEvent.ACTION_MOVE:	type = 4; break;
		// Cancel and other actions send nothing to the engine, though the status above is already
		// reset to 0.
		default: return;
		}
		NexusGLRenderer.m_renderer.setTouchEvent(type, (int)event.getX(), (int)event.getY());
	}
}
