/*
 * Adds nothing to the text input, so confirming it still sends its text to the engine.
 */
package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;

// The same input for digits; the layout sets its input type.
public class UIEditNumber extends UIEditText
{
	public UIEditNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
