/*
 * A text input that hands its whole text to the engine when the player confirms from the keyboard,
 * before the usual editor action runs.
 */
package com.rentevo.nexus2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.rentevo.nexus2.Natives;

public class UIEditText extends EditText
{
	public UIEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// The player confirmed the input: its text goes to the engine.
	@Override
	public void onEditorAction(int actionCode) {
		Natives.NativeSetText(getText().toString());
		super.onEditorAction(actionCode);
	}

	public void clearText() {
		setText("");
	}
}
