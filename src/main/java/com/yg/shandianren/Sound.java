/*
 * Owns the game's audio: a looping background MediaPlayer, three boss and six ordinary
 * MediaPlayers, and a SoundPool of short effects reached by keys 10 to 29. Construction reads the
 * system music volume into XTvolume and starts BGvolume and YXvolume from it. Both are zeroed when
 * MainActivity reports music off, and Set rewrites them later. playSound plays at YXvolume when
 * yxSound is on, and PlayBGSound only starts a player while BGvolume is positive. Destroy releases
 * every player and the pool and nulls the references, so no other method can be used after it.
 */
package com.yg.shandianren;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class Sound {
    MainActivity mActivity;
    MediaPlayer bgPlayer;
    /**
     * stopBG and pauseBG index this with flag 3, and putongPlayer with flag 6; each flag equals
     * its array's length.
     */
    MediaPlayer[] bossPlayer = new MediaPlayer[3];
    MediaPlayer[] putongPlayer = new MediaPlayer[6];
    SoundPool soundPool;
    HashMap<Integer, Integer> soundPoolMap;
    boolean bgSound = true;
    /**
     * Gates playSound; setYXSound changes it.
     */
    boolean yxSound = true;
    float BGvolume = 0.0f;
    float YXvolume = 0.0f;
    /**
     * System music volume in 0..1, read once in initSounds. BGvolume and YXvolume are then kept
     * between 0 and this value.
     */
    float XTvolume = 0.0f;

    public Sound(MainActivity mActivity) {
        this.mActivity = mActivity;
        initSounds();
    }

    /**
     * The music stream's volume as current divided by max, in the range 0..1; for example, 9 of
     * 15 gives 0.6.
     */
    public float getVolume() {
        AudioManager audioManager = (AudioManager) this.mActivity.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return streamVolumeCurrent / streamVolumeMax;
    }

    public void initSounds() {
        this.XTvolume = getVolume();
        this.BGvolume = this.XTvolume;
        Log.v("Sound", "BGvolume===" + this.BGvolume);
        this.YXvolume = this.XTvolume;
        Log.v("Sound", "YXvolume===" + this.YXvolume);
        // Needs MainActivity.activity set before any Sound is built. With music off, both volumes
        // become 0, so PlayBGSound starts nothing and effects play silently.
        if (!MainActivity.activity.isMusicOpen()) {
            this.BGvolume = 0.0f;
            this.YXvolume = 0.0f;
        }
        // The flags already default to true and are never set false here, so with zero volumes the
        // silence comes from the volumes alone.
        if (this.BGvolume > 0.0f) {
            this.bgSound = true;
        }
        if (this.YXvolume > 0.0f) {
            this.yxSound = true;
        }
        // MediaPlayer.create returns a player that is already prepared, so PlayBGSound can call
        // start on it directly.
        this.bgPlayer = MediaPlayer.create(this.mActivity, R.raw.bg_0);
        this.bossPlayer[0] = MediaPlayer.create(this.mActivity, R.raw.boss_1);
        this.bossPlayer[1] = MediaPlayer.create(this.mActivity, R.raw.boss_2);
        this.bossPlayer[2] = MediaPlayer.create(this.mActivity, R.raw.boss_3);
        this.putongPlayer[0] = MediaPlayer.create(this.mActivity, R.raw.putong_1);
        this.putongPlayer[1] = MediaPlayer.create(this.mActivity, R.raw.putong_2);
        this.putongPlayer[2] = MediaPlayer.create(this.mActivity, R.raw.putong_3);
        this.putongPlayer[3] = MediaPlayer.create(this.mActivity, R.raw.putong_4);
        this.putongPlayer[4] = MediaPlayer.create(this.mActivity, R.raw.putong_5);
        this.putongPlayer[5] = MediaPlayer.create(this.mActivity, R.raw.putong_6);
        // At most 10 effects play at once, all on the music stream.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        this.soundPoolMap = new HashMap<>();
        // Keys 10 to 29 map to the sample ids from load. playSound must be given one of these
        // keys, otherwise get returns null and unboxing it throws.
        this.soundPoolMap.put(10, this.soundPool.load(this.mActivity, R.raw.dianjiwupin, 1));
        this.soundPoolMap.put(11, this.soundPool.load(this.mActivity, R.raw.shangdian, 1));
        this.soundPoolMap.put(12, this.soundPool.load(this.mActivity, R.raw.fanhui, 1));
        this.soundPoolMap.put(13, this.soundPool.load(this.mActivity, R.raw.jb_0, 1));
        this.soundPoolMap.put(14, this.soundPool.load(this.mActivity, R.raw.jb_1, 1));
        this.soundPoolMap.put(15, this.soundPool.load(this.mActivity, R.raw.jb_2, 1));
        this.soundPoolMap.put(16, this.soundPool.load(this.mActivity, R.raw.jb_3, 1));
        this.soundPoolMap.put(17, this.soundPool.load(this.mActivity, R.raw.gw_0, 1));
        this.soundPoolMap.put(18, this.soundPool.load(this.mActivity, R.raw.gw_1, 1));
        this.soundPoolMap.put(19, this.soundPool.load(this.mActivity, R.raw.gw_2, 1));
        this.soundPoolMap.put(20, this.soundPool.load(this.mActivity, R.raw.nsw_0, 1));
        this.soundPoolMap.put(21, this.soundPool.load(this.mActivity, R.raw.nsw_1, 1));
        this.soundPoolMap.put(22, this.soundPool.load(this.mActivity, R.raw.nsw_2, 1));
        this.soundPoolMap.put(23, this.soundPool.load(this.mActivity, R.raw.nvsw_0, 1));
        this.soundPoolMap.put(24, this.soundPool.load(this.mActivity, R.raw.nvsw_1, 1));
        this.soundPoolMap.put(25, this.soundPool.load(this.mActivity, R.raw.nvsw_2, 1));
        this.soundPoolMap.put(26, this.soundPool.load(this.mActivity, R.raw.p_dw, 1));
        this.soundPoolMap.put(27, this.soundPool.load(this.mActivity, R.raw.p_hy, 1));
        this.soundPoolMap.put(28, this.soundPool.load(this.mActivity, R.raw.p_gx, 1));
        this.soundPoolMap.put(29, this.soundPool.load(this.mActivity, R.raw.p_dq, 1));
    }

    /**
     * item must be one of the keys 10 to 29. n is SoundPool's loop count: 0 plays once and -1
     * loops until stopped. For example, playSound(12, 0) plays fanhui once at YXvolume on both
     * channels.
     */
    public void playSound(int item, int n) {
        if (this.yxSound) {
            this.soundPool.play(this.soundPoolMap.get(item), this.YXvolume, this.YXvolume, 1, n, 1.0f);
        }
    }

    public void PlayBGSound(MediaPlayer mPlayer) {
        // A zero BGvolume leaves the player idle instead of starting it muted.
        if (mPlayer != null && this.BGvolume > 0.0f) {
            mPlayer.setVolume(this.BGvolume, this.BGvolume);
            mPlayer.setLooping(true);
            mPlayer.start();
        } else if (mPlayer == null) {
            Log.v("mPlayer", "mPlayer====" + mPlayer);
        }
    }

    /**
     * stop, unlike pause, leaves a MediaPlayer needing prepare before another start will play it.
     */
    public void stopBGSound(MediaPlayer mPlayer) {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    public void stopBG(int flag, int item) {
        // flag 3 picks the boss player, with item 0 to 2, and flag 6 the ordinary one, with item 0
        // to 5; any other flag does nothing.
        if (flag == 3) {
            if (this.bossPlayer[item].isPlaying()) {
                stopBGSound(this.bossPlayer[item]);
            }
        } else if (flag == 6 && this.putongPlayer[item].isPlaying()) {
            stopBGSound(this.putongPlayer[item]);
        }
    }

    public void pauseBG(int flag, int item) {
        // Same selection as stopBG, but it pauses, so start can resume from the same point.
        if (flag == 3) {
            if (this.bossPlayer[item].isPlaying()) {
                pauseBGSound(this.bossPlayer[item]);
            }
        } else if (flag == 6 && this.putongPlayer[item].isPlaying()) {
            pauseBGSound(this.putongPlayer[item]);
        }
    }

    public void pauseBGSound(MediaPlayer mPlayer) {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void Destroy() {
        // Clears the pool map and releases the pool before the players; every field is null
        // afterwards.
        this.soundPoolMap.clear();
        this.soundPoolMap = null;
        this.soundPool.release();
        this.soundPool = null;
        this.bgPlayer.release();
        this.bgPlayer = null;
        for (int i = 0; i < 3; i++) {
            this.bossPlayer[i].release();
            this.bossPlayer[i] = null;
        }
        this.bossPlayer = null;
        for (int i = 0; i < 6; i++) {
            this.putongPlayer[i].release();
            this.putongPlayer[i] = null;
        }
        this.putongPlayer = null;
    }

    public void setBGSound(boolean bgSound) {
        this.bgSound = bgSound;
    }

    public void setYXSound(boolean yxSound) {
        this.yxSound = yxSound;
    }
}
