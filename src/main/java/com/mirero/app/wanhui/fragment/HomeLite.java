/*
 * Hosts the lite home screen as two child fragments: HomeLiteIndex as the primary in ll_index and
 * HomeLiteAdvertise as the secondary in fl_banner_container, each switched in at index 0 on init.
 * The public methods forward refresh state and reload requests to whichever children exist. Each
 * child's type is checked before the cast, so calls that arrive before the children are in place
 * do nothing.
 */
package com.mirero.app.wanhui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.app.wanhui.R;
import com.mirero.uicomp.fragment.FragmentGroup;

public class HomeLite extends FragmentGroup {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_home_lite, null);

        return contentView;
    }

    public void setListViewRefreshing() {
        // Only the primary index list is told about the refresh state; the ad fragment is not.
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof HomeLiteIndex) {
            HomeLiteIndex fragment = (HomeLiteIndex) mCurrentPrimaryFragment;
            fragment.loadingStart();
        }
    }

    public void setListViewRefreshComplete() {
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof HomeLiteIndex) {
            HomeLiteIndex fragment = (HomeLiteIndex) mCurrentPrimaryFragment;
            fragment.loadingFinish();
        }
    }

    public void loadData() {
        // Both children are reloaded independently, so a missing one does not stop the other.
        if (mCurrentPrimaryFragment != null && mCurrentPrimaryFragment instanceof HomeLiteIndex) {
            HomeLiteIndex fragment = (HomeLiteIndex) mCurrentPrimaryFragment;
            fragment.loadData();
        }

        if (mCurrentSecondaryFragment != null && mCurrentSecondaryFragment instanceof HomeLiteAdvertise) {
            HomeLiteAdvertise fragment = (HomeLiteAdvertise) mCurrentSecondaryFragment;
            fragment.loadData();
        }
    }

    @Override
    protected void initPrimaryFragment() {
        // entry
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int which) {
        // The index is ignored, so every primary slot maps to HomeLiteIndex; the secondary methods
        // below ignore it the same way.
        return HomeLiteIndex.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int which) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int which) {
        return R.id.ll_index;
    }

    @Override
    protected void initSecondaryFragment() {
        switchSecondaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int which) {
        return HomeLiteAdvertise.class;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int which) {
        return null;
    }

    @Override
    protected int getSecondaryFragmentStubId(int which) {
        return R.id.fl_banner_container;
    }
}
