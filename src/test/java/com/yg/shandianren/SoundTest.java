/*
 * Checks which music each screen plays, and that a silent ringer mutes all sound from the start.
 */
package com.yg.shandianren;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class SoundTest extends GameCase {
	@Test
	public void eachScreenPlaysItsMusicAndEffects() {
		Sound sound = MainActivity.sound;
		assertTrue(sound.BGvolume > 0);
		h.tap(480, 595);
		h.frames(1);
		assertTrue(sound.bgPlayer.isPlaying());
		startRun();
		// A run stops the menu music and plays the current map's track; ending the run stops that
		// track too.
		assertFalse(sound.bgPlayer.isPlaying());
		assertTrue(sound.putongPlayer[v.game.gBg.soundId].isPlaying());
		h.tap(915, 40);
		h.tap(360, 355);
		h.frames(1);
		assertFalse(sound.putongPlayer[v.game.gBg.soundId].isPlaying());
		h.tap(480, 605);
		h.tap(80, 50);
		h.tap(200, 45);
		// Opening the shop's prop tab plays the shop effect through the SoundPool.
		assertTrue(Shadows.shadowOf(sound.soundPool).wasResourcePlayed(R.raw.shangdian));
	}

	@Test
	public void aSilentPhoneStartsMuted() {
		AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// The ringer is set before the new Host, so that MainActivity starts with it silent.
		am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Host silent = new Host(false);
		assertEquals(0f, MainActivity.sound.BGvolume, 0);
		assertEquals(0f, MainActivity.sound.YXvolume, 0);
		silent.tap(480, 595);
		silent.frames(1);
		assertFalse(MainActivity.sound.bgPlayer.isPlaying());
	}
}
