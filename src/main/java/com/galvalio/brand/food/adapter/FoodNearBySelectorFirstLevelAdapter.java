/*
 * First-level nearby selector list built on FoodSelectorListViewAdapter. Each row shows a name
 * and, when it is positive, a count, and stores the model id as text in the holder's value.
 * Selection styling switches between the two first-level background colors and changes the text
 * color and the count badge; these rows have no hook icon.
 */
package com.galvalio.brand.food.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodNearBySelectorFirstLevelListItemModel;

public class FoodNearBySelectorFirstLevelAdapter extends FoodSelectorListViewAdapter<FoodNearBySelectorFirstLevelListItemModel> {
    public FoodNearBySelectorFirstLevelAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.food_near_by_select_view_first_level_list_item;
    }

    @Override
    protected void bindItem(MyViewHolder holder, int position) {
        FoodNearBySelectorFirstLevelListItemModel model = getItems().get(position);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.name);
        TextView countView = (TextView) holder.itemView.findViewById(R.id.count);
        // The count view is shown only when the count is positive; otherwise it is hidden.
        int count = model.getCount();
        if (count > 0) {
            countView.setVisibility(View.VISIBLE);
            // For example, a count of 12 shows "12"; a count of 0 or less hides the badge.
            countView.setText(count + "");
        } else {
            countView.setVisibility(View.GONE);
        }
        textView.setText(model.getName());


        // The id is converted to a string, which the row click listener passes to onSelect.
        holder.value = String.valueOf(model.getId());
    }

    @Override
    protected void onItemSelected(View itemView) {
        // Selected rows use background color 2; deselected rows use color 1.
        itemView.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_2));
        TextView textView = (TextView) itemView.findViewById(R.id.name);
        textView.setTextColor(getColor(R.color.food_selected_text_color));
        TextView countView = (TextView) itemView.findViewById(R.id.count);
        countView.setBackgroundResource(R.drawable.food_count_selected_bg);
    }

    @Override
    protected void onItemDeselected(View itemView) {
        itemView.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_1));
        TextView textView = (TextView) itemView.findViewById(R.id.name);
        textView.setTextColor(getColor(R.color.food_main_title_text_color));
        TextView countView = (TextView) itemView.findViewById(R.id.count);
        countView.setBackgroundResource(R.drawable.food_count_unselected_bg);
    }
}
