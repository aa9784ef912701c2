/*
 * Hosts the gold-rights web page: onCreate adds a right title view and shows a GoldRightFragment.
 * Back presses go to that fragment first, so web page history is unwound before the activity
 * itself closes.
 */
package com.galvalio.pay.sub.goldright.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.goldright.fragment.GoldRightFragment;
import com.galvalio.pay.sub.main.util.TitleViewUtils;

/**
 * @Description 黄金权益
 */
public class GoldRightActivity extends FFPayBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightTitleView(TitleViewUtils.createRightView(this));
        // contentFragment is a field inherited from the base activity, so onBackPressed has to
        // cast it back to GoldRightFragment.
        contentFragment = (GoldRightFragment)Fragment.instantiate(this,
                GoldRightFragment.class.getName(), null);
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.gold_right);
    }

    @Override
    public void onBackPressed() {
        // Falls back to the default back behaviour when there is no fragment, when it is not
        // attached, or when handleBack reports that it did not go back in the page.
        if(contentFragment == null || !contentFragment.isAdded() || !((GoldRightFragment) contentFragment).handleBack()) {
            super.onBackPressed();
        }
    }
}
