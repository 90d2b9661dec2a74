/*
 * Builds the news page in the news frame once, on the main thread after the activity posts this
 * task, and only when a network is connected. The show and hide calls change the frame's
 * visibility only after that. With no network, the frame keeps what the layout gave it.
 */
package com.rentevo.nexus2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.rentevo.baseball2011free.R;

// Posted by the activity at start: builds the news view in FrameNews when the network is there.
public class NewsViewTask implements Runnable
{
	/**
	 * Set only after the page is added, so a show or hide that comes earlier does nothing.
	 */
	public static boolean isNewsViewReady = false;

	public void run() {
		if(Natives.isNetAvailable() == -1)
			return;
		WebView news = new WebView(NexusGLActivity.myActivity);
		((FrameLayout)NexusGLActivity.myActivity.findViewById(R.id.FrameNews)).addView(news);
		news.loadUrl(NexusGLActivity.myActivity.getString(R.string.news_url));
		isNewsViewReady = true;
	}

	public static void showNewsView() {
		setNewsVisibility(View.VISIBLE);
	}

	public static void hideNewsView() {
		setNewsVisibility(View.INVISIBLE);
	}

	private static void setNewsVisibility(int visibility) {
		if(isNewsViewReady)
			NexusGLActivity.myActivity.findViewById(R.id.FrameNews).setVisibility(visibility);
	}
}
