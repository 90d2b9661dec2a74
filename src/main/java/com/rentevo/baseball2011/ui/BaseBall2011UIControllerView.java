/*
 * Drives the on-screen Android widgets of a game whose screens are chosen by integer status codes.
 * changeUIStatus stores a code, flags the change and hides every sub-view and text input.
 * setUIState then reads the stored code, shows the matching help page, about page, logo, news view
 * or text or number input, and unhides the full-touch layer for every code except UI_STATUS_EXIT.
 * Widget changes are wrapped in runnables posted to one static Handler, so they run later, in
 * posting order, on that handler's thread. Touch and key input go to the renderer, and sound and
 * vibration callbacks go to NexusSound. initialize must run before setUIState, because several
 * posted runnables use the widgets it looks up without null checks.
 */
package com.rentevo.baseball2011.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentevo.baseball2011free.R;
import com.rentevo.nexus2.Natives;
import com.rentevo.nexus2.NewsViewTask;
import com.rentevo.nexus2.NexusGLActivity;
import com.rentevo.nexus2.NexusGLRenderer;
import com.rentevo.nexus2.NexusXmlChecker;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.ui.UIArea;
import com.rentevo.nexus2.ui.UIControllerView;
import com.rentevo.nexus2.ui.UIEditNumber;
import com.rentevo.nexus2.ui.UIEditText;
import com.rentevo.nexus2.ui.UIWebView;

public class BaseBall2011UIControllerView extends UIControllerView
{
	/**
	 * Set once, inside the runnable posted by initialize, after the logo status and the two images
	 * are in place.
	 */
	boolean bInit = false;

	/**
	 * Static, so every instance shares it: it holds the code of the key held down, or 0 after a
	 * key-up, and lets onKeyDown drop repeats of the same key.
	 */
	public static int nBeforeKey = 0;

	/**
	 * Static and shared. It is built with the no-argument constructor, so it posts to the looper
	 * of the thread that initializes this class, and every widget change in this class runs there
	 * in posting order.
	 */
	static Handler mHandler = new Handler();

	private Context mContext;

	// Game에서의 상태변화를 나타냄
	public static final int UI_STATUS_LOGO = 0;
	public static final int UI_STATUS_TITLE = 1;
	public static final int UI_STATUS_MAINMENU = 2;
	public static final int UI_STATUS_EDIT = 3;
	public static final int UI_STATUS_HELP = 4;
	public static final int UI_STATUS_ABOUT = 5;

	public static final int UI_STATUS_GAME_LOADING			= 6;	// 로딩상태
	public static final int UI_STATUS_EDITPLAYER 			= 7;

	public static final int UI_STATUS_CERT_CP_VERIFY		= 8; // CP 회원 인증
	public static final int UI_STATUS_SPECIAL 				= 9; // 스페셜카드

	public static final int UI_STATUS_RANKING 				= 10; // 랭킹
	public static final int UI_STATUS_TROPHY 				= 11; //트로피
	public static final int UI_STATUS_CERTIFICATION		= 12; //회원 인증

	// Game상태에서 남아있기 위해 가상의 ui status를 만들어테 고정~
	public static final int UI_STATUS_GAME_DPAD = 13;
	public static final int UI_STATUS_FULLTOUCH = 14;
	public static final int UI_STATUS_GAME_DPAD_MY = 15;
	public static final int UI_STATUS_EDIT_MY_INPUT_VISIBLE = 16;
	public static final int UI_STATUS_EDIT_TEAM_INPUT_VISIBLE = 17;
	public static final int UI_STATUS_EDIT_NUMBER_VISIBLE = 18;
	public static final int UI_STATUS_EDIT_INPUT_INVISIBLE = 19;

	/**
	 * In setUIState, UI_STATUS_HELP and HELP_2 to HELP_6 select help page indexes 0 to 5, and the
	 * six _KOR codes select indexes 6 to 11.
	 */
	public static final int UI_STATUS_HELP_2 = 20;
	public static final int UI_STATUS_HELP_3 = 21;
	public static final int UI_STATUS_HELP_4 = 22;
	public static final int UI_STATUS_HELP_5 = 23;
	public static final int UI_STATUS_HELP_6 = 24;
	
	public static final int UI_STATUS_HELP_KOR = 25;
	public static final int UI_STATUS_HELP_2_KOR = 26;
	public static final int UI_STATUS_HELP_3_KOR = 27;
	public static final int UI_STATUS_HELP_4_KOR = 28;
	public static final int UI_STATUS_HELP_5_KOR = 29;
	public static final int UI_STATUS_HELP_6_KOR = 30;


	public static final int UI_STATUS_NEW_LOGO = 31;
	public static final int UI_STATUS_NEWS_SHOW	= 32;
	public static final int UI_STATUS_NEWS_HIDE	= 33;

	/**
	 * setUIState handles EXIT by finishing the app; UI_STATUS_THANKYOU takes its default branch.
	 */
	public static final int UI_STATUS_EXIT = 104;
	public static final int UI_STATUS_THANKYOU = 105;


	// Logo Image
	ImageView	titleImg;
	ImageView	logoImg;

	// EditText
	UIEditText textInput;
	UIEditNumber numberInput;

	UIWebView helpWebView;
	/**
	 * Indexes 0 to 5 of setHelpWebViewVisible load these six pages, indexes 6 to 11 load the kor
	 * set below, and any other index loads helpUrl_0_kor.
	 */
	private final String helpUrl_0 = "file:///android_asset/html/help1.html";
	private final String helpUrl_1 = "file:///android_asset/html/help2.html";
	private final String helpUrl_2 = "file:///android_asset/html/help3.html";
	private final String helpUrl_3 = "file:///android_asset/html/help4.html";
	private final String helpUrl_4 = "file:///android_asset/html/help5.html";
	private final String helpUrl_5 = "file:///android_asset/html/help6.html";
	
	private final String helpUrl_0_kor = "file:///android_asset/html/kor/help1.html";
	private final String helpUrl_1_kor = "file:///android_asset/html/kor/help2.html";
	private final String helpUrl_2_kor = "file:///android_asset/html/kor/help3.html";
	private final String helpUrl_3_kor = "file:///android_asset/html/kor/help4.html";
	private final String helpUrl_4_kor = "file:///android_asset/html/kor/help5.html";
	private final String helpUrl_5_kor = "file:///android_asset/html/kor/help6.html";
	
	UIWebView aboutWebView;
	private final String aboutUrl = "file:///android_asset/html/about.html";

	// FullTouch
	UIFullTouch 	fullTouch;

	boolean togle;

	public BaseBall2011UIControllerView(Context context) {
		super(context);
		mContext = context;
	}

	public BaseBall2011UIControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * Builds a new hidden full-touch layer on every call, but looks up the text, number and web
	 * views, posts their first layout and reads the device model only while bInit is false.
	 */
	public void initialize() {

		// FullTouch
		fullTouch = new UIFullTouch();
		fullTouch.initialize();
		fullTouch.setIsHidden(true);
		addSubView(fullTouch);

		// Everything in this block runs only while this view's bInit is false. bInit is set later
		// inside the posted runnable, so two calls made before that runnable runs both post it.
		if(!bInit) {
			// EditText 얻기
			textInput = (UIEditText)NexusGLActivity.myActivity.findViewById(R.id.text_edit);
			numberInput = (UIEditNumber)NexusGLActivity.myActivity.findViewById(R.id.number_edit);

			// web view 얻기
			helpWebView = (UIWebView)NexusGLActivity.myActivity.findViewById(R.id.webview);
			aboutWebView = (UIWebView)NexusGLActivity.myActivity.findViewById(R.id.webview_about);

			// Runs later on the handler's thread. Only the logo status and image lookup are
			// guarded by bInit again; the input and web view setup below repeats on each run.
			mHandler.post(new Runnable() {

				public void run() {
					if(!bInit) {
						uiStatus = UI_STATUS_LOGO;
						titleImg = (ImageView)NexusGLActivity.myActivity.findViewById(R.id.titleImg);
						logoImg = (ImageView)NexusGLActivity.myActivity.findViewById(R.id.logoImg);

						bInit = true;
					}
					textInput.setVisibility(View.INVISIBLE);
					textInput.setTextColor(Color.WHITE);

					// Keeps textInput's layout parameters in the shared field pl, which the edit
					// states of setUIState later reapply to both inputs.
					pl = (FrameLayout.LayoutParams) textInput.getLayoutParams();
					textInput.setLayoutParams(pl);

					numberInput.setVisibility(View.INVISIBLE);
					numberInput.setTextColor(Color.WHITE);

					// numberInput is given the same parameters object, read from textInput.
					pl = (FrameLayout.LayoutParams) textInput.getLayoutParams();
					numberInput.setLayoutParams(pl);

					// web view 배치
					FrameLayout.LayoutParams tmp_pl = (FrameLayout.LayoutParams) helpWebView.getLayoutParams();

					// Scales a 480x320 layout to the real display, multiplying before dividing so
					// integer truncation happens once: at 800x480 this gives leftMargin 140,
					// topMargin 105, width 526 (526.67 truncated) and height 324.
					tmp_pl.leftMargin = NexusGLActivity.displayWidth * 84 / 480;
					tmp_pl.topMargin = NexusGLActivity.displayHeight * 70 / 320;
					tmp_pl.width = NexusGLActivity.displayWidth * 316 / 480;
					tmp_pl.height= NexusGLActivity.displayHeight * 216 / 320;
					helpWebView.setVisibility(View.INVISIBLE);
					helpWebView.setBackgroundColor(Color.TRANSPARENT);
					helpWebView.setLayoutParams(tmp_pl);
					// Loads page 0 while the view is still invisible; setHelpWebViewVisible loads
					// the chosen page again when it shows the view.
					helpWebView.loadUrl(helpUrl_0);
					helpWebView.setVerticalScrollBarEnabled(false);
					helpWebView.setHorizontalScrollBarEnabled(false);

					// web view 배치
					tmp_pl = (FrameLayout.LayoutParams) aboutWebView.getLayoutParams();

					tmp_pl.leftMargin = NexusGLActivity.displayWidth * 84 / 480;
					// The about box matches the help box except for a top margin of 57/320 of the
					// height, which is 85 pixels at a height of 480 instead of 105.
					tmp_pl.topMargin = NexusGLActivity.displayHeight * 57 / 320;
					tmp_pl.width = NexusGLActivity.displayWidth * 316 / 480;
					tmp_pl.height= NexusGLActivity.displayHeight * 216 / 320;
					aboutWebView.setVisibility(View.INVISIBLE);
					aboutWebView.setBackgroundColor(Color.TRANSPARENT);
					aboutWebView.setLayoutParams(tmp_pl);
					aboutWebView.loadUrl(aboutUrl);
					aboutWebView.setVerticalScrollBarEnabled(false);
					aboutWebView.setHorizontalScrollBarEnabled(false);
				}
			});

			// These are exact, case-sensitive matches on Build.MODEL, and any other model passes
			// false, so each native flag is set one way or the other on every initialize that
			// passes the bInit check.
			if(Build.MODEL.equals("Nexus One") || Build.MODEL.equals("PC36100") || Build.MODEL.equals("HTC Desire"))
				Natives.NativeIsNexusOne(true);
			else
				Natives.NativeIsNexusOne(false);

			// Slow Device Check
			if( Build.MODEL.equals("A853") || Build.MODEL.equals("ADR6300") || Build.MODEL.equals("Droid") || Build.MODEL.equals("Ally") || Build.MODEL.equals("XT720") )
				Natives.NativeIsOtherSlow(true);
			else
				Natives.NativeIsOtherSlow(false);
		}
	}

	/**
	 * Posts a runnable that sleeps 10 ms on the handler's thread and then calls startBlock again,
	 * so a new runnable is queued after each one for as long as NexusGLActivity.myActivity is
	 * non-null.
	 */
	public void startBlock() {
		mHandler.post(new Runnable() {
			public void run() {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (NexusGLActivity.myActivity != null) {
					startBlock();
				}
			}
		});
	}

	/**
	 * Draws only while uiStatus is UI_STATUS_LOGO, and then only sub-view 0 when it exists and is
	 * not hidden; in every other status this override draws nothing.
	 */
	protected void onDraw(Canvas canvas)
	{
		// 로고 상태에서는 0번 SubView만 draw할수 있도록...
		if(uiStatus == UI_STATUS_LOGO && subViews != null) {
			UIArea _area = (UIArea)subViews.getElement(0);
			if(_area != null && !_area.mIsHidden) {
				_area.onDraw(canvas);
			}
		}
	}

	/**
	 * Hides each visible sub-view and resets its mStatus to 0, leaving already-hidden ones
	 * untouched, then queues the hiding and clearing of both text inputs.
	 */
	public void hideAllUI(){
		int _subViewSize = subViews.getElemetsSize();

		for(int _i=0; _i<_subViewSize; _i++){
			UIArea _area = (UIArea)subViews.getElement(_i);
			if(!_area.mIsHidden) {
				_area.setIsHidden(true);
				_area.mStatus = 0;
			}
		}

		setTextInputInvisible();
	}

	/**
	 * Only records the new status, raises the inherited isStatusChanging flag and hides
	 * everything; showing the widgets for the new status is done by setUIState.
	 */
	public void changeUIStatus(int _status) {

		uiStatus = _status;

		isStatusChanging = true;

		hideAllUI();
	}

	/**
	 * The two hide posts are queued before any show post below, so for a help or about status the
	 * hide runs first and the matching view ends up visible.
	 */
	public void setUIState() {

		setHelpWebViewInvisible();
		setAboutWebViewInvisible();

		switch (uiStatus) {

		// Shows the logo image over the title image; the image change is queued, while the
		// full-touch layer is unhidden at once.
		case UI_STATUS_NEW_LOGO:
			mHandler.post(new Runnable() {

				public void run() {
					titleImg.setVisibility(View.INVISIBLE);
					logoImg.setVisibility(View.VISIBLE);

				}
			});

			fullTouch.setIsHidden(false);
			break;

		case UI_STATUS_HELP:
			setHelpWebViewVisible(0);
			fullTouch.setIsHidden(false);
			break;

		case UI_STATUS_HELP_2:
			setHelpWebViewVisible(1);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_3:
			setHelpWebViewVisible(2);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_4:
			setHelpWebViewVisible(3);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_5:
			setHelpWebViewVisible(4);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_6:
			setHelpWebViewVisible(5);
			fullTouch.setIsHidden(false);
			break;
			
		case UI_STATUS_HELP_KOR:
			setHelpWebViewVisible(6);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_2_KOR:
			setHelpWebViewVisible(7);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_3_KOR:
			setHelpWebViewVisible(8);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_4_KOR:
			setHelpWebViewVisible(9);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_5_KOR:
			setHelpWebViewVisible(10);
			fullTouch.setIsHidden(false);
			break;
		case UI_STATUS_HELP_6_KOR:
			setHelpWebViewVisible(11);
			fullTouch.setIsHidden(false);
			break;

		case UI_STATUS_ABOUT:
			setAboutWebViewVisible();
			fullTouch.setIsHidden(false);
			break;

		// Hides the logo image but leaves titleImg as it is.
		case UI_STATUS_TITLE:
			mHandler.post(new Runnable() {
				public void run() {
					logoImg.setVisibility(View.INVISIBLE);
				}
			});

			fullTouch.setIsHidden(false);

			break;

		case UI_STATUS_NEWS_HIDE:
			mHandler.post(new Runnable() {
				public void run() {

					NewsViewTask.hideNewsView();
				}
			});
			fullTouch.setIsHidden(false);
			break;

		case UI_STATUS_NEWS_SHOW:
			mHandler.post(new Runnable() {
				public void run() {

					NewsViewTask.showNewsView();
				}
			});
			fullTouch.setIsHidden(false);
			break;

		case UI_STATUS_GAME_DPAD:

				fullTouch.setIsHidden(false);

			break;

		case UI_STATUS_GAME_DPAD_MY:

			fullTouch.setIsHidden(false);

			break;

		// The my and team input statuses run identical steps.
		case UI_STATUS_EDIT_MY_INPUT_VISIBLE:

				setTextInputVisible();

				// Queued after setTextInputVisible's runnable, so the input is already visible and
				// focused when its layout is reset to pl and it is enabled.
				mHandler.post(new Runnable() {
					public void run() {
						textInput.setLayoutParams(pl);
						textInput.setEnabled(true);
					}
				});


				fullTouch.setIsHidden(false);

			break;

		case UI_STATUS_EDIT_TEAM_INPUT_VISIBLE:

				setTextInputVisible();
				mHandler.post(new Runnable() {
					public void run() {
						textInput.setLayoutParams(pl);
						textInput.setEnabled(true);
					}
				});

				fullTouch.setIsHidden(false);

			break;

		// After queuing the input hide, this status shares the FULLTOUCH branch's unhiding of the
		// full-touch layer.
		case UI_STATUS_EDIT_INPUT_INVISIBLE:
			setTextInputInvisible();
			// fall through
		case UI_STATUS_FULLTOUCH:
			fullTouch.setIsHidden(false);
			break;

		case UI_STATUS_EDIT_NUMBER_VISIBLE:

			// Shows and focuses the number input and opens the soft keyboard for it in one
			// runnable, then gives it the layout parameters taken from textInput in initialize.
			mHandler.post(new Runnable() {
				public void run() {
					numberInput.setVisibility(View.VISIBLE);
					numberInput.requestFocus();
					InputMethodManager mgr = (InputMethodManager)NexusGLActivity.myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					mgr.showSoftInput(numberInput, 0);
					numberInput.setLayoutParams(pl);
					numberInput.setEnabled(true);

				}
			});

			fullTouch.setIsHidden(false);

			break;

		// The only branch that leaves fullTouch as it was.
		case UI_STATUS_EXIT:
			NexusGLActivity.myActivity.finishApp();
			break;

		// Any status without its own case, such as LOGO, MAINMENU or THANKYOU, just unhides the
		// full-touch layer.
		default:
			fullTouch.setIsHidden(false);
			break;
		}
	}

	public void OnEvent(int _event) {
	}

	public void blinkSButton(int _sButtonState)
	{

	}

	public void showMylSButton(int _show)
	{

	}

	@Override
	public boolean onTouchEvent(MotionEvent event)	{

		// Forwards the event to the base class, then sleeps 35 ms on the calling thread before
		// returning; returning true claims every touch event.
		super.sendTouchEvent(event);
		try {
			Thread.sleep(35);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(NexusGLRenderer.m_renderer == null)
			return false;

		// A repeat of the held key returns false without reaching the renderer until onKeyUp
		// clears nBeforeKey. A keyCode of 0 equals that cleared value and is never forwarded.
		if(nBeforeKey == keyCode)
		{
			return false;
		}
		else
		{
			nBeforeKey = keyCode;
		}
		// A new key press goes to the renderer as event type 2 with the mapped key code.
		NexusGLRenderer.m_renderer.setTouchEvent(2, getHalKeyCode(keyCode), 0);

		return super.onKeyDown(keyCode, event);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(NexusGLRenderer.m_renderer == null)
			return false;

		// Clears the held key so the next press of any key, even the same one, is forwarded; the
		// release goes to the renderer as event type 3.
		nBeforeKey = 0;

		NexusGLRenderer.m_renderer.setTouchEvent(3, getHalKeyCode(keyCode), 0);

		return super.onKeyUp(keyCode, event);
	}

	public void OnUIStatusChange(int status)
	{
		changeUIStatus(status);
	}


	public void OnSoundPlay(int sndID, int vol, boolean isLoop)
	{
		// Because && binds tighter than ||, the effect ids are 5 to 32, 39, 59 to 80 and 200; for
		// example, id 40 is not among them and takes the other branch. The volume is divided by 10
		// in integer arithmetic, so vol 75 becomes 7 and anything below 10 becomes 0.
		if(sndID >= 5 && sndID <= 32 ||	sndID == 39 ||	sndID >= 59 && sndID <= 80 || sndID == 200)
		{
			NexusSound.setVolume(vol/10);
			NexusSound.playSFXSound(sndID);
		}
		else
		{
			// A zero volume on a looping request stops the background music instead of playing.
			// Otherwise the id is shifted down by NexusSound.getSoundGap(sndID) and passed with
			// the R.raw.s000 resource.
			if(vol == 0 && isLoop == true)
			{
				NexusSound.stopBGMSound();
			}
			else
			{
				NexusSound.setVolume(vol/10);
				NexusSound.playSound(R.raw.s000, sndID - NexusSound.getSoundGap(sndID), isLoop);
			}
		}


	}

	public void OnStopSound()
	{
		NexusSound.stopAllSound();
	}

	public void OnResumeSound()
	{
		NexusSound.resumeSound();
	}

	public void OnVibrate(int time)
	{
		NexusSound.Vibrator(time);
	}

	/**
	 * Focuses the input before asking the InputMethodManager for the soft keyboard, so the request
	 * targets the field that has just become visible.
	 */
	private void setTextInputVisible(){
		mHandler.post(new Runnable() {

			public void run() {
				textInput.setVisibility(View.VISIBLE);
				textInput.requestFocus();
				InputMethodManager mgr = (InputMethodManager)NexusGLActivity.myActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.showSoftInput(textInput, 0);
			}
		});
	}

	/**
	 * The null checks let this run before initialize has looked the inputs up; each input found is
	 * hidden and its text cleared.
	 */
	private void setTextInputInvisible() {
		mHandler.post(new Runnable() {

			public void run() {
				if(textInput != null) {
					textInput.setVisibility(View.INVISIBLE);
					textInput.clearText();
				}

				if(numberInput != null) {
					numberInput.setVisibility(View.INVISIBLE);
					numberInput.clearText();
				}
			}
		});
	}

	/**
	 * Layout parameters of textInput, set by initialize's runnable and reapplied to both inputs by
	 * the edit states of setUIState; null until that runnable has run.
	 */
	private FrameLayout.LayoutParams pl;
	/**
	 * Hides the news frame if NewsViewTask reports it ready, then recomputes the help box from the
	 * current display size before showing the view and loading the page for the index.
	 */
	private void setHelpWebViewVisible(final int index) {
		mHandler.post(new Runnable() {

			public void run() {


				if(NewsViewTask.isNewsViewReady)
				{
					FrameLayout f = (FrameLayout)NexusGLActivity.myActivity.findViewById(R.id.FrameNews);
					if(f!=null)f.setVisibility(View.INVISIBLE);
				}
				if(helpWebView != null){
					FrameLayout.LayoutParams tmp_pl = (FrameLayout.LayoutParams) helpWebView.getLayoutParams();

					tmp_pl.leftMargin = NexusGLActivity.displayWidth * 84 / 480;
					tmp_pl.topMargin = NexusGLActivity.displayHeight * 70 / 320;
					tmp_pl.width = NexusGLActivity.displayWidth * 316 / 480;
					tmp_pl.height= NexusGLActivity.displayHeight * 216 / 320;
					helpWebView.setLayoutParams(tmp_pl);
					helpWebView.setVisibility(View.VISIBLE);
					
					switch (index) {
					case 0:
						helpWebView.loadUrl(helpUrl_0);
						break;
					case 1:
						helpWebView.loadUrl(helpUrl_1);
						break;
					case 2:
						helpWebView.loadUrl(helpUrl_2);
						break;
					case 3:
						helpWebView.loadUrl(helpUrl_3);
						break;
					case 4:
						helpWebView.loadUrl(helpUrl_4);
						break;

					case 5:
						helpWebView.loadUrl(helpUrl_5);
						break;
						
					case 6:
						helpWebView.loadUrl(helpUrl_0_kor);
						break;
					case 7:
						helpWebView.loadUrl(helpUrl_1_kor);
						break;
					case 8:
						helpWebView.loadUrl(helpUrl_2_kor);
						break;
					case 9:
						helpWebView.loadUrl(helpUrl_3_kor);
						break;
					case 10:
						helpWebView.loadUrl(helpUrl_4_kor);
						break;

					case 11:
						helpWebView.loadUrl(helpUrl_5_kor);
						break;
						
					// Any index outside 0 to 11 loads the first Korean page.
					default:
						helpWebView.loadUrl(helpUrl_0_kor);
						break;
					
					}
				}


			}
		});
	}

	private void setHelpWebViewInvisible() {
		mHandler.post(new Runnable() {

			public void run() {
				if(helpWebView != null) {
					helpWebView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * Works like the help case, but the about view keeps the page loaded in initialize and only
	 * has its box recomputed and shown.
	 */
	private void setAboutWebViewVisible() {
		mHandler.post(new Runnable() {

			public void run() {

				if(NewsViewTask.isNewsViewReady)
				{
					FrameLayout f = (FrameLayout)NexusGLActivity.myActivity.findViewById(R.id.FrameNews);
					if(f!=null)f.setVisibility(View.INVISIBLE);
				}
				if(aboutWebView != null) {
					FrameLayout.LayoutParams tmp_pl = (FrameLayout.LayoutParams) aboutWebView.getLayoutParams();

					tmp_pl.leftMargin = NexusGLActivity.displayWidth * 84 / 480;
					tmp_pl.topMargin = NexusGLActivity.displayHeight * 57 / 320;
					tmp_pl.width = NexusGLActivity.displayWidth * 316 / 480;
					tmp_pl.height= NexusGLActivity.displayHeight * 216 / 320;
					aboutWebView.setLayoutParams(tmp_pl);

					aboutWebView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private void setAboutWebViewInvisible() {
		mHandler.post(new Runnable() {

			public void run() {
				if(aboutWebView != null) {
					aboutWebView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * Does nothing when Natives.isNetAvailable() returns -1. Otherwise the queued runnable shows
	 * the ad frame at a top margin of 33 when the ad layout has an active ration, and if it has
	 * none, calls hideAdWhirl, which queues one more runnable.
	 */
	public static void showAdWhirl() {
		int netCheck = Natives.isNetAvailable();
		if(netCheck != -1){
			mHandler.post(new Runnable() {
				public void run() {

					if(NexusGLActivity.adWhirlLayout.activeRation != null){
						final FrameLayout adLayout = (FrameLayout) NexusGLActivity.myActivity.findViewById(R.id.FrameAdWhirl);
						adLayout.setVisibility(View.VISIBLE);

						final FrameLayout.LayoutParams tmp_pl = (FrameLayout.LayoutParams) adLayout.getLayoutParams();

						tmp_pl.topMargin = 33;
						adLayout.setLayoutParams(tmp_pl);

					} else {
						hideAdWhirl();
					}
				}
			});
		}
	}

	/**
	 * Hides the ad frame and sets its top margin to -90; it can be called from any thread, because
	 * the work is queued on the shared handler.
	 */
	public static void hideAdWhirl() {
		mHandler.post(new Runnable() {
			public void run() {
				final FrameLayout adLayout = (FrameLayout) NexusGLActivity.myActivity.findViewById(R.id.FrameAdWhirl);
				adLayout.setVisibility(View.INVISIBLE);

				final FrameLayout.LayoutParams tmp_pl = (FrameLayout.LayoutParams) adLayout.getLayoutParams();

				tmp_pl.topMargin = -90;
				adLayout.setLayoutParams(tmp_pl);
			}
		});
	}
	public static NexusXmlChecker updateChecker;
}
