/*
 * Video player view built on JZVideoPlayerStandard in which most overrides only hand off to super.
 * Two behave differently: setRotation turns the media manager's shared texture view instead of
 * this view, and showWifiDialog builds its own AlertDialog whose message can be set per instance
 * through setShowWifiDialogTips. Confirming the dialog reports event 101, starts the video and
 * sets the library-wide flag that marks the tip as shown. Declining or cancelling it while in full
 * screen clears the full-screen layout.
 */
package com.galvalio.o2o.ffcommon.view.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.galvalio.o2o.R;

public abstract class GalvalioBaseVideoPlayerStandard extends JZVideoPlayerStandard{

    /**
     * Message for the dialog, set by setShowWifiDialogTips. When it is null or empty, the default
     * R.string.tips_not_wifi text is used instead.
     */
    private String wifiDialogTips;

    public GalvalioBaseVideoPlayerStandard(Context context) {
        super(context);
    }

    public GalvalioBaseVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * init, onTouch and startVideo add nothing to the library behaviour. Each passes its arguments
     * straight through and returns super's result.
     */
    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void setRotation(float rotation) {
        Log.i("JiaoZiVideoPlayer", "setRotation  [" + rotation + "] ");
        // Rotates the shared texture view rather than this view, and super.setRotation is never
        // called. When there is no texture view the call does nothing.
        if (JZMediaManager.textureView != null) JZMediaManager.textureView.setRotation(rotation);
    }

    @Override
    public void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The message is resolved each time the dialog is built, so a later call to
        // setShowWifiDialogTips affects only dialogs shown afterwards.
        builder.setMessage(getShowWifiDialogTips());
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // These run in this order after the dialog closes. WIFI_TIP_DIALOG_SHOWED is
                // static, so setting it affects every player, not just this one.
                onEvent(101);
                startVideo();
                JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the full-screen window is cleared. Any other screen just closes the dialog.
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    dialog.dismiss();
                    clearFullscreenLayout();
                }
            }
        });

        // Cancelling the dialog, for example with the back key, takes the same path as the
        // negative button.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    dialog.dismiss();
                    clearFullscreenLayout();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void setShowWifiDialogTips(String showWifiDialogTips) {
        this.wifiDialogTips = showWifiDialogTips;
    }

    public String getShowWifiDialogTips() {
        // For example, after setShowWifiDialogTips("") or with no call at all, TextUtils.isEmpty
        // is true and the resource text is returned. Any non-empty string is returned as given.
        return TextUtils.isEmpty(wifiDialogTips) ? getResources().getString(R.string.tips_not_wifi) : wifiDialogTips;
    }

    /**
     * The state, completion, info, error and window callbacks below only delegate to super, so the
     * library's state handling is unchanged.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }
    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }

}
