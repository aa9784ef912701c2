/*
 * Pages through a fixed list of views that are already built. Each view is attached to the pager
 * container when its page is created and removed when the page is destroyed.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    /**
     * Held by reference and not copied. A null list gives zero pages.
     */
    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // An identity test works here because instantiateItem returns the page view itself as the
        // page key.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view already has a parent, so a view may back only one live page
        // at a time.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
