/*
 * Order options for the brand selector. Each row shows a name, a selection flag and a bottom
 * divider, whose colors switch between the selected and unselected styles.
 */
package com.galvalio.brand.brand.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandOrderSelectorListItemModel;

/**
 * 品牌-预选器 二列表
 * 
 */
public class BrandOrderSelectorAdapter extends BrandSelectorBaseAdapter<BrandOrderSelectorListItemModel> {

    public BrandOrderSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_order_select_view_item;
    }

    @Override
    protected void bindItemData(SelectorViewHolder holder, int position) {
        BrandOrderSelectorListItemModel itemModel = getItems().get(position);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.name);
        nameView.setText(itemModel.getName());
        TextView count = (TextView) holder.itemView.findViewById(R.id.count);
        // The count view is removed with GONE on every bind, so it takes no space in this list
        // whatever state a recycled row had.
        count.setVisibility(View.GONE);
        // The model's id is stored unchanged and later sent to the selection listener when the row
        // is clicked.
        holder.itemId = itemModel.getId();
    }

    @Override
    protected void applySelectedStyle(View view) {
        view.findViewById(R.id.selected_flag).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.name)).setTextColor(getColor(R.color.food_selected_text_color));
        view.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_selected_color));
    }

    @Override
    protected void applyUnselectedStyle(View view) {
        // Restores the flag, name color and divider color that the selected style changed, so the
        // two styles must touch the same views.
        view.findViewById(R.id.selected_flag).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.name)).setTextColor(getColor(R.color.food_main_title_text_color));
        view.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_default_color));
    }
}
