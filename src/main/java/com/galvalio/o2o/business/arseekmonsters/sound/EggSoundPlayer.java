/*
 * Keeps the two egg sound effects in a SoundPool under keys 1 and 2. playEgg plays one of them
 * once at full volume. loadEggSounds must be called before playEgg, and init builds the pool only
 * if it is missing.
 */
package com.galvalio.o2o.business.arseekmonsters.sound;

import android.content.Context;

import com.mirero.galvalio.arseekmonsters.R;

public class EggSoundPlayer extends SoundPoolHolder {

    public EggSoundPlayer() {
        super();
        initPool();
    }

    /**
     * Builds the pool if the constructor could not.
     */
    public void init() {
        if (soundPool == null) {
            initPool();
        }
    }

    public void loadEggSounds(Context context) {
        if (soundPool != null) {
            soundIds.put(1, soundPool.load(context, R.raw.arsm_egg_effect, 1));
            soundIds.put(2, soundPool.load(context, R.raw.arsm_egg_popupmonster, 1));
        }
    }

    public void playEgg(int index) {
        if (soundPool != null) {
            // Left and right volume 1, priority 0, loop 0 (play once), rate 1.
            soundPool.play(soundIds.get(index), 1, 1, 0, 0, 1);
        }
    }
}
