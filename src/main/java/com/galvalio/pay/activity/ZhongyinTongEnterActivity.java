/*
 * Hosts whichever fragment class the launching intent names under "fragment_name", defaulting to
 * ZhongyinTongEnterFragment, and swaps in the virtual card detail fragment when asked. start and
 * buildIntent put the fragment name, title and arguments into the intent. onCreate and onNewIntent
 * both route through refreshFragment, which reads them back. A local broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, replaces the page with the card detail
 * fragment carrying fresh card data. onActivityResult handles the face detection result under
 * request code 1010 and, on code "100", moves on to setting the pay password.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongEnterFragment;
import com.galvalio.pay.fragment.ZhongyinTongVirtualCardDetailFragment;
import com.galvalio.pay.model.ZhongyinTongBaseDataModel;
import com.mirero.base.utils.ToastUtils2;

/**
 * @Title: ZhongyinTongEnterActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 入口Activity
 */
public class ZhongyinTongEnterActivity extends GalvalioBaseAsyncActivity {
    
    /**
     * Listens only for "action_refresh_card_status" on the LocalBroadcastManager, so global
     * sendBroadcast calls never reach it.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_refresh_card_status".equals(action)) {
                // If the sender left out "zyt_base_data", this is null and the detail fragment
                // still gets built, with a null entry in its arguments.
                ZhongyinTongBaseDataModel.Data cardStatus = 
                        (ZhongyinTongBaseDataModel.Data)intent.getSerializableExtra("zyt_base_data");
                
                Bundle bundle = new Bundle();
                bundle.putSerializable("zyt_base_data", cardStatus);
                // Overwrites the inherited mainFragment, so later refreshFragment calls compare
                // the intent's fragment name against the detail fragment class.
                mainFragment = (BaseFragment)Fragment.instantiate(ZhongyinTongEnterActivity.this, 
                        ZhongyinTongVirtualCardDetailFragment.class.getName(), bundle);
                displayFragment(mainFragment);
            }
        }
    };
    
    @Override
    public void onBackPressed() {
        // getInt returns 0 when "zyt_fragment_from" is absent, so only an explicit 5 takes the
        // first branch.
        Bundle args = getIntent().getBundleExtra("fragment_args");
        if (args != null) {
            // A value of 5 makes the first back press show the card detail page, built from the
            // same arguments, instead of closing the activity.
            if (args.getInt("zyt_fragment_from") == 5) {
                mainFragment = (BaseFragment)Fragment.instantiate(ZhongyinTongEnterActivity.this, 
                        ZhongyinTongVirtualCardDetailFragment.class.getName(), args);
                displayFragment(mainFragment);
                // Resetting the marker to 0 makes the next back press fall through to finish.
                args.putInt("zyt_fragment_from", 0);
                // Writing the bundle back into the intent keeps the reset for later getIntent
                // reads, including after onNewIntent replaces nothing.
                getIntent().putExtra("fragment_args", args);
            } else {
                // 正常情况下处理方式照常处理
                finish();
            }
        } else {
            // 正常情况下处理方式照常处理
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver is not left attached to the
        // local broadcast manager after the activity is gone.
        unregisterRefreshReceiver();
    }
    
    private void registerRefreshReceiver() {
        if (refreshReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_refresh_card_status");
            // The filter holds one action, matching the only action onReceive acts on.
            LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
        }
    }
    
    private void unregisterRefreshReceiver() {
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        }
    }
    
    @Override
    protected String getPageTitle() {
        return "";
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before refreshFragment, because initFragmentFromIntent and
        // onBackPressed read their extras through getIntent.
        setIntent(intent);
        refreshFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the first fragment is shown, so a refresh broadcast
        // sent while the page builds is not missed.
        registerRefreshReceiver();
        refreshFragment();
    }

    private void refreshFragment() {
        // The fragment is only redisplayed when initFragmentFromIntent built a new one. For a new
        // intent naming the class already shown, it returns false and the current page stays as it
        // is.
        if (initFragmentFromIntent()) {
            displayFragment(mainFragment);
        }
    }
    
    /**
     * 
     * @param context
     * @param className
     * @param title
     * @param extras
     */
    public static void launch(Context context, String className, String title, Bundle extras) {
        // Delegates to start, which ignores a null context.
        start(context, className, title, extras);
    }

    /** The intent start sends, for callers that launch it themselves. */
    public static Intent buildIntent(Context context, String className, String title, Bundle extras) {
        Intent intent = new Intent(context, ZhongyinTongEnterActivity.class);
        // A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These three keys are the ones initFragmentFromIntent and onBackPressed read back.
        intent.putExtra("fragment_name", className);
        intent.putExtra("fragment_title", title);
        intent.putExtra("fragment_args", extras);
        return intent;
    }

    public static void start(Context context, String className, String title, Bundle extras) {
        // A null context makes start a no-op instead of a crash.
        if (context != null) {
            Intent intent = new Intent(context, ZhongyinTongEnterActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("fragment_name", className);
            intent.putExtra("fragment_title", title);
            intent.putExtra("fragment_args", extras);
            context.startActivity(intent);
        }
    }
    
    private boolean initFragmentFromIntent() {
        boolean needShow = false;
        String fragmentName = getIntent().getStringExtra("fragment_name");
        // A missing or empty name falls back to the entry fragment, so a bare intent still shows a
        // page.
        if (TextUtils.isEmpty(fragmentName)) {
            fragmentName = ZhongyinTongEnterFragment.class.getName();
        }
        // Matches by class name only. For example, if the detail fragment is showing and a new
        // intent names the detail fragment with other arguments, the old instance and its
        // arguments are kept.
        if (mainFragment != null && mainFragment.getClass().getName().equals(fragmentName)) {
            needShow = false;
        } else {
            needShow = true;
            String titleText = getIntent().getStringExtra("fragment_title");
            if (!TextUtils.isEmpty(titleText)) {
                // The title is applied only when given, and only when a new fragment is built.
                setTitle(titleText);
            }
            mainFragment = (BaseFragment)Fragment.instantiate(this, fragmentName,
                    getIntent().getBundleExtra("fragment_args"));
        }
        return needShow;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1010 == requestCode) {
            // 功能：人脸检测判断
            if (Activity.RESULT_OK == resultCode) {
                // Reads the SDK response code; RESULT_OK is assumed to carry a data intent here.
                String code = data.getStringExtra("sdkResponseCode");
                if ("100".equals(code)) {
                    // The application context is passed, so start adds FLAG_ACTIVITY_NEW_TASK.
                    // This screen then finishes so it is not returned to.
                    ZhongyinTongSetPayPasswordActivity.start(getApplicationContext());
                    finish();
                } else if ("101".equals(code)) {
                    ToastUtils2.show(R.string.face_detect_wrong_params);
                } else if ("102".equals(code)) {
                    ToastUtils2.show(R.string.face_detect_auth_fail);
                } else if ("103".equals(code)) {
                    ToastUtils2.show(R.string.face_detect_fail);
                } else {
                    ToastUtils2.show(R.string.face_detect_unknown_error);
                }
            } else if (Activity.RESULT_CANCELED == resultCode) {
                // A cancelled face check closes the screen; result codes other than OK and cancel
                // are ignored.
                finish();
            }
        }
    }
}
