/*
 * Shared base for the dropdown selector lists: subclasses provide the row layout, bind each item,
 * and style rows as selected or deselected. On each bind a row records its position, gets one of
 * the two styles by comparing that position with selectedPosition, and, if it is the selected row,
 * is remembered as selectedView. A row click goes through ViewHolderClickListener, which asks
 * isSelectable with the row's tag. It then either notifies the listener, moves the selection and
 * restyles both rows, or calls onSelectRejected.
 */
package com.galvalio.brand.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.FoodViewUtils;
import com.mirero.mvc.BaseModel;

import java.util.List;

/**
 * 订餐下拉选项列表adapter
 *
 * @param <F> 对象mode
 */
public abstract class FoodSelectorListViewAdapter<F extends BaseModel>
        extends RecyclerView.Adapter {
    /**
     * Package-visible so ViewHolderClickListener can call it. It is called without a null check,
     * so it must be set before any row is clicked.
     */
    OnItemSelectListener itemSelectListener;
    /**
     * Starts at 0, so the first row is styled as selected until the selection changes.
     */
    public int selectedPosition = 0;
    public Context context;
    /**
     * The row view most recently styled as selected, by a bind or by a click; the click listener
     * deselects it before selecting another row.
     */
    View selectedView;
    private List<F> items;

    public FoodSelectorListViewAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutRes();

    protected abstract void onItemSelected(View itemView);

    protected abstract void bindItem(MyViewHolder holder, int position);

    protected abstract void onItemDeselected(View itemView);

    public void setItems(List<F> items) {
        // Only stores the reference; the caller must notify the adapter for rows to redraw.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public MyViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(MyViewHolder holder, int position) {
        bindItem(holder, position);
        // Stored so a click can report this row's position and record it as selected.
        holder.position = position;
        if (selectedPosition == position) {
            this.selectedView = holder.itemView;
        }
        // Recycled views are reused across positions, so every bind must apply one of the two
        // styles, or a reused row would keep the look of its previous position.
        if (selectedPosition != position) {
            onItemDeselected(holder.itemView);
        } else if (selectedPosition == position) {
            onItemSelected(holder.itemView);
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setSelectedPosition(int position) {
        // Neither this setter nor selectPosition restyles rows; the change appears on the next
        // bind.
        this.selectedPosition = position;
    }

    public int getColor(int resId) {
        return FoodViewUtils.getColorById(resId, context);
    }

    public List<F> getItems() {
        return items;
    }

    protected boolean isSelectable(String tag) {
        // The default allows every selection; a subclass can refuse by tag and then receives
        // onSelectRejected.
        return true;
    }

    protected void onSelectRejected() {
    }

    public void selectPosition(int position) {
        this.selectedPosition = position;
    }

    public void setOnItemSelectListener(OnItemSelectListener l) {
        itemSelectListener = l;
    }

    public interface OnItemSelectListener {
        /**
         * name is the row's current name text, id is the holder's value, and position is the row's
         * bound position.
         */
        void onSelect(String name, String id, int position);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by subclasses in bindItem and passed to isSelectable on click.
         */
        public String value;
        public String tag;
        public View itemView;
        public TextView nameView;
        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Every row layout needs a view with this id, because clicks read its text.
            nameView = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new ViewHolderClickListener(this, FoodSelectorListViewAdapter.this));
        }

        public void setItemVisible(boolean visible) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visible) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                // The size is set to zero as well as GONE, so the hidden row takes no space in the
                // list.
                params.height = 0;
                params.width = 0;
            }

            itemView.setLayoutParams(params);
        }
    }

}
