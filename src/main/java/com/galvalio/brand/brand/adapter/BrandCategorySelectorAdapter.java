/*
 * Second-level category list that fills the shared selector base with a name row and a selection
 * style. The base calls bindItemData while binding a row, and the style methods mark or clear the
 * selection. So a row's look depends on which of the two style methods ran last on it.
 */
package com.galvalio.brand.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandCateSelectorListItemModel;

/**
 * 品牌-预选器 二列表
 * 
 */
public class BrandCategorySelectorAdapter extends BrandSelectorBaseAdapter {

    public BrandCategorySelectorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_category_select_view_item;
    }

    @Override
    public void bindHolder(SelectorViewHolder holder, int position) {
        super.bindHolder(holder, position);
    }

    @Override
    protected void bindItemData(SelectorViewHolder holder, int position) {
        // The class extends the base without a type argument, so getItems returns a raw list and
        // each element is cast. A list holding any other model type fails here with a
        // ClassCastException.
        BrandCateSelectorListItemModel itemModel = (BrandCateSelectorListItemModel) getItems().get(position);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.name);
        nameView.setText(itemModel.getName());
        // The id is stored as text because the click listener reports holder.itemId to the
        // selection listener.
        holder.itemId = String.valueOf(itemModel.getId());
    }

    @Override
    protected void applySelectedStyle(View view) {
        view.findViewById(R.id.selected_flag).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.name)).setTextColor(getColor(R.color.food_selected_text_color));
        view.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_selected_color));
    }

    @Override
    protected void applyUnselectedStyle(View view) {
        view.findViewById(R.id.selected_flag).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.name)).setTextColor(getColor(R.color.food_main_title_text_color));
        view.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_default_color));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SelectorViewHolder) holder, position);
    }
}
