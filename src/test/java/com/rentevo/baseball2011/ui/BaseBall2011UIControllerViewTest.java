/*
 * Runs the game activity under Robolectric with an engine that records touches and text. It checks
 * how the baseball controller view answers the engine's status changes: which images, pages,
 * inputs, news and ad frames it shows, and which touches, keys, text and sound requests get
 * through. Each test resets the static state that outlives a test and starts the activity with
 * start. It drives status changes with frame, which applies one status, calls the renderer's frame
 * step and then runs pending main-thread tasks.
 */
package com.rentevo.baseball2011.ui;

import static com.rentevo.baseball2011.ui.BaseBall2011UIControllerView.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.adwhirl.obj.Ration;
import com.rentevo.baseball2011free.R;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NewsViewTask;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIWebView;

@RunWith(RobolectricTestRunner.class)
public class BaseBall2011UIControllerViewTest
{
	ActivityController<NexusGLActivity> launch;
	NexusGLActivity activity;
	BaseBall2011UIControllerView ui;

	@Before
	public void setUp() {
		// Static fields keep their values between tests in one JVM, so each test resets them. The
		// device flags are set true so a test can see start-up set them false.
		nBeforeKey = 0;
		NewsViewTask.isNewsViewReady = false;
		Natives.events.clear();
		Natives.text = null;
		Natives.isNexusOne = Natives.isOtherSlow = true;
	}

	private void start() {
		// setup() takes the activity through create, start, resume and visible, so onCreate has
		// run and the layout exists.
		launch = Robolectric.buildActivity(NexusGLActivity.class).setup();
		activity = launch.get();
		ui = (BaseBall2011UIControllerView)activity.findViewById(R.id.controller);
		// Runs the queued news task and any other pending main-thread work.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The engine sets a status; the GL thread's next frame applies it.
	private void frame(int status) {
		ui.OnUIStatusChange(status);
		// Called on the test thread with no GL context. Render does nothing here, so only the
		// status step runs.
		NexusGLRenderer.m_renderer.onDrawFrame(null);
		idle();
	}

	private static void assertPage(UIWebView page, int top, String url) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)page.getLayoutParams();
		// Every page has left 140, width 526 and height 324; only the top margin changes.
		assertEquals(Arrays.asList(140, top, 526, 324), Arrays.asList(lp.leftMargin, lp.topMargin, lp.width, lp.height));
		assertEquals("file:///android_asset/html/" + url, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void startsTheGame() {
		start();
		// A fresh start shows the logo, with both inputs hidden and drawing white text.
		assertEquals(UI_STATUS_LOGO, ui.uiStatus);
		for(TextView input : new TextView[] { ui.textInput, ui.numberInput }) {
			assertEquals(View.INVISIBLE, input.getVisibility());
			assertEquals(Color.WHITE, input.getCurrentTextColor());
		}
		assertPage(ui.helpWebView, 105, "help1.html");
		assertPage(ui.aboutWebView, 85, "about.html");
		// Start-up reports both device flags to the engine as false, replacing the true set in
		// setUp.
		assertFalse(Natives.isNexusOne);
		assertFalse(Natives.isOtherSlow);
	}

	@Test
	public void statusChangeHidesAllAndTheNextFrameShowsTheState() {
		start();
		frame(UI_STATUS_FULLTOUCH);
		// With no frame, the change only hides things: full touch and the logo stay hidden until a
		// frame applies the new state.
		ui.OnUIStatusChange(UI_STATUS_NEW_LOGO);
		idle();
		assertTrue(ui.fullTouch.mIsHidden);
		assertEquals(View.INVISIBLE, ui.logoImg.getVisibility());

		// The frame clears the flag and shows what the logo state shows, leaving the title hidden.
		NexusGLRenderer.m_renderer.onDrawFrame(null);
		idle();
		assertFalse(ui.isStatusChanging);
		assertFalse(ui.fullTouch.mIsHidden);
		assertEquals(View.VISIBLE, ui.logoImg.getVisibility());
		assertEquals(View.INVISIBLE, ui.titleImg.getVisibility());

		frame(UI_STATUS_TITLE);
		assertEquals(View.INVISIBLE, ui.logoImg.getVisibility());
	}

	@Test
	public void eachHelpStateShowsItsPageAndAboutHidesHelp() {
		start();
		for(int i = 0; i < 12; i++) {
			// i 0 is the first help state, and i 1 to 11 step up from UI_STATUS_HELP_2. From i 6
			// the pages come from kor/. Example: i 7 loads kor/help2.html.
			frame(i == 0 ? UI_STATUS_HELP : UI_STATUS_HELP_2 + i - 1);
			assertEquals(View.VISIBLE, ui.helpWebView.getVisibility());
			assertPage(ui.helpWebView, 105, (i < 6 ? "" : "kor/") + "help" + (i % 6 + 1) + ".html");
		}
		frame(UI_STATUS_ABOUT);
		assertEquals(View.INVISIBLE, ui.helpWebView.getVisibility());
		assertEquals(View.VISIBLE, ui.aboutWebView.getVisibility());
	}

	@Test
	public void editStatesShowAndFocusAnInputThenHideAndClearIt() {
		start();
		// The game started again in the same process looks up its own inputs.
		launch.pause().stop().destroy();
		start();
		// Robolectric's shadow of this service shows whether a soft keyboard was requested.
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		frame(UI_STATUS_EDIT_MY_INPUT_VISIBLE);
		assertEquals(View.VISIBLE, ui.textInput.getVisibility());
		assertTrue(ui.textInput.hasFocus());
		assertTrue(shadowOf(imm).isSoftInputVisible());

		frame(UI_STATUS_EDIT_NUMBER_VISIBLE);
		assertEquals(View.VISIBLE, ui.numberInput.getVisibility());
		assertTrue(ui.numberInput.hasFocus());
		// Text typed here must be gone once the inputs are hidden.
		ui.numberInput.setText("7");

		frame(UI_STATUS_EDIT_INPUT_INVISIBLE);
		assertEquals(View.INVISIBLE, ui.numberInput.getVisibility());
		assertEquals("", ui.numberInput.getText().toString());
		assertFalse(ui.fullTouch.mIsHidden);
	}

	@Test
	public void exitFinishesTheActivityAndOtherStatesShowFullTouch() {
		start();
		// A status with no special case still shows full touch.
		frame(UI_STATUS_RANKING);
		assertFalse(ui.fullTouch.mIsHidden);
		frame(UI_STATUS_EXIT);
		assertTrue(ui.fullTouch.mIsHidden);
		// isFinishing shows that finish() was called on the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void logoDrawsOnlyTheFirstShownArea() {
		final int[] drawn = new int[2];
		BaseBall2011UIControllerView view = new BaseBall2011UIControllerView(RuntimeEnvironment.getApplication());
		UIArea[] areas = new UIArea[2];
		for(int i = 0; i < 2; i++) {
			final int index = i;
			view.addSubView(areas[i] = new UIArea() {
				public void onDraw(Canvas canvas) {
					drawn[index]++;
				}
			});
		}
		view.draw(new Canvas());
		assertEquals("[1, 0]", Arrays.toString(drawn));
		// The first draw with the default status drew only area 0. With area 0 hidden, area 1 is
		// still not drawn. In the title state neither is drawn, so the counts stay [1, 0].
		areas[0].setIsHidden(true);
		view.draw(new Canvas());
		view.uiStatus = UI_STATUS_TITLE;
		areas[0].setIsHidden(false);
		view.draw(new Canvas());
		assertEquals("[1, 0]", Arrays.toString(drawn));
	}

	@Test
	public void startBlockRepostsUntilTheActivityIsDestroyed() {
		start();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// One run of the posted task queues it again, so the looper is not idle.
		ui.startBlock();
		looper.runOneTask();
		assertFalse(looper.isIdle());
		// After destroy the reposting stops and the queue empties. The limit of 100 keeps the loop
		// finite if it never stops.
		launch.destroy();
		for(int i = 0; i < 100 && !looper.isIdle(); i++)
			looper.runOneTask();
		assertTrue(looper.isIdle());
	}

	private void touch(int action, int x, int y) {
		// Sent through the activity's window, so the touch follows the normal view path. obtain
		// takes down time, event time, action, x, y and meta state.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void tapReachesTheEngineOnlyWhileFullTouchShows() {
		start();
		frame(UI_STATUS_TITLE);
		touch(MotionEvent.ACTION_DOWN, 100, 50);
		assertEquals(1, ui.fullTouch.mStatus);
		touch(MotionEvent.ACTION_UP, 100, 50);
		// The engine log shows down as type 0 and up as type 1, both at the touched point.
		assertEquals(Arrays.asList("0,100,50", "1,100,50"), Natives.events);

		touch(MotionEvent.ACTION_DOWN, 100, 50);
		// With no frame, the change hides full touch and leaves its status 0, so the later up
		// finds no shown area and reaches no engine.
		ui.OnUIStatusChange(UI_STATUS_GAME_DPAD);
		assertEquals(0, ui.fullTouch.mStatus);
		Natives.events.clear();
		touch(MotionEvent.ACTION_UP, 100, 50);
		assertTrue(Natives.events.isEmpty());
	}

	private void key(int action, int code, int repeat) {
		activity.dispatchKeyEvent(new KeyEvent(0, 0, action, code, repeat));
	}

	@Test
	public void keysReachTheEngineOncePerPress() {
		start();
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 1);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP, 0);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7, 0);
		// Down is type 2 and up type 3. The repeated down with repeat 1 is dropped, and KEYCODE_7
		// arrives as '7', 55.
		assertEquals(Arrays.asList("2,-1,0", "3,-1,0", "2,55,0"), Natives.events);
	}

	@Test
	public void confirmedTextReachesTheEngine() {
		start();
		frame(UI_STATUS_EDIT_MY_INPUT_VISIBLE);
		ui.textInput.setText("Tigers");
		// Calling onEditorAction directly runs UIEditText's override. An empty input still
		// arrives, as an empty string.
		ui.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("Tigers", Natives.text);
		ui.textInput.setText("");
		ui.textInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("", Natives.text);
	}

	@Test
	public void soundPlaysEffectsMusicAndVibration() {
		// Every media source reports 1000 ms length and no preparation delay, so Robolectric's
		// MediaPlayer can be created and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		start();
		// Sound 10 at level 75 plays e010. A left volume of 0.7 means NexusSound received volume
		// 7.
		ui.OnSoundPlay(10, 75, false);
		assertEquals(0.7f, shadowOf(NexusSound.mSoundPool).getResourcePlaybacks(R.raw.e010).get(0).leftVolume, 0.001f);

		// ID 0 plays music track s000 and loops as asked.
		ui.OnSoundPlay(0, 50, true);
		MediaPlayer music = NexusSound.mPlayer;
		assertEquals(R.raw.s000, shadowOf(music).getSourceResId());
		assertTrue(music.isLooping());
		ui.OnStopSound();
		assertFalse(music.isPlaying());
		ui.OnResumeSound();
		assertTrue(music.isPlaying());

		// ID 40 plays s011, matching 40 minus getSoundGap(40), which is 29, giving 11.
		ui.OnSoundPlay(40, 50, false);
		assertEquals(R.raw.s011, shadowOf(NexusSound.mPlayer).getSourceResId());
		assertFalse(NexusSound.mPlayer.isLooping());
		// A level of 0 leaves no music player at all.
		ui.OnSoundPlay(0, 0, true);
		assertNull(NexusSound.mPlayer);

		ui.OnVibrate(60);
		// The shadowed vibrator records the last duration asked for, in milliseconds.
		assertEquals(60, shadowOf((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void soundGapCountsTheEffectIdsBelow() {
		// Example: 33 counts IDs 5 to 32, which is 28. 81 adds 39 and then 59 to 80, which is 22
		// more, for 51. 201 adds 200, for 52.
		assertEquals(0, NexusSound.getSoundGap(4));
		assertEquals(28, NexusSound.getSoundGap(33));
		assertEquals(29, NexusSound.getSoundGap(40));
		assertEquals(51, NexusSound.getSoundGap(81));
		assertEquals(52, NexusSound.getSoundGap(201));
	}

	@Test
	public void newsViewIsBuiltAtStartAndShownByState() {
		start();
		FrameLayout news = (FrameLayout)activity.findViewById(R.id.FrameNews);
		assertTrue(NewsViewTask.isNewsViewReady);
		// The news page is the first child added to the news frame at start.
		assertEquals("file:///android_asset/html/news.html", shadowOf((WebView)news.getChildAt(0)).getLastLoadedUrl());
		// Each of these states hides the news that NEWS_SHOW had just shown.
		for(int state : new int[] { UI_STATUS_NEWS_HIDE, UI_STATUS_HELP, UI_STATUS_ABOUT }) {
			frame(UI_STATUS_NEWS_SHOW);
			assertEquals(View.VISIBLE, news.getVisibility());
			frame(state);
			assertEquals(View.INVISIBLE, news.getVisibility());
		}
	}

	private void assertAd(int visibility, int top) {
		FrameLayout ad = (FrameLayout)activity.findViewById(R.id.FrameAdWhirl);
		assertEquals(visibility, ad.getVisibility());
		assertEquals(top, ((FrameLayout.LayoutParams)ad.getLayoutParams()).topMargin);
	}

	@Test
	public void adFrameShowsOnlyWithAnActiveRation() {
		start();
		// Forced visible so the check below proves that showAdWhirl hid it.
		activity.findViewById(R.id.FrameAdWhirl).setVisibility(View.VISIBLE);
		// With no active ration, the show call hides the frame and moves it to top -90; with one,
		// it shows at top 33.
		showAdWhirl();
		idle();
		assertAd(View.INVISIBLE, -90);
		NexusGLActivity.adWhirlLayout.activeRation = new Ration();
		showAdWhirl();
		idle();
		assertAd(View.VISIBLE, 33);
		hideAdWhirl();
		idle();
		assertAd(View.INVISIBLE, -90);
	}

	@Test
	public void withoutNetworkNoNewsIsBuiltAndTheAdFrameStays() {
		ConnectivityManager cm = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the net check return -1, so the news task ends before building
		// anything.
		shadowOf(cm).setActiveNetworkInfo(null);
		start();
		FrameLayout news = (FrameLayout)activity.findViewById(R.id.FrameNews);
		assertFalse(NewsViewTask.isNewsViewReady);
		assertEquals(0, news.getChildCount());
		news.setVisibility(View.VISIBLE);
		// Without the news page, the help state leaves the frame as it was, because hiding does
		// nothing until the page is ready.
		frame(UI_STATUS_HELP);
		assertEquals(View.VISIBLE, news.getVisibility());

		// Even with a ration, the ad frame stays hidden at -90 when there is no network.
		NexusGLActivity.adWhirlLayout.activeRation = new Ration();
		showAdWhirl();
		idle();
		assertAd(View.INVISIBLE, -90);
	}
}
