/*
 * Base for list and grid adapters that show items as square image cells. getView asks the
 * subclass's createItemView for a new cell only when no recycled view is passed in. It then stores
 * a BaseImageAdapter.ViewHolder on that cell under a dedicated tag key, and hands the holder and
 * the item to bindItemView on every call. setItems replaces the backing list and redraws, and a
 * null list counts as empty. createLayoutParams gives subclasses a cell size that fits five
 * columns.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.adapter.BaseImageAdapter;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public abstract class AbstractGridImageAdapter<T> extends BaseAdapter {

    /**
     * Null until setItems is called; getCount and getItem treat null as an empty list.
     */
    protected List<T> items ;

    protected Context context;
    private LayoutInflater inflater;

    public AbstractGridImageAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so a position outside 0..size-1 throws from the list.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = convertView;
        BaseImageAdapter.ViewHolder viewHolder;
        if (contentView == null) {
            contentView = createItemView(inflater, position, parent);
            viewHolder = new BaseImageAdapter.ViewHolder(contentView);
            // Keyed tag storage leaves the plain setTag(Object) slot free for other uses.
            contentView.setTag(R.id.image_picker_data_adapter_view_hoder, viewHolder);
        } else {
            viewHolder = (BaseImageAdapter.ViewHolder) contentView.getTag(R.id.image_picker_data_adapter_view_hoder);
        }
        T data = (T) getItem(position);
        bindItemView(position, data, viewHolder, parent);
        return contentView;
    }

    protected abstract View createItemView(LayoutInflater inflater,
                                           int position, ViewGroup parent);

    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    protected abstract void bindItemView(int position, T data,
                                         BaseImageAdapter.ViewHolder viewHolder, ViewGroup parent);

    public boolean isMultiSelect() {
        return false;
    }

    protected AbsListView.LayoutParams createLayoutParams() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float paddingX = ScreenUtils.dip2px(context, 15.0f);
        float marginX = ScreenUtils.dip2px(context, 1.67f);

        // The int cast applies to the whole difference before integer division. With a 1080 px
        // screen, paddingX 45 px and marginX 5 px, (int)(1080 - 90 - 20) = 970 and 970 / 5 = 194,
        // so each cell is 194 x 194.
        int itemWidth = (int) (dm.widthPixels - paddingX * 2 - 4 * marginX) / 5;
        return new AbsListView.LayoutParams(itemWidth, itemWidth);
    }

    public abstract void onItemMoved(int targetPortion, int currPortion);
}
