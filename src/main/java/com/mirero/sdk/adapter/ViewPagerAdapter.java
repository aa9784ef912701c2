package com.mirero.sdk.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter whose pages come from a provider.
 */
public class ViewPagerAdapter extends PagerAdapter {

    public interface PagerViewProvider {
        /** The page view for the position (not yet added to the container). */
        View getPagerView(ViewGroup container, int position);

        int getPagerViewCount();
    }

    private final PagerViewProvider mProvider;

    public ViewPagerAdapter(PagerViewProvider provider) {
        mProvider = provider;
    }

    @Override
    public int getCount() {
        return mProvider.getPagerViewCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mProvider.getPagerView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
