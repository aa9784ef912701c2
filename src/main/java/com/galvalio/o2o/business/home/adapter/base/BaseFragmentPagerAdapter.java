/*
 * Records, by position, each fragment the pager currently has attached, so subclasses can reach a
 * live page through the fragments map.
 */
package com.galvalio.o2o.business.home.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * fragment适配器
 * 
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    // 保存所有fragment
    protected SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem can return a fragment the FragmentManager already holds instead of
        // a new one, so recording its result keeps the map on the instance actually shown.
        Fragment f = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // After removal, a lookup for that position returns null rather than a detached fragment.
        fragments.remove(position);
    }
}
