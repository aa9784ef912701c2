package com.mirero.app.wanhui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.app.wanhui.R;
import com.mirero.uicomp.fragment.FragmentGroup;

/**
 * Holds the full home page: HomeListFragment (the home list in R.id.refreshable_list) as the
 * primary fragment and HomeIndex (banner and shortcut buttons in R.id.fragment_stub2) as the
 * secondary one. Both children look their views up in the activity window, so this layout has to
 * hold them.
 */
public class HomeFragment extends FragmentGroup {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_home_index, null);

        return contentView;
    }

    public void setListViewRefreshing() {
        // Ignored until the list fragment is the current primary fragment.
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof HomeListFragment) {
            HomeListFragment fragment = (HomeListFragment) mCurrentPrimaryFragment;
            fragment.loadingRefreshStart();
        }
    }

    public void setListViewRefreshComplete() {
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof HomeListFragment) {
            HomeListFragment fragment = (HomeListFragment) mCurrentPrimaryFragment;
            fragment.loadingFinish();
        }
    }

    /**
     * Reloads the list and the banner from the server together; either one is skipped when it is
     * absent.
     */
    public void loadData() {
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof HomeListFragment) {
            HomeListFragment fragment = (HomeListFragment) mCurrentPrimaryFragment;
            fragment.loadData(true, false, false, false);
        }

        if (mCurrentSecondaryFragment != null && mCurrentSecondaryFragment instanceof HomeIndex) {
            HomeIndex fragment = (HomeIndex) mCurrentSecondaryFragment;
            fragment.loadData(true, false, false, false);
        }
    }

    @Override
    protected void initPrimaryFragment() {
        // entry
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int which) {
        return HomeListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int which) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int which) {
        return R.id.fragment_stub;
    }

    @Override
    protected void initSecondaryFragment() {
        switchSecondaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int which) {
        return HomeIndex.class;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int which) {
        return null;
    }

    @Override
    protected int getSecondaryFragmentStubId(int which) {
        return R.id.fragment_stub1;
    }
}
