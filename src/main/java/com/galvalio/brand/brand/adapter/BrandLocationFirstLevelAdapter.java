/*
 * First-level area list for the location selector, showing only each area's name and marking the
 * selected row by background color alone.
 */
package com.galvalio.brand.brand.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandAreaListItemModel;

/**
 * 区域预选器 一级列表
 * 
 */
public class BrandLocationFirstLevelAdapter extends BrandSelectorBaseAdapter<BrandAreaListItemModel> {

    public BrandLocationFirstLevelAdapter(Context context) {
        super(context);
        
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_location_select_view_first_level_list_item;
    }

    @Override
    protected void bindItemData(SelectorViewHolder holder, int position) {
        BrandAreaListItemModel itemModel =  getItems().get(position);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.name);
        nameView.setText(itemModel.getName());
    }

    /**
     * The count view is hidden in both states; INVISIBLE keeps its room in the layout, unlike
     * GONE.
     */
    @Override
    protected void applySelectedStyle(View view) {
        view.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_2));
        TextView count = (TextView) view.findViewById(R.id.count);
        count.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void applyUnselectedStyle(View view) {
        // Both styles set the whole row's background, so a row recycled from the selected position
        // is repainted when it is next bound.
        view.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_1));
        TextView count = (TextView) view.findViewById(R.id.count);
        count.setVisibility(View.INVISIBLE);
    }

}
