/*
 * Relays ringer-mode changes to registered AudioModeListener objects: register subscribes to the
 * ringer-mode broadcast, and onReceive maps the current mode to one of three callbacks on each
 * listener.
 */
package com.mirero.sdk.listener.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.mirero.sdk.listener.AudioModeListener;

public class AudioModeReceiver extends BaseReceiver<AudioModeListener>{
  private static final String RINGER_MODE_CHANGE_ACTION = "android.media.RINGER_MODE_CHANGED";

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals(RINGER_MODE_CHANGE_ACTION)) {
      for (AudioModeListener l:mListeners) {
        // The mode is read from AudioManager at delivery time, not from the intent, so each
        // listener sees the mode current when its turn comes; a value matching none of the three
        // cases calls nothing.
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (mgr.getRingerMode()) {
          case AudioManager.RINGER_MODE_SILENT:
            l.onSlient(context);
            break;
          case AudioManager.RINGER_MODE_VIBRATE:
            l.onViberate(context);
            break;
          case AudioManager.RINGER_MODE_NORMAL:
            l.onRingerNormal(context);
            break;
        }
      }
    }
  }

  @Override
  public void register(Context context) {
    context.registerReceiver(this, new IntentFilter(RINGER_MODE_CHANGE_ACTION));
  }
}
