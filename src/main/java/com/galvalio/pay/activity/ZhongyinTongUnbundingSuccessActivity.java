/*
 * Shows the confirmation page after a card is unbound. It hosts
 * ZhongyinTongUnbundingSuccessFragment with the intent extras as arguments and replaces the left
 * side of the title bar with a plain text view.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongUnbundingSuccessFragment;

/**
 * @Title: ZhongyinTongUnbundingSuccessActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 解绑成功
 */
public class ZhongyinTongUnbundingSuccessActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // Title comes from a fixed string resource.
        return getString(R.string.zyt_unbunding_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        // Runs after the fragment is shown, replacing the title's left view that the base class
        // set up.
        setupTitleView();
    }
    
    private void initFragment() {
        mainFragment = (BaseFragment) Fragment.instantiate(ZhongyinTongUnbundingSuccessActivity.this, 
            ZhongyinTongUnbundingSuccessFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }
    
    /**
     * 
     * @param context
     */
    public static void start(Context context) {
        // start puts no extras in the intent, so the fragment's arguments from
        // getIntent().getExtras() are null.
        Intent intent = new Intent(context, ZhongyinTongUnbundingSuccessActivity.class);
        if (!(context instanceof Activity)) {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    
    private void setupTitleView() {
        // The view is inflated without a parent, so layout parameters from the root of
        // title_text_view are not applied until setLeftTitleView attaches it.
        setLeftTitleView(getLayoutInflater().inflate(R.layout.title_text_view, null));
    }
}
