package com.mirero.sdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * Turns headset unplugging and media buttons into MediaPlayerService commands: unplugging
 * pauses; play/pause toggles, play, pause and stop do what they say.
 */
public class MusicIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            send(context, MediaPlayerService.ACTION_PAUSE);
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent keyEvent = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    send(context, MediaPlayerService.ACTION_TOGGLE_PLAYBACK);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    send(context, MediaPlayerService.ACTION_PLAY);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    send(context, MediaPlayerService.ACTION_PAUSE);
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    send(context, MediaPlayerService.ACTION_STOP);
                    break;
                default:
                    break;
            }
        }
    }

    private static void send(Context context, String action) {
        context.startService(new Intent(context, MediaPlayerService.class).setAction(action));
    }
}
