/*
 * Shows a dialog once an update package has finished downloading. On Install, it hands the local
 * file to the system installer, and if that throws it opens the download URL in a browser instead.
 * The intent from buildIntent carries the file path, the URL and the compatibility flag; that flag
 * decides whether the user may decline. Every way out of the dialog finishes the activity, so it
 * never stays behind as an empty screen.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.IntentUtils;

import java.io.File;

public class ApkDownloadedDialogActivity extends Activity {
    public static final String INTENT_EXTRA_DOWNLOAD_URL = "download_url";
    public static final String INTENT_EXTRA_DOWNLOAD_VERSION = "download_version";
    public static final String INTENT_EXTRA_DOWNLOAD_URI = "download_uri";
    public static final String INTENT_EXTRA_DOWNLOAD_CHANGELOG = "download_changelog";
    public static final String INTENT_EXTRA_DOWNLOAD_ISCOMPATIBLE = "download_iscompatible";

    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.assist_version_update);

        final String downloadUrl = getIntent().getStringExtra(INTENT_EXTRA_DOWNLOAD_URL);
        final String apkFileUri = getIntent().getStringExtra(INTENT_EXTRA_DOWNLOAD_URI);
        // Defaults to true, so an intent without this flag gets a dialog the user can decline.
        final boolean isCompatible = getIntent().getBooleanExtra(INTENT_EXTRA_DOWNLOAD_ISCOMPATIBLE, true);

        // 更新提示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.update_apk_download_complete_title);
        builder.setMessage(R.string.update_apk_download_complete_msg);
        builder.setPositiveButton(getString(R.string.dialog_install),
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    // Only an incompatible update starts Home's exit intent first; a compatible
                    // one goes straight to the installer.
                    if (!isCompatible)
                        startActivity(Home.buildExitIntent(ApkDownloadedDialogActivity.this, true));

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(new File(apkFileUri)),
                            "application/vnd.android.package-archive");
                    startActivity(intent);
                    ApkDownloadedDialogActivity.this.finish();
                } catch (Exception e) {
                    // Any failure, such as no activity accepting the install intent, falls back to
                    // browsing downloadUrl, and the activity still finishes.
                    IntentUtils.startIntentSafe(ApkDownloadedDialogActivity.this, IntentUtils.getBrowseWebIntent(downloadUrl), 0);
                    ApkDownloadedDialogActivity.this.finish();
                }
            }
        });

        // Only a compatible update gets a Cancel button.
        if (isCompatible) {
            builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ApkDownloadedDialogActivity.this.finish();
                    }
            });
            mAlertDialog = builder.create();
        } else {
            mAlertDialog = builder.create();
            // Set on the built dialog so back cannot dismiss it; Install is then the only way out.
            mAlertDialog.setCancelable(false);
        }

        // In both cases a tap outside does nothing. The cancel listener finishes the activity when
        // back cancels the dialog, which only the compatible dialog allows.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ApkDownloadedDialogActivity.this.finish();
            }
        });
        mAlertDialog.show();
    }

    /**
     * NEW_TASK lets callers start this from a non-activity context such as a service. apkFileUri
     * must be a file system path, not a Uri string, because onCreate wraps it in a File.
     */
    public static final Intent buildIntent(Context context, String apkFileUri, String downloadUrl,
            String changeLog, boolean isCompatible, int version) {
        Intent intent = new Intent(context, ApkDownloadedDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ApkDownloadedDialogActivity.INTENT_EXTRA_DOWNLOAD_URI, apkFileUri);
        intent.putExtra(ApkDownloadedDialogActivity.INTENT_EXTRA_DOWNLOAD_URL, downloadUrl);
        intent.putExtra(ApkDownloadedDialogActivity.INTENT_EXTRA_DOWNLOAD_VERSION, version);
        intent.putExtra(ApkDownloadedDialogActivity.INTENT_EXTRA_DOWNLOAD_CHANGELOG, changeLog);
        intent.putExtra(ApkDownloadedDialogActivity.INTENT_EXTRA_DOWNLOAD_ISCOMPATIBLE, isCompatible);

        return intent;
    }
}
