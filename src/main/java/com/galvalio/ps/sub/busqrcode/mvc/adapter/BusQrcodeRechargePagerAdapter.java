/*
 * Supplies a view pager with a fixed list of fragments handed in at construction, serving each
 * page by its index and counting pages from the list's size.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;

import java.util.List;

public class BusQrcodeRechargePagerAdapter extends FragmentPagerAdapter{

    private List<FFBaseAsyncFragment> fragments = null;

    public BusQrcodeRechargePagerAdapter(FragmentManager fm, List<FFBaseAsyncFragment> fragments) {
        super(fm);
        // The list is held as given, so its order sets the page order.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
