// Stand-in for the AdWhirl ad SDK's layout: the SDK is a jar that no registry serves, and ad
// services are not rebuilt. It shows no ad; activeRation stays null unless a test sets it.
package com.adwhirl;

import android.content.Context;
import android.widget.FrameLayout;

import com.adwhirl.obj.Ration;

public class AdWhirlLayout extends FrameLayout
{
	public Ration activeRation;

	public AdWhirlLayout(Context context) {
		super(context);
	}
}
