/*
 * Second-level plaza list in the brand selector, showing names and marking the selected row by
 * name color and divider color, without a selection flag.
 */
package com.galvalio.brand.brand.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandPlazaListItemModel;

/**
 * 品牌列表预选器第二级百货列表
 * 
 */
public class BrandPlazaSelectorAdapter extends BrandSelectorBaseAdapter<BrandPlazaListItemModel> {

    public BrandPlazaSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_location_select_view_second_level_list_item;
    }

    @Override
    protected void bindItemData(SelectorViewHolder holder, int position) {
        BrandPlazaListItemModel itemModel = this.getItems().get(position);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.name);
        nameView.setText(itemModel.getName());
        // The numeric id is turned into a string because the holder keeps ids as text for the
        // selection listener.
        holder.itemId = String.valueOf(itemModel.getId());
    }

    @Override
    protected void applySelectedStyle(View view) {
        ((TextView) view.findViewById(R.id.name)).setTextColor(getColor(R.color.food_selected_text_color));
        // Only these two views change, so the row layout needs views with both the name and the
        // divider ids, or findViewById returns null here.
        view.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_selected_color));
    }

    @Override
    protected void applyUnselectedStyle(View view) {
        ((TextView) view.findViewById(R.id.name)).setTextColor(getColor(R.color.food_main_title_text_color));
        view.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_default_color));
    }
}
