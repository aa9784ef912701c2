/*
 * Plays a sound stored in the app's raw resources, looked up by name. The name becomes a resource
 * id and then an android.resource URI, and the one shared MediaPlayer is stopped, reset, loaded
 * and started synchronously. Failures are logged rather than thrown.
 */
package com.cytalin.face.livenessdetectionviewsdk.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.cytalin.face.livenessdetectorsdk.utils.log.LivenessLogger;

import java.io.IOException;

/**
 * 音频播放类.
 * <p>音频播放组件.</p>
 */
public class AudioPlayer {
    public static final String tag = AudioPlayer.class.getSimpleName();

    // 用于播放音频的MediaPlayer实例
    public MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * 播放原生Raw音频资源.
     *
     * @param context  当前场景的Context
     * @param nameInRaw raw目录下音频名
     */
    public final void playRawResource(Context context, String nameInRaw) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no raw resource has that name, in which case the URI ends
        // in "/0".
        int resId = context.getResources().getIdentifier(nameInRaw, "raw", packageName);
        String path = "android.resource://" + packageName + "/" + resId;
        Uri uri = Uri.parse(path);
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset puts the player back in its idle state, which setDataSource requires whether
            // the last sound finished, was stopped or never played. prepare then blocks the
            // calling thread until the source is ready. If the field was set to null, reset throws
            // and the NullPointerException branch logs it.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            LivenessLogger.log(tag, "fail to set data source for audio player", e);
        } catch (NullPointerException e) {
            LivenessLogger.log(tag, "", e);
        } catch (IllegalStateException e) {
            LivenessLogger.log(tag,
                "fail to play audio type: ", e);
        }
    }
}
