package com.galvalio.o2o.ffcommon.view.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.galvalio.o2o.R;

/**
 * Adds a configurable non-Wi-Fi prompt and a rotation override to JZVideoPlayerStandard. The other
 * overrides only forward to super.
 */
public abstract class GalvalioBaseVideoPlayerStandard extends JZVideoPlayerStandard{

    private String wifiDialogTips;

    public GalvalioBaseVideoPlayerStandard(Context context) {
        super(context);
    }

    public GalvalioBaseVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void c(Context context) {
        super.c(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void a(String object, int headsetPlugOrUnplug, Object... objects) {
        super.a(object, headsetPlugOrUnplug, objects);
    }


    @Override
    public void setRotation(float rotation) {
        Log.i("JiaoZiVideoPlayer", "setRotation  [" + rotation + "] ");
        // Rotates the static a_2.a rather than this view, and super.setRotation is never called.
        // When a_2.a is null the call does nothing.
        if (cn.jzvd.a_2.a != null) cn.jzvd.a_2.a.setRotation(rotation);
    }

    @Override
    public void b(int percent) {
        // The prompt's message comes from getShowWifiDialogTips, so a tip set beforehand replaces
        // the default text.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getShowWifiDialogTips());
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // These run in this order after the dialog closes. f_3 is static, so setting it
                // affects every player, not just this one.
                a(101);
                c();
                JZVideoPlayer.f_3 = true;
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only m == 2 leads to q(). Any other state just closes the dialog.
                if (m == 2) {
                    dialog.dismiss();
                    q();
                }
            }
        });

        // Back key or an outside tap takes the same path as the negative button.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (m == 2) {
                    dialog.dismiss();
                    q();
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
        // Both null and "" fall back to R.string.tips_not_wifi, so setting an empty string
        // restores the default text.
        return TextUtils.isEmpty(wifiDialogTips) ? getResources().getString(R.string.tips_not_wifi) : wifiDialogTips;
    }

    @Override
    public void e() {
        super.e();
    }

    @Override
    public void f() {
        super.f();
    }

    @Override
    public void g() {
        super.g();
    }

    @Override
    public void h() {
        super.h();
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void j() {
        super.j();
    }

    @Override
    public void k() {
        super.k();
    }

    @Override
    public void b(int newProgress, int duration) {
        super.b(newProgress, duration);
    }

    @Override
    public void c(int progress, int secProgress) {
        super.c(progress, secProgress);
    }

    @Override
    public void w() {
        super.w();
    }
    @Override
    public void l() {
        super.l();
    }

}
