/*
 * Renders the second-level rows of the nearby-food selector on top of FoodSelectorListViewAdapter.
 * bindItem fills a row's name, its optional count and the holder's value from the model at that
 * position. The two selection hooks switch the same row between a selected and a default style.
 * The subclass supplies only the row layout and these per-row view changes.
 */
package com.galvalio.brand.food.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodNearBySelectorSecondLevelListItemModel;

public class FoodNearBySelectorSecondLevelAdapter extends FoodSelectorListViewAdapter<FoodNearBySelectorSecondLevelListItemModel> {

    public FoodNearBySelectorSecondLevelAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.food_near_by_select_view_second_level_list_item;
    }

    @Override
    protected void bindItem(FoodSelectorListViewAdapter.MyViewHolder holder, int position) {
        FoodNearBySelectorSecondLevelListItemModel data = getItems().get(position);
        ((TextView)holder.itemView.findViewById(R.id.name)).setText(data.getName());
        TextView countTextView = (TextView) holder.itemView.findViewById(R.id.count);
        int count = data.getCount();
        // The count is written and shown only when it is positive. Zero or negative counts hide
        // the count view.
        if(count > 0){
            // Concatenating with "" gives the decimal text, e.g. a count of 12 is shown as "12".
            countTextView.setText(count + "");
            countTextView.setVisibility(View.VISIBLE);
        } else {
            countTextView.setVisibility(View.GONE);
        }
        // The holder stores the item's id as text, e.g. id 42 becomes "42", so the value follows
        // the model item rather than the row position.
        holder.value = String.valueOf(data.getId());
    }

    /**
     * Selected style: highlight the name color, use the selected count background, show the check
     * mark and color the divider; onItemDeselected reverses each of these four changes, so the two
     * methods must stay in step.
     */
    @Override
    protected void onItemSelected(View itemView) {
        ((TextView)itemView.findViewById(R.id.name)).setTextColor(getColor(R.color.food_selected_text_color));
        ((TextView)itemView.findViewById(R.id.count)).setBackgroundResource(R.drawable.food_count_selected_bg);
        ((ImageView)itemView.findViewById(R.id.hook)).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_selected_color));
    }

    /**
     * Puts back the default name color, count background and divider color, and hides the check
     * mark.
     */
    @Override
    protected void onItemDeselected(View view) {
        ((TextView)view.findViewById(R.id.name)).setTextColor(getColor(R.color.food_main_title_text_color));
        ((TextView)view.findViewById(R.id.count)).setBackgroundResource(R.drawable.food_count_unselected_bg);
        ((ImageView)view.findViewById(R.id.hook)).setVisibility(View.GONE);
        view.findViewById(R.id.item_bottom_divider_line).setBackgroundColor(getColor(R.color.food_selector_item_bottom_line_default_color));
    }
}
