/*
 * Shows one store's detail page. A refreshable list has a header view that holds
 * StoreDetailFragment in ll_listheader_container and a radio tab bar. Checking a tab puts the
 * activity, coupon or deal list into refreshable_list as the primary fragment. Both the header
 * fragment and every tab fragment get the same mBundle, which carries the store id from the
 * launching intent. Nothing checks a tab in onCreate, so a tab list appears only after
 * initListFragment or a user tap. The title-bar back button closes the screen.
 */
package com.mirero.app.wanhui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.food.fragment.StoreActivityList;
import com.mirero.app.wanhui.food.fragment.StoreCouponList;
import com.mirero.app.wanhui.food.fragment.StoreDealList;
import com.mirero.app.wanhui.food.fragment.StoreDetailFragment;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class StoreDetail extends FragmentGroupActivity implements                                                              
                      View.OnClickListener,
                      RadioGroup.OnCheckedChangeListener {

    private Bundle mBundle;

    private LayoutInflater mInflater;

    private RadioGroup mTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        setContentView(R.layout.detail_store_food);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.restaurant_detail);
        ImageButton btnLeftBtn = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeftBtn.setVisibility(View.VISIBLE);
        btnLeftBtn.setOnClickListener(this);

        RefreshableListView refreshableList = (RefreshableListView) findViewById(R.id.refreshable_list);
        View headView = mInflater.inflate(R.layout.listheader_store_food, null);
        refreshableList.getRefreshableView().addHeaderView(headView);
        
        mTab = (RadioGroup) headView.findViewById(R.id.rg_tab_bar);
        mTab.setOnCheckedChangeListener(this);
        // On a new instance mBundle is still null, so the store id is copied in from the intent; a
        // missing extra stores null.
        if (mBundle == null) {
            mBundle = new Bundle();
            Intent intent = getIntent();
            // The key is "storeId", matching buildIntent below. It is not
            // AbstractDishes.INTENT_EXTRA_STORE_ID, which is "storeid", so the two cannot be
            // swapped.
            mBundle.putString("storeId",
                    intent.getStringExtra("storeId"));
        }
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
    protected int getPrimaryFragmentStubId(int fragmentId) {
        return R.id.refreshable_list;
    }

    @Override
    protected void initPrimaryFragment() {
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        switch (fragmentId) {
            case R.id.rb_tab_activity:
                return StoreActivityList.class;

            case R.id.rb_tab_coupon:
                return StoreCouponList.class;

            case R.id.rb_tab_deal:
                return StoreDealList.class;

            default:
                // Any checked id other than these three tab ids throws.
                throw new IllegalStateException();
        }
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        // Every tab id gets this one Bundle instance rather than a new one per fragment.
        return mBundle;
    }

    public void initListFragment(int id) {
        // Checking through the group triggers onCheckedChanged, which switches the primary
        // fragment to the list for id.
        mTab.check(id);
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
        switchSecondaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int fragmentId) {
        return StoreDetailFragment.class;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int fragmentId) {
        // The header fragment reuses the primary bundle; the tab id passed here is ignored by
        // getPrimaryFragmentArguments.
        return getPrimaryFragmentArguments(R.id.rb_tab_coupon);
    }

    @Override
    protected int getSecondaryFragmentStubId(int fragmentId) {
        return R.id.ll_listheader_container;
    }

    public static final Intent buildIntent(Context context, String storeId) {
        Intent intent = new Intent(context, StoreDetail.class);
        // Must stay the same key that onCreate reads into mBundle.
        intent.putExtra("storeId", storeId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            this.finish();
        }
    }

}
