/*
 * Base view for the screen controller. Subclasses fill the area list and decide in setUIState what
 * each status shows. The renderer calls setUIState after a frame once isStatusChanging is set.
 * Touches go to the shown areas in list order, and keys are turned into the engine's codes.
 */
package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public abstract class UIControllerView extends View
{
	public int uiStatus;
	/**
	 * Set when the status changes; cleared by the renderer on the GL thread just before it calls
	 * setUIState.
	 */
	public boolean isStatusChanging;
	protected UIList subViews = new UIList();

	public UIControllerView(Context context) {
		super(context);
	}

	public UIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void initialize();

	public abstract void setUIState();

	public void addSubView(UIArea area) {
		subViews.add(area);
	}

	// Hands the touch to each shown area that the point falls in.
	public void sendTouchEvent(MotionEvent event) {
		// Every matching area gets the touch, so overlapping areas all react. Hidden areas are
		// skipped even when the point is inside them.
		for(int i = 0; i < subViews.getElemetsSize(); i++) {
			UIArea area = (UIArea)subViews.getElement(i);
			if(!area.mIsHidden && area.contains((int)event.getX(), (int)event.getY()))
				area.onTouchEvent(event);
		}
	}

	// Android key code to the engine's phone key code; any other key passes unchanged.
	public int getHalKeyCode(int keyCode) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_STAR:			return '*';
		case KeyEvent.KEYCODE_POUND:		return '#';
		// The non-character keys map to -1 to -7, so they never clash with the character codes
		// above.
		case KeyEvent.KEYCODE_DPAD_UP:		return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:	return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:	return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:	return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:		return -5;
		case KeyEvent.KEYCODE_MENU:			return -6;
		case KeyEvent.KEYCODE_BACK:			return -7;
		}
		if(keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)
			return '0' + keyCode - KeyEvent.KEYCODE_0;
		return keyCode;
	}
}
