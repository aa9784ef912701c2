package com.galvalio.o2o.business.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.plaza.modelview.PlazaFlashSaleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of flash sale views, one view a page, in list order.
 */
public class FlashSalePagerAdapter extends PagerAdapter {

    private final List<PlazaFlashSaleView> flashSaleViews = new ArrayList<PlazaFlashSaleView>();

    public void setFlashSaleViews(List<PlazaFlashSaleView> views) {
        flashSaleViews.clear();
        if (views != null) {
            flashSaleViews.addAll(views);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return flashSaleViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = flashSaleViews.get(position);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
