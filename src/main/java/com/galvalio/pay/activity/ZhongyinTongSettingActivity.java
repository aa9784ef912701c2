/*
 * Shows the virtual card settings page inside its own layout. A fragment starts it for a result
 * with the card number and optionally the card name. initFragment builds
 * ZhongyinTongSettingFragment from the intent extras, and showFragment places it into
 * R.id.fragment_container with a back stack entry. showFragment is public, so further pages can
 * replace the current one in the same container.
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
import com.galvalio.pay.fragment.ZhongyinTongSettingFragment;

/**
 * @Title: ZhongyinTongSettingActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 银通宝虚拟卡设置
 */
public class ZhongyinTongSettingActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // An empty title is returned for this page.
        return "";
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showFragment puts the pages into fragment_container
        setContentView(R.layout.zhongyintong_fragment_activity);
        // The layout must be set before initFragment, because showFragment needs
        // R.id.fragment_container to exist.
        initFragment();
    }
    
    private void initFragment() {
        // The extras are applied twice: once here at creation and again through setArguments in
        // showFragment. This is harmless because the fragment is not yet added.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongSettingFragment.class.getName(), getIntent().getExtras());
        // Passing true records this first page on the back stack under "settings_tag".
        showFragment(mainFragment, "settings_tag", getIntent().getExtras(), true);
    }
    
    /**
     * 
     * @param main
     * @param cardNumber
     * @param requestCode
     */
    public static void startForResult(Fragment main, String cardNumber, String cardName, int requestCode) {
        // main must be attached to an activity; the result returns to main's onActivityResult with
        // requestCode.
        Intent intent = new Intent(main.getActivity(), ZhongyinTongSettingActivity.class);
        intent.putExtra("virtual_card_number", cardNumber);
        // The card name goes under "virtual_card_name", a key start does not set.
        intent.putExtra("virtual_card_name", cardName);
        main.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment main, String cardNumber, int requestCode) {
        // Carries only the card number, so the fragment finds no "virtual_card_name".
        Intent intent = new Intent(main.getActivity(), ZhongyinTongSettingActivity.class);
        intent.putExtra("virtual_card_number", cardNumber);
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
                // A null bundle leaves any arguments the fragment already has untouched.
                fragment.setArguments(bundle);
            }
            // replace removes whatever fragment is in fragment_container before adding this one.
            trans.replace(R.id.fragment_container, fragment);
            
            if (addToBackStack) {
                // When addToBackStack is false, the tag is not used.
                trans.addToBackStack(tag);
            }
            // Committing on a destroyed activity is skipped.
            if (!isDestroyed()) {
                // commitAllowingStateLoss avoids the exception a plain commit throws after the
                // state has been saved, at the cost that this change can be lost if the state is
                // restored.
                trans.commitAllowingStateLoss();            	
            }
        }
    }
}
