/*
 * Supplies the app-specific hooks for the base version-update service. The hooks set the APK
 * download folder, build the update-check API from the installed version code, and open an
 * activity to show the update offer. They also show a progress dialog as a system-alert window and
 * toast when no newer version exists. The base class decides when each hook runs.
 */
package com.mirero.app.wanhui.service;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.Toast;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.assist.VersionUpdateDialogActivity;
import com.mirero.app.wanhui.net.UtilAPICheckUpdate;
import com.mirero.sdk.net.http.WandaServerAPI;
import com.mirero.sdk.utils.PackageUtils;
import com.mirero.sdk.versionupdate.BaseVersionUpdateService;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class VersionUpdateService extends BaseVersionUpdateService {

    public static final String URL            = "url";
    public static final String ISCOMPATIBEL   = "isCompatible";
    public static final String LATEST_VERSION = "latestVersion";
    public static final String CHANGE_LOG     = "changeLog";
    private ProgressiveDialog mProgressiveDialog;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only used in started form.
        return null;
    }

    @Override
    protected String getAPKDwonloadDirectory() {
        // APKs go into a fixed folder under the external storage root.
        return Environment.getExternalStorageDirectory() + "/Wanda/wanhui/apk";
    }

    @Override
    protected WandaServerAPI getCheckUpdateAPI() {
        // The installed version code is sent with the check, so the server can compare it with the
        // latest version.
        return new UtilAPICheckUpdate(PackageUtils.getVersionCode(getApplicationContext()));
    }

    @Override
    protected void showUpdateAPKDialog(String changeLog, int versionCode, String downloadUrl, boolean isCompatible) {
        startActivity(VersionUpdateDialogActivity.buildIntent(this, changeLog, versionCode, downloadUrl,
                        isCompatible));
    }

    @Override
    public void showProgressDialog() {
        if (mProgressiveDialog == null) {
            mProgressiveDialog = new ProgressiveDialog(this);
            // A service has no activity window, so the dialog's window type is set to system alert
            // to let it appear from the service context. The dialog is created once and reused.
            mProgressiveDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // The isShowing test keeps repeated calls from showing the dialog twice.
        if (mProgressiveDialog != null && !mProgressiveDialog.isShowing()) {
            mProgressiveDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
        }
    }

    @Override
    protected void handleNoUpdateVersion() {
        Toast.makeText(this, R.string.more_version_new, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops the service through any context; it is static so callers need no service instance.
     */
    public static void stopServive(Context mContext) {
        Intent intent = new Intent(mContext, VersionUpdateService.class);
        mContext.stopService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released so that no window outlives the service.
        if (mProgressiveDialog != null) {
            mProgressiveDialog.dismiss();
            mProgressiveDialog = null;
        }
    }

}
