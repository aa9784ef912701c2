package com.galvalio.o2o.business.illegalpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.illegalpay.fragment.IllegalTabFragment;

/**
 * The untreated and processed fines of the user's cars (or of the car just queried when logged out), under the car pager.
 */
public class IllegalTabActivity extends GalvalioBaseAsyncActivity {

    public static void launch(Context context) {
        open(context, IllegalTabActivity.class, new Bundle());
    }

    public static void launchWithCar(Context context, String carNumber, String engineNo, String bodyFrame) {
        Bundle extras = new Bundle();
        extras.putString("carName", carNumber);
        extras.putString("engineNum", engineNo);
        extras.putString("bodyFrameNum", bodyFrame);
        open(context, IllegalTabActivity.class, extras);
    }

    /** The car pages answer with request code 10 (IllegalTabFragment reloads the cars). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        contentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /** Leaving asks a logged-out user whether to save the car (IllegalTabFragment.exitWithConfirm). */
    @Override
    public void onBackPressed() {
        ((IllegalTabFragment) contentFragment).exitWithConfirm();
    }

    static void open(Context context, Class<?> page, Bundle extras) {
        Intent intent = new Intent(context, page);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras become the fragment's arguments unchanged.
        contentFragment = (BaseFragment) Fragment.instantiate(this, IllegalTabFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }
}
