/*
 * Hosts the login screen, which carries the 12306 name, as a single fragment that receives the
 * launching Intent's extras as its arguments. The static helpers start it from an Activity, a
 * Fragment or a non-Activity Context. Most of them use request code 39 so the caller's
 * onActivityResult can recognise the return. startWithCredentials also passes a prefilled account
 * and an encoded password to the fragment through those extras.
 */
package com.galvalio.o2o.business.trainticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trainticket.fragment.TrainTicket12306LoginFragment;
import com.galvalio.o2o.business.trainticket.utils.TrainUtils;

/**
 * 
 * 火车票登录12306的页面
 */
public class TrainTicket12306LoginActivity extends GalvalioBaseAsyncActivity{
    
    private TrainTicket12306LoginFragment fragment;

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.train_12306_login_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent extras become the fragment's arguments; this is how the account and password
        // from startWithCredentials reach it.
        fragment = (TrainTicket12306LoginFragment) Fragment.instantiate(this, TrainTicket12306LoginFragment.class.getName(),
                getIntent().getExtras());
        // The base activity works on mContentFragment, so it must be assigned before
        // addContentFragment.
        mContentFragment = fragment;
        addContentFragment(mContentFragment);
    }
    
    /**
     * 跳转到12306登录页面
     * 
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TrainTicket12306LoginActivity.class);
        // An Activity context is routed to startForResult, which builds its own Intent, so the one
        // created above is used only on the non-Activity branch.
        if(context instanceof Activity) {
            startForResult((Activity)context);
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context; no result comes back on this path.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    
    /**
     * 跳转到12306登录页面
     * 
     * @param activity
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, TrainTicket12306LoginActivity.class);
        activity.startActivityForResult(intent, 39);
    }
    
    /**
     * 跳转到12306登录页面
     * 
     * @param fragment
     */
    public static void startFromFragment(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), TrainTicket12306LoginActivity.class);
        // Starting through the fragment sends the result to that fragment's onActivityResult, not
        // only to its activity.
        fragment.startActivityForResult(intent, 39);
    }
    
    /**
     * 跳转到12306登录页面
     * 
     * @param fragment
     */
    public static void startWithCredentials(Fragment fragment, String account, String pwd ) {
        Intent intent = new Intent(fragment.getActivity(), TrainTicket12306LoginActivity.class);
        intent.putExtra("TRAIN_12306_ACCOUNT", account);
        // Only the encoded password goes into the Intent; the fragment reads both values back
        // through its arguments under these two keys.
        intent.putExtra("TRAIN_12306_PWD", TrainUtils.encodePassword(pwd));
        fragment.startActivityForResult(intent, 39);
    }
    
}
