/*
 * Base for ViewPager adapters that build each page from an item and a BaseViewHolder. It has hooks
 * for page types and view caching. With the default hooks, every page is always type 1,
 * findCachedView returns null, and releaseItem does nothing, so instantiateItem inflates a fresh
 * view each time. context and items are never set here; subclasses must assign them.
 */
package com.galvalio.o2o.business.appliance.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;

import java.util.List;

/**
 * 基础分页adapter
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> items;
    private LayoutInflater inflater;

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        // A null list returns null, but getCount is then 0, so the pager requests no position.
        return items == null ? null : items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseViewHolder holder;
        int pageType = getPageType(position);
        View convertView = findCachedView(pageType);
        if (convertView == null) {
            // The inflater is created lazily from the first container, because this class has no
            // constructor that could supply one.
            if (inflater == null) {
                inflater = LayoutInflater.from(container.getContext());
            }
            convertView = createItemView(inflater, position, container);
            holder = new BaseViewHolder(convertView);
            convertView.setTag(R.id.base_adapter_view_holder, holder);
        } else {
            // Reached only when a subclass's findCachedView returns a view, which must then carry
            // a holder under the same tag key.
            holder = (BaseViewHolder) convertView.getTag(R.id.base_adapter_view_holder);
        }
        bindItemView(position, getItem(position), holder, container);
        // The page view itself is returned as the key object, which is why isViewFromObject
        // compares by identity.
        container.addView(convertView);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The page type is recomputed from the position, so a subclass can file the released view
        // in the cache that matches findCachedView.
        int pageType = getPageType(position);
        releaseItem(view, pageType);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed. After
        // notifyDataSetChanged, all pages are destroyed and instantiated again.
        return POSITION_NONE;
    }

    protected int getPageType(int position) {
        return 1;
    }

    protected View findCachedView(int pageType) {
        return null;
    }

    protected void releaseItem(View itemView, int pageType) {
        // do nothing
    }

    protected abstract View createItemView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindItemView(int position, T item, BaseViewHolder holder, ViewGroup parent);
}
