/*
 * Shows a confirmation dialog offering to switch the current plaza to one carried in the launching
 * intent, then waits on local broadcasts for the outcome of that switch. The title resource, an
 * optional message and a serialized plaza come from intent extras, and the plaza is decoded into
 * mPlaza, which the dialog's change button passes to the remote model. Choosing change or cancel
 * records a tip time in the default shared preferences. A receiver registered in onCreate and
 * removed in onDestroy handles the cache-clear start, success and error actions: success opens the
 * home tab, and error just closes the screen.
 */
package com.mirero.app.wanhui.assist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.util.PlazaUtil;

public class LocationChangePlazaDialogActivity extends Activity {

    /**
     * Plaza decoded from the launching intent. It is set once in showUpdatePlazaDialog and read by
     * the change button.
     */
    private Plaza mPlaza;
    private PlazaChangedReceiver mPlazaChangeReceiver;
    private LocalBroadcastManager mBroadcastManager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        showUpdatePlazaDialog();
        
        // The manager is taken from the application context, and the same instance must be used to
        // unregister in onDestroy.
        mBroadcastManager = LocalBroadcastManager.getInstance(MainApp
                .getInst().getApplicationContext());
        mPlazaChangeReceiver = new PlazaChangedReceiver();
        
        // Listens for the three cache-clear actions, which the receiver maps to the start, error
        // and success handlers below.
        IntentFilter plazafilter = new IntentFilter();
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESTART");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHESUCCESS");
        plazafilter.addAction("com.mirero.app.wanhui.CLEARCACHEERROR");
        mBroadcastManager.registerReceiver(mPlazaChangeReceiver, plazafilter);


    }
    
    private void showUpdatePlazaDialog() {
        Intent it = getIntent();
        // Falls back to the closest-plaza title resource when the caller supplies no title extra.
        int titleid = it.getIntExtra("change_plaza_dialog_title",
                R.string.closest_plaza_changed_dialog_title);
        String message = it.getStringExtra("change_plaza_dialog_message"); 
        mPlaza = PlazaUtil.unboxingPlaza(it.getStringExtra("change_plaza_dialog_plaza"));
        setTitle(titleid);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A null or empty message leaves the dialog with no body text.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // An empty plaza id means there is nothing to switch to, so the activity is asked to
        // finish.
        if (TextUtils.isEmpty(mPlaza.getPlazaId())) {
            finish();
        }

        builder.setPositiveButton(R.string.dialog_change,
                new DialogInterface.OnClickListener() {

                    // Change resets the stored tip time to 0 and makes mPlaza current. The
                    // activity is not finished here; it stays open until a cache-clear broadcast
                    // reaches the receiver.
                    public void onClick(DialogInterface dialog,
                            int whichButton) {
                        final SharedPreferences.Editor editor = PreferenceManager
                                .getDefaultSharedPreferences(
                                        getApplicationContext()).edit();
                        editor.putLong(
                                "closest_plaza_changed_tip_time", 0L);
                        editor.commit();
                        Global.getInst().mRemoteModel
                                .setCurrentPlaza(mPlaza);

                    }
                });

        builder.setNegativeButton(R.string.dialog_cancel,
                new DialogInterface.OnClickListener() {

                    // Cancel stores the current time in milliseconds as the tip time, then closes
                    // the screen.
                    public void onClick(DialogInterface dialog,
                            int whichButton) {
                        final SharedPreferences.Editor editor = PreferenceManager
                                .getDefaultSharedPreferences(
                                        getApplicationContext()).edit();
                        editor.putLong(
                                "closest_plaza_changed_tip_time", System
                                        .currentTimeMillis());
                        editor.commit();
                        finish();
                    }
                });

        AlertDialog dialog = builder.show();
        // Outside touches are ignored, while back-key cancellation still finishes the activity
        // through the listener below.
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
    
    private void changePlazaError() {
        finish();
    }
    
    /**
     * Opens Home on its index tab after a successful switch, then closes this dialog screen.
     */
    private void changePlazaSuccess() {
        Intent intent = Home.buildIntent(this,R.id.rb_tab_index);
        startActivity(intent);        
        finish();
    }
    
    public class PlazaChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts that arrive while the activity is closing are ignored, so a late success
            // cannot launch Home a second time.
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
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the receiver was created. The
        // manager used here is the same one that registered the receiver.
        if (mPlazaChangeReceiver != null) {
            mBroadcastManager.unregisterReceiver(mPlazaChangeReceiver);
        }
    }

}
