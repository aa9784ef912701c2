/*
 * Pager adapter over a caller-supplied list of prebuilt TagImageViewNoFilter views:
 * instantiateItem attaches the view at the position and destroyItem detaches it, so the views are
 * reused instead of inflated. A null or empty list gives zero pages.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home2.view.TagImageViewNoFilter;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class RecommendDetailAdapter extends PagerAdapter {

    private List<TagImageViewNoFilter> tagViews;

    public RecommendDetailAdapter(List<TagImageViewNoFilter> tagViewNos) {
        this.tagViews = tagViewNos;
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isEmpty(tagViews)) {
            return 0;
        }
        return tagViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (!CollectionUtils.isEmpty(tagViews)) {
            // The same instance is added again each time its page returns, which works because
            // destroyItem removed it from the container first.
            view = tagViews.get(position);
            container.addView(view);
        }
        return view;
    }
}
