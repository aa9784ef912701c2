/*
 * Base activity for the indoor map screens. It copies intent extras into a fresh bundle, tints the
 * status bar on creation, and supplies default handling for the Bluetooth prompt dialog and for
 * back-confirmation dialogs. Both Bluetooth buttons end the same way: they find the dialog by its
 * fragment tag and dismiss it. The settings button first opens the system Bluetooth settings.
 * Subclasses override the hooks they need.
 */
package com.galvalio.location.indoormap.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.view.WindowManager;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.location.R;
import com.galvalio.location.indoormap.dialog.BluetoothDialogListener;
import com.mirero.thememanager.ThemeManager;

/**
 * 室内地图底层BaseActivity类
 */
public class BaseMapActivity extends BaseActivity implements BluetoothDialogListener {

    /**
     * bundle参数传递
     */
    protected Bundle getIntentExtras() {
        // Returns a copy rather than the intent's own extras, so callers may edit it; with no
        // intent or no extras the bundle is empty, never null.
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                bundle.putAll(extra);
            }
        }
        return bundle;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
    }

    @Override
    public void onCancelClicked() {
        dismissBluetoothDialog();
    }

    @Override
    public void onSettingsClicked() {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(intent);
        // The dialog is dismissed after launching settings, so it is gone when the user comes
        // back.
        dismissBluetoothDialog();
    }

    @Override
    public String getCancelText() {
        return getString(R.string.map_dialog_cancel);
    }

    @Override
    public String getSettingsText() {
        return getString(R.string.map_dialog_bluetooth_setting);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.map_dialog_bluetooth_title);
    }

    @Override
    public boolean getCanFlingBack() {
        // Always false here; subclasses override it to change the behaviour.
        return false;
    }

    // Defaults for pages that show a SimpleDialogFragment (see DialogBackListener).
    public void onDismissBackDialog() {
    }

    /**
     * The default reaction is to close this activity.
     */
    public void onFinishRequested() {
        finish();
    }

    public String getLeftButtonText() {
        return getString(R.string.map_dialog_cancel);
    }

    public String getRightButtonText() {
        return getString(R.string.map_dialog_confirm);
    }

    private void dismissBluetoothDialog() {
        FragmentManager manager = getSupportFragmentManager();
        // Looks the dialog up by the tag blue_tooth_dialog, so it must be shown under that tag for
        // the buttons to close it; if no such fragment exists, nothing happens.
        DialogFragment prev = (DialogFragment) manager.findFragmentByTag("blue_tooth_dialog");
        if (prev != null) {
            prev.dismiss();
        }
    }

    /**
     * 设置状态栏样式
     */
    @TargetApi(19)
    protected void applyStatusBarStyle() {
        // Translucent status bars exist from KitKat on; older devices keep the default bar and
        // skip tinting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            // The translucent flag lets content draw under the status bar, and the tint manager
            // then paints the themed color behind it.
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_statusbar_color));
        }

    }
}
