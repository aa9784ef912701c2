package com.galvalio.sample.recycleview.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.sample.recycleview.mvc.model.SampleItem;
import com.galvalio.sample.stickheader.view.SampleItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the sample header pager: each item's text in a SampleItemView.
 */
public class SampleHeaderListAdapter extends PagerAdapter {

    private final List<SampleItem> items = new ArrayList<SampleItem>();

    public void setItems(List<SampleItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<SampleItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SampleItemView itemView = SampleItemView.inflate(container);
        itemView.getTextView().setText(items.get(position).getText());
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
