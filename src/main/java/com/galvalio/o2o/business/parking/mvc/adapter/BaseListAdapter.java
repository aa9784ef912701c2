/*
 * Base for ListView adapters that keep their own item list and reuse row views. getView inflates a
 * row through the subclass's inflateItemView only when no recycled view is passed in, stores a
 * ViewHolder on it under the data_adapter_view_holder tag, and then always calls bindItemView with
 * the item at that position. ViewHolder caches child views by id, so later binds of the same row
 * skip the tree search. setItems and addItems change the shared items list and then call
 * notifyDataSetChanged so the list redraws.
 */
package com.galvalio.o2o.business.parking.mvc.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.view.LeftAndRightCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据列表Adapter基类
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Final and filled in place, so a list returned by getItems shows later changes. setItems
     * copies into this list and does not keep the caller's list.
     */
    protected final List<T> items = new ArrayList<T>();
    private LayoutInflater inflater;


    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public List<T> getItems() {
        return items;
    }


    public void setItems(List<T> items) {
        // Clearing first makes this a replace. A null argument makes addAll throw after the old
        // items are already gone.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside 0 to size minus 1.
        return items == null ? null : items.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) { // if it's not recycled, inflate it from XML
            // The row position is passed as the viewType argument of inflateItemView.
            convertView = inflateItemView(inflater, position, parent);
            viewHolder = new ViewHolder(convertView);
            // A keyed tag leaves the view's plain setTag slot free for subclasses and controllers.
            convertView.setTag(R.id.data_adapter_view_holder, viewHolder);
        }
        else {
            viewHolder = (ViewHolder)convertView.getTag(R.id.data_adapter_view_holder);
        }
        bindItemView(position, (T)getItem(position), viewHolder, parent);
        return convertView;
    }


    /**
     * 子类实现 泛型item的布局定义
     */
    protected abstract View inflateItemView(LayoutInflater inflater, int viewType, ViewGroup parent);


    /**
     * 子类实现 泛型item的布局数据绑定
     */
    protected abstract void bindItemView(int position, T caseBean, ViewHolder viewHolder, ViewGroup parent);


    public static class ViewHolder {

        /**
         * Maps view ids to views found under itemView. A null result is stored the same way as a
         * missing entry, so a failed lookup is retried on the next call.
         */
        private SparseArray<View> views = new SparseArray<View>();
        private View itemView;


        public ViewHolder(View itemView) {
            this.itemView = itemView;
            // -1 is View.NO_ID, so an item view without an id is not put in the cache.
            if (itemView.getId() != -1) {
                views.put(itemView.getId(), itemView);
            }
        }


        private View findViewCached(int id) {
            View v = views.get(id);
            // The first request for an id searches the view tree. Later requests return the cached
            // view.
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return v;
        }


        public LeftAndRightCard getLeftAndRightCard(int id) {
            // The cast is unchecked. Asking for a type the layout does not hold at that id throws
            // ClassCastException.
            return (LeftAndRightCard)findViewCached(id);
        }

        public TextView getTextView(int id) {
            return (TextView)findViewCached(id);
        }

        public Button getButton(int id) {
            return (Button)findViewCached(id);
        }

        public LinearLayout getLinearLayout(int id) {
            return (LinearLayout)findViewCached(id);
        }

    }
}
