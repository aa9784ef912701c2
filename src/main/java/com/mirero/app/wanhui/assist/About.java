/*
 * Shows the about screen: a title bar with a back button, the installed version and build strings,
 * and an action button that starts whatever service handles the UPDATE_VERSION action, with
 * isActive set. If the activity itself is launched with that same action, onCreate reads the
 * changeLog, isCompatible and url extras and shows the update dialog through updateVersion.
 * onBackPressed cancels the request held in mRequestHandle while one is pending. The public
 * progress-dialog helpers let other code show, relabel and hide a progress dialog over this
 * screen.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.sdk.utils.PackageUtils;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

public class About extends Activity implements View.OnClickListener {

    /**
     * Created at the end of onCreate; the public helpers null-check it because they may be called
     * before that.
     */
    private ProgressiveDialog mProgressiveDialog;

    private View mActionView;
    
    /**
     * onBackPressed cancels this only while it is neither cancelled nor finished.
     */
    private RequestHandle mRequestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.assist_about);

        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.more_about);
        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        TextView version = (TextView) findViewById(R.id.about_version);
        TextView build = (TextView) findViewById(R.id.about_build);

        // The current-version pattern is filled with the version PackageUtils reports for this
        // package.
        version.setText(String.format(getString(R.string.more_current_version), PackageUtils.getVersion(getApplicationContext())));

        build.setText(getString(R.string.more_build, getString(R.string.build)));

        // A launch with this action means an update is waiting; isCompatible defaults to false, so
        // if that extra is missing the dialog cannot be cancelled.
        Intent lastIntent = getIntent();
        if ("com.mirero.app.wanhui.UPDATE_VERSION".equals(lastIntent.getAction())) {
            // 显示更新对话框
            updateVersion(lastIntent.getStringExtra("changeLog"),
                    lastIntent.getBooleanExtra("isCompatible", false),
                    lastIntent.getStringExtra("url"));
        }

        mActionView = (Button) findViewById(R.id.btn_action);
        mActionView.setOnClickListener(this);

        mProgressiveDialog = new ProgressiveDialog(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Page start/end and resume/pause are paired so the analytics agent can time this screen
        // under its class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (R.id.title_bar_left_btn == id) {
            finish();
        } else if (R.id.btn_action == id) {
            // isActive=true is the only extra set here; the service that receives this action
            // decides what to do with it.
            Intent intent = new Intent("com.mirero.app.wanhui.UPDATE_VERSION");
            intent.putExtra("isActive", true);

            startService(intent);
        }
    }

    /**
     * Back first aborts a running request and closes the progress dialog, leaving the activity
     * open; only when nothing is pending does back leave the screen as usual.
     */
    @Override
    public void onBackPressed() {
    	//如果操作中按back键，关闭对话框并取消操作
    	if(mRequestHandle != null && !mRequestHandle.isCancelled() && !mRequestHandle.isFinished()) {
    		hideProgressDialog();
    		mRequestHandle.cancel(true);
    	}
    	else
    		super.onBackPressed();
    }

    /**
     * Shows the change log; OK opens url in a browser. Only a compatible update gets a Cancel
     * button and can be dismissed with back; an incompatible one is non-cancelable and offers no
     * in-dialog skip.
     */
    public void updateVersion(String changeLog, boolean isCompatible, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.assist_update_title)
                .setMessage(changeLog)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Each dialog opens the url it was built with, because the
                                // listener captures the parameter.
                                IntentUtils.startIntentSafe(About.this, IntentUtils.getBrowseWebIntent(url), 0);
                            }
                        });

        if (isCompatible) {
            // An empty listener is enough, because an AlertDialog button dismisses the dialog
            // after its listener runs.
            builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        // Back cannot close an incompatible update's dialog, and OK is its only button.
        builder.setCancelable(isCompatible);
        builder.create().show();
    }

    public void showProgressDialog() {
        if (mProgressiveDialog != null)
            mProgressiveDialog.show();
    }

    public void setProgressDialogMessage(int messageResid) {
        if (mProgressiveDialog != null)
            mProgressiveDialog.setMessage(messageResid);
    }

    public void hideProgressDialog() {
        if (mProgressiveDialog != null)
            mProgressiveDialog.dismiss();
    }

    /**
     * A plain explicit intent with no action or extras, so About opens without the update dialog.
     */
    public static final Intent buildIntent(Context context) {
        Intent intent = new Intent(context, About.class);

        return intent;
    }
}
