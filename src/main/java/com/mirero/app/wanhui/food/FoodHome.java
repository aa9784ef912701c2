/*
 * Builds the food home tab. A refreshable list carries a header with a radio tab bar. Checking a
 * tab swaps the primary fragment among the coupon, deal, store and activity lists, while
 * FoodAdvertise fills the banner slot as the secondary fragment. The selected tab is kept in
 * mSwitchIndex. It starts from the host Home activity, is updated on every check, and is
 * re-applied on each resume, with the store tab as the fallback. refreshHeaderData reloads the
 * banner on demand.
 */
package com.mirero.app.wanhui.food;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.food.fragment.ActivityList;
import com.mirero.app.wanhui.food.fragment.CouponList;
import com.mirero.app.wanhui.food.fragment.DealList;
import com.mirero.app.wanhui.food.fragment.FoodAdvertise;
import com.mirero.app.wanhui.food.fragment.StoreList;
import com.mirero.uicomp.fragment.FragmentGroup;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class FoodHome extends FragmentGroup implements RadioGroup.OnCheckedChangeListener {
    /**
     * The tab constants are the radio button view ids themselves, so the checked id reported by
     * the group doubles as the fragment id given to getPrimaryFragmentClass.
     */
    public static final int TAB_COUPON = R.id.rb_tab_coupon;

    public static final int TAB_DEAL = R.id.rb_tab_deal;

    public static final int TAB_STORE = R.id.rb_tab_store;

    public static final int TAB_ACTIVITY = R.id.rb_tab_activity;

    private RadioGroup mTab;

    private int mSwitchIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_food, null);

        View headView = inflater.inflate(R.layout.listheader_food, null);
        RefreshableListView refreshableView = (RefreshableListView) view
                .findViewById(R.id.refreshable_list);
        refreshableView.getRefreshableView().addHeaderView(headView);
        // The tab bar lives in the list header, so it is looked up in headView rather than in the
        // fragment's root view.
        mTab = (RadioGroup) headView.findViewById(R.id.rg_tab_bar);
        mTab.setOnCheckedChangeListener(this);
        // The cast requires the host activity to be Home; any other host throws ClassCastException
        // here.
        mSwitchIndex = ((Home) getActivity()).getTabFoodIndex();
        return view;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // Any stored value that is not one of the four tab ids falls back to the store tab.
        if ((mSwitchIndex == R.id.rb_tab_coupon)
                || (mSwitchIndex == R.id.rb_tab_deal)
                || (mSwitchIndex == R.id.rb_tab_store)
                || (mSwitchIndex == R.id.rb_tab_activity))
            checkTab(mSwitchIndex);
        else
            checkTab(TAB_STORE);
    }

    @Override
    protected void initPrimaryFragment() {
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        switch (fragmentId) {
            case TAB_COUPON:
                return CouponList.class;

            case TAB_STORE:
                return StoreList.class;

            case TAB_DEAL:
                return DealList.class;

            case TAB_ACTIVITY:
                return ActivityList.class;

            default:
                // Any id other than the four tab ids has no fragment class and is rejected.
                throw new IllegalStateException();
        }
    }

    public void checkTab(int index) {
        RadioButton b = (RadioButton) mTab.findViewById(index);
        // An id not found under the tab bar is ignored. Checking an unchecked button makes the
        // group call onCheckedChanged, which performs the switch.
        if (b != null) {
            if (!b.isChecked()) {
                b.setChecked(true);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchPrimaryFragment(checkedId);
        // Remembered so the next onResume re-checks this same tab.
        mSwitchIndex = checkedId;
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
    protected void initSecondaryFragment() {
        switchSecondaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int fragmentId) {
        return FoodAdvertise.class;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getSecondaryFragmentStubId(int fragmentId) {
        return R.id.fl_banner_container;
    }
    
    public void refreshHeaderData() {
        // Only a FoodAdvertise banner is reloaded; the instanceof test also skips the call while
        // no secondary fragment exists.
        if(mCurrentSecondaryFragment != null && mCurrentSecondaryFragment instanceof FoodAdvertise) {
            ((FoodAdvertise)mCurrentSecondaryFragment).loadData(true, false, false, false);
        }
    }

}
