/*
 * Opens a screen that lists the stores for a coupon. The store list arrives as a JSON string
 * extra, which buildIntent sets. onCreate parses the extra through StoreListUtil, shows an error
 * toast and finishes when the list is null or empty, and keeps the list for getStoreList. A single
 * CouponStoreListFragment is placed in the fragment stub with no arguments. Pause and resume are
 * reported to the analytics agent.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.dao.Store;
import com.mirero.app.wanhui.fragment.CouponStoreListFragment;
import com.mirero.app.wanhui.model.util.StoreListUtil;
import com.mirero.uicomp.activity.FragmentGroupActivity;

import java.util.ArrayList;

public class CouponStoreListActivity extends FragmentGroupActivity {
    
    private static final String INTENT_COUPON_STORE_LIST = "coupon_store_list";
    
    private ArrayList<Store> mStoreList;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.fragment_stub);
        
        // With no extra, getStringExtra yields null, which goes straight to the parser.
        mStoreList = (ArrayList<Store>) StoreListUtil.getStoreList(getIntent()
                .getStringExtra(INTENT_COUPON_STORE_LIST));
        
        if (mStoreList == null || mStoreList.size() == 0) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.all_store_error), Toast.LENGTH_SHORT)
                    .show();
            // The return skips any later setup once the activity is finishing.
            finish();
            return;
        }
        
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        // Every index maps to the same fragment; initPrimaryFragment uses only index 0.
        return CouponStoreListFragment.class;
    }
    
    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // No arguments are passed, so the fragment has to obtain the stores some other way, such
        // as getStoreList.
        return null;
    }
    
    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fragment_stub;
    }
    
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }
    
    public static final Intent buildIntent(Context packageContext,
            String couponStoreJson) {
        Intent intent = null;
        intent = new Intent(packageContext, CouponStoreListActivity.class);
        
        if (TextUtils.isEmpty(couponStoreJson)) {
            // An empty JSON yields an intent with no store extra, so this activity shows its
            // empty-list handling.
            intent = new Intent(packageContext, CouponStoreListActivity.class);
        } else {
            intent.putExtra(INTENT_COUPON_STORE_LIST, couponStoreJson);
        }
        return intent;
    }
    
    public ArrayList<Store> getStoreList() {
        // Stays null until onCreate runs, and also after a failed parse.
        return mStoreList;
    }
}
