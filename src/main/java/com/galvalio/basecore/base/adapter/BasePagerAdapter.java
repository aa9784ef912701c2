package com.galvalio.basecore.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds each page from a ViewProvider and binds the page's item with a
 * BaseBinder. Each page view carries its position as a tag under TAG_KEY_POSITION.
 * <p>
 * Subclasses supply the view through one of createView, createItemView, createViewHolder,
 * createPageView or createViewProvider, and the binder through one of createBinder,
 * createPresenter, createPageBinder, createController, createPageItem or createDetailAdapter
 * (each one falls through to the next, so overriding any one of them is enough). Both get the
 * page position.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    /**
     * Tag key of the page position on each page view.
     */
    public static final int TAG_KEY_POSITION = 0x7effff01;
    public static final int positionTagId = TAG_KEY_POSITION;

    /**
     * The data; dataList refers to the same list.
     */
    protected List<T> items = new ArrayList<T>();
    protected List<T> dataList = items;

    public void setItems(List<T> data) {
        items = data != null ? data : new ArrayList<T>();
        dataList = items;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    public List<T> getData() {
        return items;
    }

    public void setModels(List<T> data) {
        setItems(data);
    }

    public T getModel(int position) {
        return getItem(position);
    }

    public T getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewProvider provider = createView(container, position);
        View view = provider.getView();
        view.setTag(TAG_KEY_POSITION, position);
        BaseBinder binder = createBinder(position);
        T item = getItem(position);
        if (binder != null && (item == null || item instanceof BaseModel)) {
            binder.bind(provider, (BaseModel) item);
        }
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

    /**
     * Pages are rebuilt after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    protected ViewProvider createView(ViewGroup parent, int position) {
        return createItemView(parent, position);
    }

    protected ViewProvider createItemView(ViewGroup parent, int position) {
        return createViewHolder(parent, position);
    }

    protected ViewProvider createViewHolder(ViewGroup parent, int position) {
        return createPageView(parent, position);
    }

    protected ViewProvider createPageView(ViewGroup parent, int position) {
        return createViewProvider(parent, position);
    }

    protected ViewProvider createViewProvider(ViewGroup parent, int position) {
        throw new IllegalStateException(getClass().getName() + " creates no page view");
    }

    protected BaseBinder createBinder(int position) {
        return createPresenter(position);
    }

    protected BaseBinder createPresenter(int position) {
        return createPageBinder(position);
    }

    protected BaseBinder createPageBinder(int position) {
        return createController(position);
    }

    protected BaseBinder createController(int position) {
        return createPageItem(position);
    }

    protected BaseBinder createPageItem(int position) {
        return createDetailAdapter(position);
    }

    /**
     * The last fallback: no binder, so pages are not bound.
     */
    protected BaseBinder createDetailAdapter(int position) {
        return null;
    }
}
