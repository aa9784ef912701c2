/*
 * Supplies the four main pages for a fragment pager: home, smart life, card and profile at
 * positions 0 to 3. Every fragment created receives the Bundle last given to setArguments.
 */
package com.galvalio.o2o.business.classic.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.galvalio.o2o.business.classic.adapter.base.BaseFragmentPagerAdapter;
import com.galvalio.o2o.business.classic.fragment.EmptyFragment;
import com.galvalio.o2o.business.home.fragment.HomeFragment;
import com.galvalio.o2o.business.profile.fragment.ProfileFragment;
import com.galvalio.o2o.business.smartlife.fragment.SmartLifeFragment;
import com.galvalio.pay.sub.main.fragment.MyGalvalioCardFragment;

public class MainPagerAdapter extends BaseFragmentPagerAdapter {
    /**
     * The same Bundle object is handed to every fragment made afterwards. A fragment created
     * before setArguments gets whatever Bundle was set when it was made, or null if none was.
     */
    private Bundle arguments;
    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arg = this.arguments;
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new SmartLifeFragment();
                break;
            case 2:
                fragment = new MyGalvalioCardFragment();
                break;
            case 3:
                fragment = new ProfileFragment();
                break;
            // getCount is 4, so only a direct call with another position reaches the empty
            // fragment.
            default:
                fragment = EmptyFragment.newInstance();
                break;
        }
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every item makes notifyDataSetChanged drop and re-request
        // every page, so new arguments reach freshly created fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
