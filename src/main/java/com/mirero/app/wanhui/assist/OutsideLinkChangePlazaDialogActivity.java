/*
 * Switches the current plaza to one named by id in an external link, then forwards to an optional
 * next screen once the switch completes. onCreate reads the plaza id, the next activity's class
 * name and its extras bundle, registers a receiver for the cache-clear actions and calls
 * changePlaza. That method resolves the plaza from local data or, failing that, from the plaza
 * list API, then asks for confirmation. Confirming sets the plaza on the remote model and shows a
 * loading dialog. The outcome arrives as a broadcast: success launches the next screen, while an
 * error or a failed plaza lookup ends the activity.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.indoorlocation.CurrentPlazaLocator;
import com.mirero.app.wanhui.net.InfoAPIPlazaList;
import com.mirero.app.wanhui.widget.LoadingDialog;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;

public class OutsideLinkChangePlazaDialogActivity extends Activity {

    /**
     * Extras keys that the caller fills through the four-argument buildIntent. The next step is a
     * class name, and its params are a Bundle.
     */
    public static final String INTENT_EXTRA_NEXT_STEP = "next_step";
    public static final String INTENT_EXTRA_NEXT_STEP_PARAMS = "next_step_params";
    private static final String INTENT_UPDATE_PLAZA_ID = "update_plaza_dialog_id";

    /**
     * Plaza to switch to, known only after the local lookup or the network search succeeds.
     * mPlazaId is the id it must match.
     */
    private Plaza mPlaza;
    private String mPlazaId;
    private PlazaChangedReceiver mPlazaChangeReceiver;
    private LocalBroadcastManager mBroadcastManager;
    private LoadingDialog mLoadingDialog;
    private RequestHandle mRequestHandle;
    /**
     * Activity to open after a successful switch, and the extras it receives. Both are null when
     * no next step was given or its class could not be loaded.
     */
    private Class<? extends Activity> mNextClass;
    private Bundle mNextClassBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPlazaId = getIntent().getStringExtra(
                INTENT_UPDATE_PLAZA_ID);
        String nextClassName = getIntent().getStringExtra(
                INTENT_EXTRA_NEXT_STEP);

        // The name is resolved by reflection, so it must be a fully qualified class name. On
        // ClassNotFoundException both fields are cleared, and a success then only finishes this
        // activity.
        if(!TextUtils.isEmpty(nextClassName)){
            try {
                mNextClass = (Class<? extends Activity>) Class
                        .forName(nextClassName);
                mNextClassBundle = getIntent().getBundleExtra(
                        INTENT_EXTRA_NEXT_STEP_PARAMS);
            } catch (ClassNotFoundException e) {
                mNextClass = null;
                mNextClassBundle = null;
            }
        }
        
        mPlazaChangeReceiver = new PlazaChangedReceiver();
        mBroadcastManager = LocalBroadcastManager.getInstance(MainApp.getInst()
                .getApplicationContext());
        
        IntentFilter plazafilter = new IntentFilter();
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESTART");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESUCCESS");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHEERROR");
        mBroadcastManager.registerReceiver(mPlazaChangeReceiver, plazafilter);
        
        // The receiver is registered before changePlaza runs, so it is in place before the change
        // button can trigger a switch.
        changePlaza();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Dismisses the loading dialog so no window stays attached to the destroyed activity, then
        // drops the reference.
        dismissProgressDialog();
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
        
        if (mPlazaChangeReceiver != null) {
            mBroadcastManager.unregisterReceiver(mPlazaChangeReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent
                .onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent
                .onPause(this);
    }
    
    @Override
    public void onBackPressed() {
        if (!goback()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true, consuming the back press, only while a request is still running. In that case
     * it hides the loading dialog and cancels the request; otherwise back falls through to the
     * default behaviour.
     */
    private boolean goback() {

        if (mRequestHandle != null && !mRequestHandle.isCancelled()
                && !mRequestHandle.isFinished()) {
            dismissProgressDialog();
            mRequestHandle.cancel(true);
            return true;
        } else {
            return false;
        }
    }


    private void showProgressDialog() {
        // Nothing is shown while finishing. A single LoadingDialog is created lazily and reused by
        // every later call.
        if (!isFinishing()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }

            mLoadingDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void changePlaza() {
        showProgressDialog();
        
        // Local data is tried first. A hit skips the network and shows the confirmation at once.
        Plaza plaza = CurrentPlazaLocator.getPlazaFromLocal(this, mPlazaId);
        
        if(plaza != null){
            mPlaza = plaza;
            dismissProgressDialog();
            showUpdatePlazeDialog();
        } else {
            // With no local copy and no network, the plaza cannot be found, so the failure toast
            // is shown and the screen closes.
            if(!NetworkUtils.isNetworkAvaliable(this)){
                plazaFetchedFail();
                return;
            }
            
            InfoAPIPlazaList api = new InfoAPIPlazaList(null);
            new WandaHttpResponseHandler(api,
                    new BasicResponse.APIFinishCallback() {

                        @Override
                        public void OnRemoteApiFinish(BasicResponse response) {
                            // The response may arrive after the user has left, so a finishing
                            // activity ignores it.
                            if (isFinishing()) {
                                return;
                            }
                            
                            dismissProgressDialog();

                            // Status 0 is treated as success. The list is then searched in order
                            // for the first plaza whose id equals mPlazaId. With ids A, B, C and a
                            // wanted id of B, mPlaza becomes B and the dialog appears; with D
                            // nothing matches and the failure path runs.
                            if (response.status == 0) {
                                InfoAPIPlazaList.InfoAPIPlazaListResponse resp = (InfoAPIPlazaList.InfoAPIPlazaListResponse) response;
                                boolean plazaFind = false;
                                for(Plaza plaza : resp.mList){
                                    if(plaza.getPlazaId().equals(mPlazaId)){
                                        mPlaza = plaza;
                                        plazaFind = true;
                                        break;
                                    }
                                }
                                if(!plazaFind){
                                    plazaFetchedFail();
                                } else {
                                    showUpdatePlazeDialog();
                                }
                            } else {
                                plazaFetchedFail();
                            }
                        }
                    });
            WandaRestClient.execute(api);
        }
    }

    /**
     * Single exit for every lookup failure: a short toast, then finish.
     */
    private void plazaFetchedFail(){
        Toast.makeText(OutsideLinkChangePlazaDialogActivity.this, R.string.outside_link_change_plaza_fail_msg, Toast.LENGTH_SHORT).show();
        finish();
    }
    
    private void showUpdatePlazeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_tip);
        // The plaza name is formatted into the message string.
        builder.setMessage(getString(R.string.outside_link_change_plaza_dialog_msg, mPlaza.getName()));
        builder.setPositiveButton(R.string.dialog_change,
                new DialogInterface.OnClickListener() {

                    // Sets the plaza on the remote model and shows the loading dialog. The
                    // activity stays open until the receiver gets the success or error broadcast.
                    public void onClick(DialogInterface dialog,
                            int whichButton) {
                        Global.getInst().mRemoteModel
                                .setCurrentPlaza(mPlaza);
                        showProgressDialog();
                    }
                });

        builder.setNegativeButton(R.string.dialog_cancel,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                            int whichButton) {
                        finish();
                    }
                });

        AlertDialog dialog = builder.show();
        // Touching outside does nothing, and back-key cancellation finishes through the listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }
    
    private void startChangePlaza() {

    }
    
    /**
     * On error the loading dialog is hidden and the activity closes without opening a next step.
     */
    private void changePlazaError() {
        dismissProgressDialog();
        finish();
    }
    
    private void changePlazaSuccess() {
        // If the next class is not Home, Home is started on its index tab first and the next
        // screen on top, so backing out of that screen lands on Home. If the next class is Home
        // itself, only one intent is started, with CLEAR_TOP so activities above an existing Home
        // are removed. If no activity matches, the error is printed and the screen still closes.
        if(mNextClass != null){
            try {
                Intent intent = new Intent(this, mNextClass);
                if (mNextClassBundle != null) {
                    intent.putExtras(mNextClassBundle);
                }
                
                if(!mNextClass.equals(Home.class)){
                    Intent HomeIntent = Home.buildIntent(this, R.id.rb_tab_index);
                    startActivity(HomeIntent);
                }else{
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                
                
                startActivity(intent);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        dismissProgressDialog();
        finish();
    }
    
    public class PlazaChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts that arrive while this activity is closing are ignored, so a success
            // cannot start the next screen twice.
            if (isFinishing()) {
                return;
            }

            String action = intent.getAction();

            if ("com.mirero.app.wanhui.CLEARCACHESTART".equals(action)) {
                startChangePlaza();
            } else if ("com.mirero.app.wanhui.CLEARCACHEERROR".equals(action)) {
                changePlazaError();
            } else if ("com.mirero.app.wanhui.CLEARCACHESUCCESS".equals(action)) {
                changePlazaSuccess();
            }
        }
    }
    
    /**
     * Builds the launch intent for a plaza id. An empty or null id shows a URL error toast and
     * returns a bare Intent with no component or extras.
     */
    public static final Intent buildIntent(Context context,
            String wpid) {

        Intent result;
        
        if(TextUtils.isEmpty(wpid)){
            Toast.makeText(context.getApplicationContext(), MainApp
                    .getInst().getApplicationContext().getString(R.string.url_is_error), Toast.LENGTH_SHORT).show();
            result = new Intent();
        } else {
            result = new Intent(context,
                    OutsideLinkChangePlazaDialogActivity.class);
            result.putExtra(INTENT_UPDATE_PLAZA_ID, wpid);
        }
        
        

        return result;
    }
    
    /**
     * Works like the two-argument form, but also stores the class name and bundle of the screen to
     * open after a successful switch. className must be resolvable by Class.forName.
     */
    public static Intent buildIntent(Context context, String wpid,
            String className, Bundle bundle) {
        Intent result;
        
        if(TextUtils.isEmpty(wpid)){
            Toast.makeText(context.getApplicationContext(), MainApp
                    .getInst().getApplicationContext().getString(R.string.url_is_error), Toast.LENGTH_SHORT).show();
            result = new Intent();
        } else {
            result = new Intent(context,
                    OutsideLinkChangePlazaDialogActivity.class);
            result.putExtra(INTENT_UPDATE_PLAZA_ID, wpid);
            result.putExtra(INTENT_EXTRA_NEXT_STEP, className);
            result.putExtra(INTENT_EXTRA_NEXT_STEP_PARAMS, bundle);
        }
        return result;
    }
}
