/*
 * A rectangle that hit-tests points, with a hidden flag the controller checks before routing
 * touches. Each routed touch sets its pressed status. Subclasses set the rectangle and add drawing
 * or touch handling.
 */
package com.rentevo.nexus2.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

// A touch area of the controller; mStatus is 1 while a finger is down on it.
public class UIArea
{
	public boolean mIsHidden;
	public int mStatus;
	protected Rect mRect = new Rect();

	public void setIsHidden(boolean hidden) {
		mIsHidden = hidden;
	}

	// A plain area has nothing of its own to draw.
	public void onDraw(Canvas canvas) {
	}

	public boolean contains(int x, int y) {
		return mRect.contains(x, y);
	}

	public void onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Up, cancel and any other action set it to 0.
		mStatus = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ? 1 : 0;
	}
}
