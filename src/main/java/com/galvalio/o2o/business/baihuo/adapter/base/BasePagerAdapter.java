/*
 * Base for ViewPager adapters that build each page through createView and bindView, with optional
 * view reuse by item type. instantiateItem first asks getItemView for a reusable view and creates
 * and tags a BaseViewHolder only when none is returned. destroyItem hands each removed page to
 * onItemDestroyed so a subclass can keep it for later getItemView calls. Every page is rebuilt on
 * notifyDataSetChanged, because getItemPosition reports POSITION_NONE.
 */
package com.galvalio.o2o.business.baihuo.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    private LayoutInflater inflater;
    protected List<T> items;
    protected Context context;

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);
    protected abstract void bindView(int position, T item, BaseViewHolder holder, ViewGroup parent);
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // By default getItemView returns null, so a new page is created every time.
        View convertView = getItemView(getItemType(position));
        BaseViewHolder holder;
        if (convertView == null) {
            // No constructor sets the inflater, so it is created lazily from the container's
            // context on first use.
            if (inflater == null) {
                inflater = LayoutInflater.from(container.getContext());
            }
            convertView = createView(inflater, position, container);
            holder = new BaseViewHolder(convertView);
            convertView.setTag(R.id.base_adapter_view_holder, holder);
        } else {
            // A reused view must be one created here earlier, because its holder is read from the
            // tag set at creation.
            holder = (BaseViewHolder) convertView.getTag(R.id.base_adapter_view_holder);
        }

        bindView(position, getItem(position), holder, container);
        container.addView(convertView);
        // The page view itself is the key object, which isViewFromObject compares by identity.
        return convertView;
    }

    /**
     * @see PagerAdapter#getItemPosition(Object)
     *
     * 外部调用这个方法刷新会触发这个方法，这里必须返回不存在的索引，会触发instantiateItem重新设置Item
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // -----------------------------------------------------------------------------------
    // 复用View
    // -----------------------------------------------------------------------------------
    /**
     * 销毁item时调用
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The type is computed again from the position, so getItemType must give the same answer
        // it gave when the page was created.
        onItemDestroyed(view, getItemType(position));
        container.removeView(view);
    }

    /**
     * 直接返回一个View
     */
    protected View getItemView(int itemType) {
        return null;
    }

    /**
     * 被销毁的时候调用
     */
    protected void onItemDestroyed(View view, int itemType) {

    }

    /**
     * 获取资源类型，默认是同一个资源
     */
    protected int getItemType(int position) {
        // All positions share one type; subclasses override this together with getItemView and
        // onItemDestroyed to pool views per type.
        return 1;
    }
    // -----------------------------------------------------------------------------------

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
