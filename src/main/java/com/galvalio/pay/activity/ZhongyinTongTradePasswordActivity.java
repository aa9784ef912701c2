/*
 * Shows the trade password page in a dialog-style layout. A fragment starts it for a result with a
 * virtual card number. initFragment builds ZhongyinTongTradePasswordFragment from the intent
 * extras, and showFragment places it into R.id.dialog_container without a back stack entry.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongTradePasswordFragment;

/**
 * @Title: ZhongyinTongTradePasswordActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 交易密码
 */
public class ZhongyinTongTradePasswordActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // An empty title is returned for this page.
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showFragment puts the pages into dialog_container
        setContentView(R.layout.zhongyintong_dialog_activity);
        // Must follow setContentView, since showFragment replaces into R.id.dialog_container from
        // that layout.
        initFragment();
    }
    
    private void initFragment() {
        // The extras reach the fragment twice, here and through setArguments in showFragment. The
        // fragment is not yet added, so the second call is allowed.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongTradePasswordFragment.class.getName(), getIntent().getExtras());
        // false means this page is not on the back stack, so "trade_pwd_tag" goes unused here.
        showFragment(mainFragment, "trade_pwd_tag", getIntent().getExtras(), false);
    }
    
    /**
     * 
     * @param main
     * @param cardNumber
     * @param requestCode
     */
    public static void start(Fragment main, String cardNumber, int requestCode) {
        // main must be attached to an activity; getActivity supplies the context.
        Intent intent = new Intent(main.getActivity(), ZhongyinTongTradePasswordActivity.class);
        // The fragment reads the card under "virtual_card_number".
        intent.putExtra("virtual_card_number", cardNumber);
        // The result returns to main's onActivityResult with requestCode.
        main.startActivityForResult(intent, requestCode);
    }
    
    /**
     * 切换fragment
     * @param fragment
     * @param tag
     * @param bundle
     * @param addToBackStack
     */
    public void showFragment(Fragment fragment, String tag, Bundle bundle, boolean addToBackStack) {
        // A finishing activity gets no new transaction.
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            // check arguments first
            if (bundle != null) {
                // A null bundle keeps the fragment's existing arguments.
                fragment.setArguments(bundle);
            }
            // replace clears dialog_container before adding this fragment.
            trans.replace(R.id.dialog_container, fragment);
            
            if (addToBackStack) {
                // Only taken when addToBackStack is true, which initFragment never passes.
                trans.addToBackStack(tag);
            }
            // Committing on a destroyed activity is skipped.
            if (!isDestroyed()) {
                // A plain commit would throw after the state is saved; this variant commits
                // anyway, and the change may be lost on state restore.
                trans.commitAllowingStateLoss();            	
            }
        }
    }
}
