/*
 * Pages through a fixed list of prebuilt views. Each page object is the view itself, added to the
 * container when shown and removed when destroyed.
 */
package com.galvalio.o2o.business.brand.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @名称：品牌-首页功能按钮viewpagr adapter
 *
 */
public class BrandHomeFuctionBallViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public BrandHomeFuctionBallViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return views != null && views.size() > 0 ? views.size() : 0 ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged and
        // recreate it, so changes to the views appear.
        return POSITION_NONE;
    }

}
