/*
 * Base class holding a SoundPool, a map from keys chosen by the subclass to the sample ids
 * returned by load, and the last stream id. initPool builds the pool from AudioAttributes (game
 * usage, sonification content) on API 21 and above, and with the older constructor otherwise.
 * release frees the pool.
 */
package com.galvalio.o2o.business.arseekmonsters.sound;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

public class SoundPoolHolder {

    protected SoundPool soundPool;
    protected int streamId = -1;
    /**
     * Keys are chosen by subclasses; values are the sample ids returned by SoundPool.load.
     */
    protected HashMap<Integer, Integer> soundIds = new HashMap<>();

    public HashMap<Integer, Integer> getSoundIds() {
        return soundIds;
    }

    public void initPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            initPoolWithAttributes();
        } else {
            initPoolLegacy();
        }
    }

    @TargetApi(21)
    protected void initPoolWithAttributes() {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setAudioAttributes(attributes).build();
    }

    @SuppressWarnings("deprecation")
    protected void initPoolLegacy() {
        // Up to 5 streams at once on the music stream; source quality 0.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
