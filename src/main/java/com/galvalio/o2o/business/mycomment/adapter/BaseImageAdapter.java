/*
 * Base for the image picker's list and grid adapters. getView inflates a cell only when no
 * recycled view is given and attaches a ViewHolder to it, then always calls the subclass's
 * bindView with the item at that position. ViewHolder caches child lookups, so repeated binds of a
 * recycled cell skip findViewById. Subclasses supply createView and bindView and may override
 * getItemLayoutParams to change the cell size.
 */
package com.galvalio.o2o.business.mycomment.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public abstract class BaseImageAdapter<T> extends BaseAdapter {
    
    static public class ViewHolder {
        private View rootView;
        /**
         * Keyed by view id; the root itself is stored up front when it has an id.
         */
        private SparseArray<View> views = new SparseArray<View>();
        
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            if (rootView.getId() != View.NO_ID) {
                views.put(rootView.getId(), rootView);
            }
        }
        
        public View getRootView() {
            return rootView;
        }
        
        private View findOrCreateView(int viewId) {
            View view = views.get(viewId);
            // When the id is missing, null is cached, and get cannot tell that apart from an
            // absent key, so that lookup is retried on every call.
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }
        
        public View findView(int viewId){
            return findOrCreateView(viewId);
        }
        
        public TextView findTextView(int viewId) {
            return (TextView)findOrCreateView(viewId);
        }
        
        public ImageView findImageView(int viewId) {
            return (ImageView)findOrCreateView(viewId);
        }
    }
    
    protected Context context;
    private LayoutInflater inflater;
    protected List<T> items;
    
    public BaseImageAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Keeps the passed list itself, so later changes made to it show only after another
     * notifyDataSetChanged.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    
    public void setData(List<T> items) {
        setItems(items);
    }

    public List<T> getItems() {
        return items;
    }
    
    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return (items == null) ? 0 : items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return (items == null) ? null : items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            view = createView(inflater, position, parent);
            viewHolder = new ViewHolder(view);
            // Stored under a keyed tag so the plain tag stays free. ImageViewCallback uses the
            // plain tag of an ImageView, which in ImageGridAdapter is this same root view.
            view.setTag(R.id.image_picker_data_adapter_view_hoder, viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag(R.id.image_picker_data_adapter_view_hoder);
        }
        
        bindView(position, (T)getItem(position), viewHolder, parent);
        return view;
    }
    
    protected AbsListView.LayoutParams getItemLayoutParams() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float padding = ScreenUtils.dip2px(context, 15f);
        float devide = ScreenUtils.dip2px(context, 1.67f);
        // Five square columns, with 15 dp of padding on each side and four 1.67 dp gaps removed
        // first. The cast truncates before the integer division: with 45 px padding and 5 px gaps
        // on a 1080 px screen, (int)(1080 - 90 - 20) / 5 = 194 px.
        int width = (int)(dm.widthPixels - padding * 2.0f - devide * 4)  / 5;
        return new AbsListView.LayoutParams(width, width);
    }
    
    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);
    protected abstract void bindView(int position, T item, ViewHolder holder, ViewGroup parent);
}
