/*
 * Base list adapter that recycles item views through a ViewHolder kept in a view tag. getView
 * creates a view and holder only when there is no view to reuse. It then hands the item and holder
 * to the subclass's bindItemView. The holder caches child-view lookups by id. createLayoutParams
 * gives square cells sized for five per row.
 */
package com.galvalio.movie.mvc.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvalio.movie.R;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public abstract class ViewHolderBaseAdapter<T> extends BaseAdapter {

    /**
     * Subclasses may set this directly; setData also sends a change notice.
     */
    protected List<T> data;
    /**
     * The tag is stored under a resource id key, so the view's plain tag stays free for other uses
     * such as the add-button path.
     */
    private static final int viewHolderTagKey = R.id.image_picker_data_adapter_view_hoder;
    private LayoutInflater inflater;
    protected Context context;

    public ViewHolderBaseAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws from List.get.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A new view and holder are made only when no view is recycled; a reused view must
            // already carry a holder under the same key.
            convertView = createItemView(inflater, position, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolderTagKey, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(viewHolderTagKey);
        }
        // Binding runs for new and reused views alike, so bindItemView must reset everything a
        // previous item may have set.
        bindItemView(position, (T) getItem(position), viewHolder, parent);

        return convertView;
    }

    /**
     * 如果宿主view是GridView内的, 那么子view的layoutparams可以使用本方法生成
     */
    protected AbsListView.LayoutParams createLayoutParams() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float spacing = ScreenUtils.dip2px(context, 15);
        float imageSpacing = ScreenUtils.dip2px(context, 1.67f);
        // Two 15dp margins and four 1.67dp gaps are taken from the screen width and the rest split
        // five ways; e.g. on a 1080-pixel screen where these come to 45 and 5 pixels, (1080 - 90 -
        // 20) / 5 = 194.
        int width = ((int) (dm.widthPixels - 2 * spacing - 4 * imageSpacing)) / 5;

        // Height equals width, so every cell is square.
        return new AbsListView.LayoutParams(width, width);
    }

    protected abstract View createItemView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindItemView(int position, T item, ViewHolder viewHolder,
            ViewGroup parent);

    /**
     * ListView 复用管理，缓存 itemView 中查找过的子 view
     */
    public static class ViewHolder {
        /**
         * Maps child view ids to views already found, so each id is searched in the item view at
         * most once while found.
         */
        private SparseArray<View> views;
        private View itemView;

        public ViewHolder(View itemView) {
            views = new SparseArray<View>();
            this.itemView = itemView;
            // The root view is cached under its own id unless it has none (-1, View.NO_ID).
            if (itemView.getId() != -1) {
                views.put(itemView.getId(), itemView);
            }
        }

        public View getItemView() {
            return itemView;
        }

        private View findViewCached(int viewId) {
            View foundView = views.get(viewId);
            if (null == foundView) {
                foundView = itemView.findViewById(viewId);
                // A missing child is stored as null, which reads the same as absent, so it is
                // searched again on the next call.
                views.put(viewId, foundView);
            }
            return foundView;
        }

        public View getView(int viewId) {
            return findViewCached(viewId);
        }

        public ImageView getImageView(int viewId) {
            // The cast fails if the id names a view that is not an ImageView.
            return (ImageView) findViewCached(viewId);
        }
    }
}
