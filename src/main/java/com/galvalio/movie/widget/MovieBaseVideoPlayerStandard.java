package com.galvalio.movie.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;

/**
 * The film pages' video player: JZVideoPlayerStandard with the film non-Wi-Fi prompt, a rotation
 * that turns the shared texture view, and a thumb that loads its picture from a URL.
 */
public class MovieBaseVideoPlayerStandard extends JZVideoPlayerStandard {

    public MovieBaseVideoPlayerStandard(Context context) {
        super(context);
    }

    public MovieBaseVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        useLoadingThumb(context);
    }

    /**
     * Puts a GalvalioImageView in the thumb's place, so callers can load the cover from a URL.
     */
    private void useLoadingThumb(Context context) {
        if (thumbImageView == null || thumbImageView instanceof GalvalioImageView
                || !(thumbImageView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) thumbImageView.getParent();
        int index = parent.indexOfChild(thumbImageView);
        GalvalioImageView thumb = new GalvalioImageView(context);
        thumb.setId(thumbImageView.getId());
        thumb.setScaleType(thumbImageView.getScaleType());
        thumb.setOnClickListener(this);
        ViewGroup.LayoutParams params = thumbImageView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(thumb, index, params);
        thumbImageView = thumb;
    }

    @Override
    public void setRotation(float rotation) {
        Log.i("JiaoZiVideoPlayer", "setRotation  [" + rotation + "] ");
        // Turns the shared texture view, not this view.
        if (JZMediaManager.textureView != null) {
            JZMediaManager.textureView.setRotation(rotation);
        }
    }

    @Override
    public void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.ticket_film_play_vedio_not_wifi_notice));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onEvent(101);
                startVideo();
                JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    clearFullscreenLayout();
                }
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    clearFullscreenLayout();
                }
            }
        });
        builder.create().show();
    }
}
