package com.galvalio.o2o.business.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabFragmentPagerAdapter;

/**
 * Pager of the home tabs. Only the selected tab's page is kept visible: the pages of the other
 * tabs are hidden once the tabs are set, and a page is shown again when its tab is selected.
 */
public class HomePagerAdapter extends TabFragmentPagerAdapter {

    public HomePagerAdapter(Context context, FragmentManager fm) {
        super(context, fm);
    }

    /** Makes the page of the tab at position visible. */
    public void showFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().setVisibility(View.VISIBLE);
        }
    }

    /** Hides the pages of all tabs but the selected one. */
    public void hideUnusedFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.valueAt(i);
            if (fragment != null && fragment != currentPrimaryItem && fragment.getView() != null) {
                fragment.getView().setVisibility(View.INVISIBLE);
            }
        }
    }
}
