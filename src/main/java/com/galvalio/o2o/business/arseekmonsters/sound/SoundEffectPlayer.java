/*
 * Plays one sound at a time from the inherited pool. Each load method finds a file path, either
 * through NetResDrawableManager or as given, stores the new sample under key 1, and sets a
 * load-complete listener that plays key 1 with the requested loop count. The stream id from the
 * latest play is kept so that stopPlaying can stop it. PlayHandler plays key 0 on endless loop
 * when it gets message 0.
 */
package com.galvalio.o2o.business.arseekmonsters.sound;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;

import java.lang.ref.WeakReference;

public class SoundEffectPlayer extends SoundPoolHolder {

    private Handler handler = new PlayHandler(this);

    public SoundEffectPlayer() {
        super();
        initPool();
    }

    public void loadAndPlay(String filePath, final int loop) {
        if (soundPool == null) {
            return;
        }
        String soundPath = NetResDrawableManager.getInstance().getMonsterFirstPath(filePath);
        if (!TextUtils.isEmpty(soundPath)) {
            // Key 1 is replaced on each load. The earlier sample id is lost from the map but stays
            // loaded in the pool.
            soundIds.put(1, soundPool.load(soundPath, 1));
            // There is one listener per pool, so each call replaces the previous listener and its
            // loop count.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Plays whatever is stored under key 1 rather than sampleId, and does not
                    // check status.
                    playLooped(loop);
                }
            });
        }
    }

    public void loadAndPlayDirect(String filePath, final int loop) {
        if (soundPool == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        soundIds.put(1, soundPool.load(filePath, 1));
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                playLooped(loop);
            }
        });
    }

    public void loadAndPlayByName(String soundUrl) {
        if (soundPool == null) {
            return;
        }
        String soundPath = NetResDrawableManager.getInstance().getSoundPath(soundUrl);
        if (!TextUtils.isEmpty(soundPath)) {
            soundIds.put(1, soundPool.load(soundPath, 1));
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // A loop value of 0 plays the sound once.
                    playLooped(0);
                }
            });
        }
    }

    public void playLooped(int loop) {
        if (soundPool != null) {
            // With SoundPool, loop -1 repeats forever and n repeats n more times. play returns 0
            // when it fails, and that 0 is stored too.
            streamId = soundPool.play(soundIds.get(1), 1, 1, 0, loop, 1);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    public void stopPlaying() {
        if (soundPool == null) {
            return;
        }
        // streamId starts at -1, so pause runs only after a successful play; stop is called in
        // every case.
        if (streamId > 0) {
            soundPool.pause(streamId);
        }
        soundPool.stop(streamId);
    }

    /**
     * Static with a weak reference, so queued messages do not keep the player in memory.
     */
    private static class PlayHandler extends Handler {

        private WeakReference<SoundEffectPlayer> owner;

        PlayHandler(SoundEffectPlayer player) {
            this.owner = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            SoundEffectPlayer player = owner.get();
            if (player == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    if (player.soundPool == null) {
                        return;
                    }
                    // Loop -1 keeps key 0 playing until it is stopped.
                    player.soundPool.play(player.getSoundIds().get(0), 1, 1, 0, -1, 1);
                    break;
                default:
                    break;
            }
        }
    }
}
