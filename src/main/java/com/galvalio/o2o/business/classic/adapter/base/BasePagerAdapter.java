/*
 * ViewPager adapter whose pages are plain views. instantiateItem reuses a view from findCachedView
 * or creates one, attaches a ViewHolder to it, binds the item and adds the view to the container.
 * destroyItem passes the view to releaseView before removing it, and getItemPosition makes every
 * page be rebuilt on notifyDataSetChanged.
 */
package com.galvalio.o2o.business.classic.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected List<T> items;
    protected Context context;
    private LayoutInflater inflater;

    public BasePagerAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cache lookup uses the mapped position, while createView and bindView get the raw
        // one; by default findCachedView returns null, so every page is newly created.
        View convertView = findCachedView(mapPosition(position));
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(inflater, position, container);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.id.base_adapter_view_holder, holder);
        } else {
            // A cached view must be one this adapter created, because its holder is read back from
            // this tag.
            holder = (ViewHolder) convertView.getTag(R.id.base_adapter_view_holder);
        }
        bindView(position, getItem(position), holder, container);
        container.addView(convertView);

        return convertView;
    }

    /**
     * Returns the position unchanged by default; subclasses override it to change the key passed
     * to findCachedView and releaseView.
     */
    protected int mapPosition(int position) {
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View convertView = (View) object;
        releaseView(convertView, mapPosition(position));
        container.removeView(convertView);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    protected View findCachedView(int position) {
        return null;
    }

    protected void releaseView(View view, int position) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no page keeps its place, so every page is destroyed
        // and instantiated again after notifyDataSetChanged.
        return POSITION_NONE;
    }

    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindView(int position, T data, ViewHolder holder, ViewGroup parent);
}
