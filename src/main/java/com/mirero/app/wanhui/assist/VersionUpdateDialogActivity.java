/*
 * Shows an update prompt built from intent extras: change log, download URL, version number and a
 * compatibility flag. The update button opens the URL in a browser and stops VersionUpdateService.
 * For a compatible update the prompt can be dismissed, and both the second button and a cancel ask
 * the update service to download the same version and URL in the background. For an incompatible
 * update the dialog cannot be cancelled and is shown again after the update button.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.service.VersionUpdateService;
import com.mirero.sdk.utils.IntentUtils;

public class VersionUpdateDialogActivity extends Activity {

	/**
	 * Keys written by buildIntent and read in onCreate; both sides must use the same names.
	 */
	public static final String INTENT_EXTRA_CHANGE_LOG = "ChangeLog";
	public static final String INTENT_EXTRA_VERSION = "version";
	public static final String INTENT_EXTRA_URL = "Url";
	public static final String INTENT_EXTRA_IS_COMPATIBLE = "IsCompatible";

	private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.assist_version_update);
		
        final String changeLog= getIntent().getStringExtra(INTENT_EXTRA_CHANGE_LOG);
        final String url = getIntent().getStringExtra(INTENT_EXTRA_URL);
        // A missing flag counts as compatible, so the prompt can be dismissed, and a missing
        // version becomes 0.
        final boolean isCompatible = getIntent().getBooleanExtra(INTENT_EXTRA_IS_COMPATIBLE, true);
        final int version= getIntent().getIntExtra(INTENT_EXTRA_VERSION, 0);
        
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.assist_update_title); 
		builder.setMessage(changeLog);
		builder.setPositiveButton(getString(R.string.dialog_update_immediately),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				IntentUtils.startIntentSafe(VersionUpdateDialogActivity.this, IntentUtils.getBrowseWebIntent(url), 0);
				VersionUpdateService.stopServive(VersionUpdateDialogActivity.this);
				// A button click dismisses the dialog, so for an incompatible update a new
				// non-cancelable dialog is shown from the same builder to keep the prompt up while
				// the activity stays open.
				if(isCompatible){
					VersionUpdateDialogActivity.this.finish();
				}else{
					//strong update
					mAlertDialog = builder.show();
					mAlertDialog.setCancelable(false);
				}
			}
		});
		// Only a compatible update gets the second button and can be cancelled with Back.
		if(isCompatible){
			//weak update
	    	builder.setNegativeButton(getString(R.string.dialog_prompt_no_more),new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int whichButton){
	            	// Starts the background download of this version from url, then closes; the
	            	// cancel listener below sends the same intent.
	            	Intent i = new Intent("com.mirero.app.wanhui.UPDATE_VERSION");
	            	i.putExtra("background_download_is", true);
	            	i.putExtra("background_download_version", version);
	            	i.putExtra("background_download_url", url);
	            	startService(i);
	            	VersionUpdateDialogActivity.this.finish();
	            }
	        });
			mAlertDialog = builder.create();
			mAlertDialog.setCancelable(true);
		}else{
			mAlertDialog = builder.create();
			mAlertDialog.setCancelable(false);
		}
		// Runs when a cancellable dialog is cancelled with Back; button clicks dismiss rather than
		// cancel, so it does not run after either button.
		mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				Intent i = new Intent("com.mirero.app.wanhui.UPDATE_VERSION");
            	i.putExtra("background_download_is", true);
            	i.putExtra("background_download_version", version);
            	i.putExtra("background_download_url", url);
            	startService(i);
            	VersionUpdateDialogActivity.this.finish();
			}
		});
		mAlertDialog.setCanceledOnTouchOutside(false);
		mAlertDialog.show();
    }
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

    /** Create an Intent to open activity. */
    public static final Intent buildIntent(
    		Context context,
    		String changeLog, int version, String downloadUrl,
    		boolean isCompatible) {
    	Intent intent = new Intent(context, VersionUpdateDialogActivity.class);
    	// NEW_TASK lets a context that is not an Activity, such as a service, start this screen.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_EXTRA_CHANGE_LOG, changeLog);
        intent.putExtra(INTENT_EXTRA_VERSION, version);
        intent.putExtra(INTENT_EXTRA_URL, downloadUrl);
        intent.putExtra(INTENT_EXTRA_IS_COMPATIBLE, isCompatible);
        return intent;
    }
}
