/*
 * Pages through a fixed list of poster image views, and each page's key object is the view itself.
 */
package com.galvalio.o2o.business.supermarket.mvc.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

import java.util.List;

public class SuperMarketPosterViewPageAdapter extends PagerAdapter {

    List<GalvalioImageView> posters;

    public  SuperMarketPosterViewPageAdapter(List<GalvalioImageView> posters) {
        this.posters = posters;
    }

    @Override
    public int getCount() {

        // A null list counts as zero pages rather than failing.
        return posters!=null?posters.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(posters.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(posters.get(position),0);
        // Returning the same view that was added lets isViewFromObject match pages by identity; a
        // view can have only one parent, so one view must not appear twice in the list.
        return posters.get(position);
    }
}
