/*
 * Hosts the coupon and activity lists of one KTV store and switches between them with a radio
 * group placed as a list header. The store id comes from the fragment arguments; the child lists
 * get no arguments and instead read it back through getStoreId when their views are created.
 * Checking a radio button maps its id to a child class through getPrimaryFragmentClass and logs an
 * analytics event. changeKtvStore stores the new id and forwards it to whichever child is current.
 */
package com.mirero.app.ktv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.fragment.FragmentGroup;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class KtvStoreListFragment extends FragmentGroup implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * Argument key under which the store id must be supplied; onCreateView reads it.
     */
    public static final String INTENT_EXTRA_STORE_ID = "storeId";

    /**
     * Radio button ids double as the content ids passed to switchPrimaryFragment.
     */
    public static final int TAB_STORE_COUPON = R.id.rb_tab_store_coupon;

    public static final int TAB_STORE_ACTIVITY = R.id.rb_tab_store_activity;

    private RadioGroup mTab;

    private String mKtvId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_activity,
                null);
        View headerView = inflater.inflate(
                R.layout.ktv_listheader_home_list, null);
        RefreshableListView listView = (RefreshableListView) rootView
                .findViewById(R.id.refreshable_list);
        // The tab bar sits in a header passed as not selectable, so taps on it do not act as item
        // clicks.
        listView.getRefreshableView().addHeaderView(headerView, null, false);
        mTab = (RadioGroup) headerView.findViewById(R.id.rg_tab_bar);
        mTab.setOnCheckedChangeListener(this);
        // getArguments must be set before this fragment is shown, otherwise this line throws.
        mKtvId = this.getArguments().getString(INTENT_EXTRA_STORE_ID);
        return rootView;
    }

    @Override
    protected void initPrimaryFragment() {
        // The coupon tab is the one shown first.
        switchPrimaryFragment(TAB_STORE_COUPON);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(
            int fragmentContentId) {
        Class<? extends Fragment> primaryFragmentClass = null;
        switch (fragmentContentId) {
        case TAB_STORE_COUPON:
                primaryFragmentClass = KtvStoreCouponList.class;
                break;
        case TAB_STORE_ACTIVITY:
                primaryFragmentClass = KtvStoreActivityList.class;
                break;
        default:
                // Only the two tab ids are valid; any other id passed to switchPrimaryFragment
                // ends here.
                throw new IllegalArgumentException();
        }
        return primaryFragmentClass;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentContentId) {
        // No arguments are given to children, which is why they call getStoreId on this parent.
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentContentId) {
        return R.id.fragment_stub;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The child is switched before the event is logged, so a failing switch logs nothing.
        switchPrimaryFragment(checkedId);

        if (checkedId == TAB_STORE_COUPON) {
            MobclickAgent.onEvent(getActivity(), "KTV_STORE_COUPON");
        } else if (checkedId == TAB_STORE_ACTIVITY) {
            MobclickAgent.onEvent(getActivity(), "KTV_SOTRE_ACTIVITY");
        }
    }

    public void changeKtvStore(String storeId) {
        // Kept so a child created later by a tab switch reads the new id.
        mKtvId = storeId;
        // Only the current child is reloaded; the other tab picks up mKtvId when it is next
        // created.
        if (mCurrentPrimaryFragment instanceof KtvStoreCouponList) {
                KtvStoreCouponList fragment = (KtvStoreCouponList) mCurrentPrimaryFragment;
                fragment.changeKtvStore(mKtvId);
        } else if (mCurrentPrimaryFragment instanceof KtvStoreActivityList) {
                KtvStoreActivityList fragment = (KtvStoreActivityList) mCurrentPrimaryFragment;
                fragment.changeKtvStore(mKtvId);
        }
    }

    public String getStoreId() {
            return mKtvId;
    }
}
