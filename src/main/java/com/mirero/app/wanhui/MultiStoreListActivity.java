/*
 * Shows a list of stores received as a JSON string in an intent extra. onCreate parses the string
 * with StoreListUtil and keeps the result, which other code reads through getStoreList. If the
 * list is null or empty, it shows an error toast and finishes. The single hosted fragment is
 * CouponStoreListFragment.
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

public class MultiStoreListActivity extends FragmentGroupActivity {

    private static final String INTENT_COUPON_STORE_LIST = "coupon_store_list";
    private ArrayList<Store> mStoreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        // The cast assumes getStoreList returns an ArrayList. A null or empty result triggers the
        // toast and finish below.
        mStoreList = (ArrayList<Store>) StoreListUtil
                .getStoreList(getIntent().getStringExtra(INTENT_COUPON_STORE_LIST));
        if (mStoreList == null || mStoreList.size() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.all_store_error),
                    Toast.LENGTH_SHORT).show();
            finish();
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
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        // fragmentId is ignored, so this one fragment class is used for any id.
        return CouponStoreListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initPrimaryFragment() {
        // The id 0 has no meaning, because the fragment methods above ignore it.
        switchPrimaryFragment(0);
    }

    public static final Intent buildIntent(Context context, String storeListJson) {
        Intent intent = new Intent(context, MultiStoreListActivity.class);
        // For an empty or null JSON string this returns a bare Intent with no target class and no
        // extra, instead of one for this activity.
        if (TextUtils.isEmpty(storeListJson)) {
            intent = new Intent();
        } else {
            intent.putExtra(INTENT_COUPON_STORE_LIST, storeListJson);
        }
        return intent;
    }

    public ArrayList<Store> getStoreList() {
        return mStoreList;
    }

}
