/*
 * Hosts the KTV home screen: a home fragment in the first stub and, once a store is known, a store
 * list fragment in the second. The secondary fragment is not created at start-up. Instead,
 * initKtvStoreList either hands a new store id to the existing list fragment or creates that
 * fragment. mStoreId is shared between initKtvStoreList and getSecondaryFragmentArguments, which
 * falls back to the current store in KtvGlobal's remote model.
 */
package com.mirero.app.ktv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.fragment.KtvHomeFragment;
import com.mirero.app.ktv.fragment.KtvStoreListFragment;
import com.mirero.app.ktv.model.KtvGlobal;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.KtvStore;
import com.mirero.uicomp.activity.FragmentGroupActivity;

public class KtvHome extends FragmentGroupActivity {

    private String mStoreId;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ktv_home);
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(
            int fragmentId) {
        return KtvHomeFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int currentFragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub1;
    }

    @Override
    protected void initSecondaryFragment() {
        // the store list is shown later through initKtvStoreList
    }
    
    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(
            int fragmentId) {
        return KtvStoreListFragment.class;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int currentFragmentId) {
        // Falls back to the model's current store only when no id has been set, and caches that id
        // in mStoreId. If there is no current store either, IllegalArgumentException is thrown and
        // the fragment cannot be built.
        if (TextUtils.isEmpty(mStoreId)) {
            KtvStore store = KtvGlobal.getInst().mRemoteModel.getCurrentKtvStore();
            if (store == null) {
                throw new IllegalArgumentException();
            }
            mStoreId = store.getStoreId();
        }
        Bundle bundle = new Bundle();
        bundle.putString("storeId", mStoreId);
        return bundle;
    }

    @Override
    protected int getSecondaryFragmentStubId(int fragmentId) {
        return R.id.fragment_stub2;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, KtvHome.class);
    }

    public void initKtvStoreList(String storeId) {
        // The id is stored first, so a newly created fragment receives it through
        // getSecondaryFragmentArguments.
        mStoreId = storeId;
        // An existing store list fragment is updated in place instead of being replaced.
        if (mCurrentSecondaryFragment != null && (mCurrentSecondaryFragment instanceof KtvStoreListFragment)) {
            KtvStoreListFragment fragment = (KtvStoreListFragment) mCurrentSecondaryFragment;
            fragment.changeKtvStore(storeId);
        } else {
            switchSecondaryFragment(0);
        }
    }
}
