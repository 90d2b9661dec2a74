/*
 * All audio state is static, so initialize must run before any play, pause or vibrate call, which
 * use the context and pool it sets. Effects are looked up by ID in a table built once. Music uses
 * a single player that each new track replaces. The volume on a 0 to 10 scale affects only sounds
 * started after it is set.
 */
package com.rentevo.nexus2.ui;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.SparseIntArray;

// Effects play from a SoundPool, loaded at set-up from raw resources e005..e200; music plays one
// track at a time from raw resources s000.. in a MediaPlayer.
public class NexusSound
{
	private static Context mContext;
	public static SoundPool mSoundPool;
	private static final SparseIntArray mEffects = new SparseIntArray();	// sound ID -> sample
	public static MediaPlayer mPlayer;
	private static float mVolume = 1.0f;

	public static void initialize(Context context) {
		mContext = context;
		// At most four effect streams play at once.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mEffects.clear();
		for(int id = 0; id <= 200; id++) {
			// IDs are zero-padded to three digits, so ID 5 looks for e005. A missing resource
			// gives 0 and is left out of the table.
			int res = context.getResources().getIdentifier(String.format("e%03d", id), "raw", context.getPackageName());
			if(res != 0)
				mEffects.put(id, mSoundPool.load(context, res, 1));
		}
	}

	public static void setVolume(int volume) {
		// Example: 7 gives 0.7. Nothing limits the range.
		mVolume = volume / 10.0f;
	}

	public static void playSFXSound(int id) {
		// An unknown ID gets SparseIntArray's default of 0, so nothing plays.
		int sample = mEffects.get(id);
		if(sample != 0)
			mSoundPool.play(sample, mVolume, mVolume, 1, 0, 1.0f);
	}

	public static void playSound(int base, int index, boolean loop) {
		stopBGMSound();
		try {
			// The track is the resource whose ID is base plus index. Since the old player is
			// already stopped, a missing or failed track leaves no music at all.
			mPlayer = MediaPlayer.create(mContext, base + index);
		} catch (Resources.NotFoundException e) {
			return;
		}
		if(mPlayer == null)
			return;
		mPlayer.setLooping(loop);
		mPlayer.setVolume(mVolume, mVolume);
		mPlayer.start();
	}

	// How many effect IDs lie below id, so that music files are numbered without holes.
	public static int getSoundGap(int id) {
		int gap = 0;
		for(int i = 5; i < id; i++) {
			// Example: for id 40, IDs 5 to 32 count 28 and 39 adds one, giving 29.
			if(i <= 32 || i == 39 || i >= 59 && i <= 80 || i == 200)
				gap++;
		}
		return gap;
	}

	public static void stopBGMSound() {
		if(mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	public static void stopAllSound() {
		if(mPlayer != null)
			mPlayer.pause();
		// Pauses every effect stream; resumeSound undoes this with autoResume and start.
		mSoundPool.autoPause();
	}

	public static void resumeSound() {
		if(mPlayer != null)
			mPlayer.start();
		mSoundPool.autoResume();
	}

	public static void Vibrator(int time) {
		((Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
	}
}
