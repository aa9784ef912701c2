/*
 * Fragment pager adapter for four fixed tabs, where each getItem call creates a new Fragment of
 * the type for that position. Every fragment receives the Bundle last passed to setArguments, so
 * it must be set before the pager first asks for items.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galvalio.o2o.business.classic.fragment.EmptyFragment;
import com.galvalio.o2o.business.home.adapter.base.BaseFragmentPagerAdapter;
import com.galvalio.o2o.business.home2.fragment.BlogTabFragment;
import com.galvalio.o2o.business.home2.fragment.Home2TabFragment;
import com.galvalio.o2o.business.profile.fragment.PGProfileFragment;
import com.galvalio.pay.sub.main.fragment.Home2AllLifeServiceFragment;

public class Main2PagerAdapter extends BaseFragmentPagerAdapter {

    /**
     * Fixed page count; positions 0 to 3 match the switch cases below.
     */
    private final static int COUNT = 4;

    private Bundle arguments;

    public Main2PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        Bundle args = arguments;
        switch (position) {
            case 0:
                f = new Home2TabFragment();
                break;
            case 1:
                f = new Home2AllLifeServiceFragment();
                break;
            case 2:
                f = new BlogTabFragment();
                break;
            case 3:
                f = new PGProfileFragment();
                break;
            // Unreached while COUNT stays 4; any other position gets an EmptyFragment.
            default:
                f = EmptyFragment.newInstance();
                break;
        }
        // The Bundle held at call time, possibly null, is handed to every page.
        f.setArguments(args);
        return f;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

}
