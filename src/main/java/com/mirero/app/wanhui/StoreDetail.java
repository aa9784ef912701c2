/*
 * Shows one store. A StoreDetailFragment sits in the list header, and below it the store's
 * activity, coupon or product list is chosen with a radio group in the same header. Both kinds of
 * fragment get the same bundle, which holds the "storeId" extra. initPrimaryFragment does nothing,
 * so a primary list appears only after onCheckedChanged passes a checked radio id to
 * switchPrimaryFragment.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.StoreActivityList;
import com.mirero.app.wanhui.fragment.StoreCouponList;
import com.mirero.app.wanhui.fragment.StoreDetailFragment;
import com.mirero.app.wanhui.fragment.StoreProductList;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class StoreDetail extends FragmentGroupActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The same instance is returned to the primary and secondary fragments and to getBundle
     * callers.
     */
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_store);
        RefreshableListView refreshListView = (RefreshableListView) findViewById(R.id.refreshable_list);
        ViewGroup headView = (ViewGroup) LayoutInflater.from(StoreDetail.this).inflate(
                R.layout.listheader_store_detail, null);
        RadioGroup radioGroup = (RadioGroup) headView.findViewById(R.id.rg_listheader_store);
        radioGroup.setOnCheckedChangeListener(this);
        // The header, which holds both the radio group and the secondary fragment's container, is
        // added to the list's inner view.
        refreshListView.getRefreshableView().addHeaderView(headView);
        // The field is null on every new instance, so this block always runs here and copies
        // storeId, or null if the extra is missing.
        if (mBundle == null) {
            mBundle = new Bundle();
            Intent intent = getIntent();
            mBundle.putString("storeId", intent.getStringExtra("storeId"));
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
        Class<? extends Fragment> clazz;
        // The radio button ids map to fragment classes. Any other id throws, such as -1 if the
        // group's check is cleared.
        if (fragmentId == R.id.rb_activity) {
            clazz = StoreActivityList.class;
        } else if (fragmentId == R.id.rb_coupon) {
            clazz = StoreCouponList.class;
        } else if (fragmentId == R.id.rb_product) {
            clazz = StoreProductList.class;
        } else {
            throw new IllegalArgumentException();
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return mBundle;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.refreshable_list;
    }

    @Override
    protected void initPrimaryFragment() {
    }

    public Bundle getBundle() {
        return mBundle;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchPrimaryFragment(checkedId);
    }

    @Override
    protected void initSecondaryFragment() {
        // Id 0 is passed only because the secondary methods ignore it.
        switchSecondaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int stubId) {
        return StoreDetailFragment.class;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int stubId) {
        // getPrimaryFragmentArguments ignores its id, so this returns the shared storeId bundle.
        return getPrimaryFragmentArguments(R.id.rb_activity);
    }

    @Override
    protected int getSecondaryFragmentStubId(int stubId) {
        // The secondary fragment's container lies inside the inflated list header.
        return R.id.ll_listheader_container;
    }

    public static final Intent buildIntent(Context context, String storeId) {
        Intent intent = new Intent(context, StoreDetail.class);
        // Writes the extra under the same "storeId" key that onCreate reads.
        intent.putExtra("storeId", storeId);
        return intent;
    }

}
