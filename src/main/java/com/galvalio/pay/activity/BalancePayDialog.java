/*
 * Shows the balance payment dialog as a full activity with no title bar and no swipe-back, and
 * hands all launch extras to BalancePayDialogFragment as its arguments.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.BalancePayDialogFragment;

/**
 * 余额支付弹框界面
 */
public class BalancePayDialog extends GalvalioBaseActivity {
    private BalancePayDialogFragment balancePayFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        balancePayFragment = (BalancePayDialogFragment) Fragment.instantiate(this, BalancePayDialogFragment.class.getName(), args);
        showFragment(balancePayFragment);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.pay2_activity_layout;
    }
    
    @Override
    public boolean hasTitleBar() {
        return false;
    }
    
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
    
    @Override
    public void onBackPressed() {
        // The normal back handling runs first; then the fragment is told that the payment was
        // cancelled. The fragment is set in onCreate, so this notice follows every back press on a
        // created screen.
        super.onBackPressed();
        if (balancePayFragment != null) {
            balancePayFragment.notifyPayCancelled();
        }
    }
}
