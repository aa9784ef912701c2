/*
 * Base for single-choice selector lists. Subclasses supply the row layout, the data binding and
 * the selected and unselected styles, while this class inflates holders and tracks the selected
 * position and view. Binding styles a row by comparing its position with selectedPosition, and a
 * row click notifies OnItemSelectedListener. setItems and the position setters do not refresh
 * rows; changes show only when rows are bound again.
 */
package com.galvalio.brand.brand.adapter;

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

public abstract class BrandSelectorBaseAdapter<F extends BaseModel> extends RecyclerView.Adapter {


    private Context context;
    
    private List<F> items;

    /**
     * -1 means no row is selected, so every bound row gets the unselected style.
     */
    int selectedPosition = -1;

    /**
     * The view that carries the selected style; the click listener unstyles it before styling the
     * clicked row.
     */
    View selectedView;

    public BrandSelectorBaseAdapter(Context context) {
        this.context = context;
    }

    class SelectorViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View itemView;
        public String itemId;
        public int position;

        public SelectorViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Every layout must contain a view with the name id, since the click listener reads
            // this view's text.
            nameView = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new BrandSelectorBaseAdapter$SelectorViewHolder$1(this, BrandSelectorBaseAdapter.this));
        }
    }

    @Override
    public SelectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((SelectorViewHolder) holder, position);
    }

    public SelectorViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, so the RecyclerView can add it itself.
        return new SelectorViewHolder(LayoutInflater.from(context).inflate(getLayoutResId(), parent, false));
    }

    public void bindHolder(SelectorViewHolder holder, int position) {
        bindItemData(holder, position);
        // The position is stored because the click listener reports holder.position and copies it
        // into selectedPosition.
        holder.position = position;
        if ((position == 0 && selectedPosition == 0) || selectedPosition == position) {
            // Rebinding the selected row refreshes selectedView, so after recycling, a later click
            // unstyles the view that now shows that row. With selectedPosition 2, binding position
            // 2 applies the selected style and binding position 5 the unselected one.
            selectedView = holder.itemView;
        }
        if (selectedPosition != position) {
            applyUnselectedStyle(holder.itemView);
        } else if(selectedPosition == position) {
            applySelectedStyle(holder.itemView);
        }
    }
    
    public void setItems(List<F> items) {
        this.items = items;
    }
    
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows until setItems is called.
        return items == null ? 0 : items.size();
    }

    OnItemSelectedListener listener;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    protected abstract int getLayoutResId();

    protected abstract void bindItemData(SelectorViewHolder holder, int position);

    protected abstract void applySelectedStyle(View view);

    protected abstract void applyUnselectedStyle(View view);

    public int getColor(int colorRes) {
        // Colors are resolved against the context given at construction.
        return FoodViewUtils.getColorById(colorRes, context);
    }

    public List<F> getItems() {
        return items;
    }

    public void setCurrentPosition(int currentPosition) {
        this.selectedPosition = currentPosition;
    }
    
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(String name, String Id, int position);
    }
}
