/*
 * Drives a recycler view from a flat list of AdapterItem objects that bind themselves to
 * BusQrcodeViewHolder. setItems passes the given items through ItemUtils.flatten and replaces the
 * contents, and each item's layout id doubles as its view type. On first bind every item gets the
 * shared ListEditor, through which it can look up, remove or insert items in this adapter's list,
 * each edit refreshing the whole view. DividerDecoration draws a thin line below any item that is
 * followed by a GroupItem.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.a.AdapterItem;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.a.GroupItem;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.a.ItemUtils;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BusQrcodeRecyclerAdapter extends RecyclerView.Adapter {

    private List<AdapterItem> items;
    private AdapterListEditor editor;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BusQrcodeViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BusQrcodeViewHolder createHolder(ViewGroup parent, int viewType){
        return BusQrcodeViewHolder.create(parent, viewType);
    }

    public void bindItem(BusQrcodeViewHolder holder, int position) {
        AdapterItem item = getItems().get(position);
        // The editor is attached only when an item has none, so one already holding an editor
        // keeps it.
        if (item.getAdapter() == null) {
            item.setAdapter(getEditor());
        }
        item.bindView(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is used as the view type, so createHolder receives a layout resource to
        // build from.
        return items.get(position).getLayoutId();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public List<AdapterItem> getItems() {
        if (items == null) {
            items = new ArrayList<AdapterItem>();
        }
        return items;
    }

    public void setItems(List<AdapterItem> items) {
        // A null list is ignored and keeps the current items; otherwise the same list object is
        // cleared and refilled, so references from getItems stay valid.
        if (items != null) {
            getItems().clear();
            getItems().addAll(ItemUtils.flatten(items));
        }
    }

    public AdapterListEditor getEditor() {
        if (editor == null) {
            editor = new AdapterListEditor();
        }
        return editor;
    }

    /**
     * Lets items change the adapter's list; each change calls notifyDataSetChanged, rebinding
     * every row rather than only the edited range.
     */
    private class AdapterListEditor extends ListEditor<AdapterItem> {

        @Override
        public int indexOf(AdapterItem object) {
            return items.indexOf(object);
        }

        @Override
        public void removeAll(List<AdapterItem> items) {
            BusQrcodeRecyclerAdapter.this.items.removeAll(items);
            BusQrcodeRecyclerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void insertAll(int position, List<AdapterItem> values) {
            items.addAll(position, values);
            notifyDataSetChanged();
        }
    }

    public static class DividerDecoration extends RecyclerView.ItemDecoration{

        private Paint dividerPaint;
        private Context context;

        public DividerDecoration(Context context){
            this.context = context;
            dividerPaint = new Paint();
            // Opaque light grey, shared by every divider this decoration draws.
            dividerPaint.setColor(0xFFE6E6E6);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if(parent.getAdapter() instanceof BusQrcodeRecyclerAdapter) {
                List<AdapterItem> items = ((BusQrcodeRecyclerAdapter) parent.getAdapter()).getItems();
                if(!items.isEmpty()){
                    int position = parent.getChildAdapterPosition(view);
                    // Reserves the divider's height as bottom space so the line drawn in onDraw
                    // sits in a gap instead of over the next row.
                    outRect.bottom = this.computeDividerHeight(position, items);
                }
            }
        }

        // A divider is only placed below an item that is followed by a group item.
        private int computeDividerHeight(int position, List<AdapterItem> items){
            if(!items.isEmpty()){
                int listEnd = items.size() - 1;
                if((position != listEnd) && (position < listEnd) && (items.get(position + 1) instanceof GroupItem)){
                    // Half of dp_1, rounded up: if dp_1 is 3 px, half is 1.5 and the ceiling gives
                    // 2 px, so any positive size yields at least 1 px.
                    return (int)Math.ceil(context.getResources().getDimensionPixelSize(R.dimen.dp_1) / 2.0);
                }
            }
            return 0;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if(parent.getAdapter() instanceof BusQrcodeRecyclerAdapter) {
                List<AdapterItem> items = ((BusQrcodeRecyclerAdapter) parent.getAdapter()).getItems();
                if (!items.isEmpty()) {
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        int position = parent.getChildAdapterPosition(parent.getChildAt(i));
                        int dividerHeight = computeDividerHeight(position, items);

                        // Dividers span the parent's width inside its horizontal padding.
                        int left = parent.getPaddingLeft();
                        int right = parent.getWidth() - parent.getPaddingRight();

                        View view = parent.getChildAt(i);
                        int y = view.getBottom();
                        // Drawn from each child's bottom edge down by the computed height, filling
                        // the gap from getItemOffsets; a height of zero gives an empty rectangle.
                        c.drawRect(left, y, right, y + dividerHeight, dividerPaint);
                    }
                }
            }
        }
    }
}
