/*
 * Base activity for the parking-point and car-seeking map screens. It copies launch extras into a
 * fresh Bundle for its fragments and acts as the listener for the Bluetooth prompt dialog,
 * supplying that dialog's texts and handling its two buttons. It can also make the status bar
 * translucent and tint it. Closing the prompt finds the dialog by the tag "blue_tooth_dialog", so
 * this works only for a dialog that was shown under that tag, as the fragment base class does.
 */
package com.galvalio.location.reverseseekcarmap.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.dialog.SimpleDialogListener;

/**
 * Description: 设置停车点/寻车地图页面的基类
 * <p>
 */
public abstract class SeekCarBaseMapActivity extends BaseAsyncActivity implements SimpleDialogListener {

    /**
     * Builds a new Bundle instead of returning the intent's own, so the result can be handed to a
     * fragment as its arguments. With no intent or no extras the result is an empty Bundle, never
     * null.
     */
    protected Bundle getIntentExtras() {
        Bundle extras = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                extras.putAll(bundle);
            }
        }
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCancel() {
        // Cancel only closes the prompt; Bluetooth stays as it is.
        dismissBluetoothDialog();
    }

    @Override
    public void onSettingClick() {
        // 跳转到系统蓝牙设置
        Intent mIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        // The settings screen is started before the prompt is closed. The prompt therefore stays
        // closed when the user returns, unless the fragment shows it again on resume.
        startActivity(mIntent);
        dismissBluetoothDialog();
    }

    @Override
    public String getCancelText() {
        return getString(R.string.map_dialog_cancel);
    }

    @Override
    public String getSettingText() {
        return getString(R.string.map_dialog_bluetooth_setting);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.map_dialog_bluetooth_title);
    }

    @Override
    public boolean isCancelable() {
        // false makes the prompt non-cancelable, so it can only be left through one of its two
        // buttons.
        return false;
    }

    private void dismissBluetoothDialog() {
        // The lookup returns null when no fragment with that tag is attached, and then nothing
        // happens.
        DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("blue_tooth_dialog");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @TargetApi(19)
    protected void initStatusBar() {
        // Below API 19 the window is left unchanged; TargetApi only silences the lint check for
        // the calls inside this guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏，并着色为主题蓝
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(
                    R.color.theme_blue));
        }
    }
}
