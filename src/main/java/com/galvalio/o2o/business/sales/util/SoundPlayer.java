/*
 * Plays a raw sound resource through a one-stream SoundPool: it stops the previous stream, loads
 * the resource, and starts playback once loading completes.
 */
package com.galvalio.o2o.business.sales.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {
	private Context context;
	private SoundPool soundPool;
	private int streamId;

	public SoundPlayer(Context context) {
		this.context = context;
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 6);
	}

	public synchronized void play(int id) {
		if (soundPool == null) {
			return;
		}
		try {
			soundPool.stop(streamId);
			// Loading is asynchronous, so playback starts in the listener below, not here.
			soundPool.load(context, id, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				// Guards against release() having nulled the pool before loading finished.
				if (soundPool != null) {
					streamId = soundPool.play(sampleId, 3, 3, 0, 0, 1);
				}
			
			}
		});

		
	}

    public void replay(int id){
        play(id);
    }

	public void release() {
		soundPool.release();
		soundPool = null;
	}
}
