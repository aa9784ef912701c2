/*
 * Category selector list built on FoodSelectorListViewAdapter. It supplies the row layout, binds a
 * name and an optional count for each row, and restyles rows when they are selected. Rows whose
 * model name is empty are collapsed to zero size instead of being removed, so positions still
 * match the item list. The base class decides on each bind whether onItemSelected or
 * onItemDeselected runs.
 */
package com.galvalio.brand.food.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;

public class FoodCateSelectorListAdapter extends FoodSelectorListViewAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder was created by newViewHolder.
        bindViewHolder((MyViewHolder) holder, position);
    }

    public FoodCateSelectorListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.food_category_select_view_item;
    }

    @Override
    protected void bindItem(MyViewHolder holder, int position) {
        // The cast is needed because this class extends the raw base type, so getItems yields
        // untyped elements.
        FoodCateSelectorListItemModel model = (FoodCateSelectorListItemModel) getItems().get(position);
        if (TextUtils.isEmpty(model.getName())) {
            // Collapsed rows still get their value set below, so a hidden row keeps its id.
            holder.setItemVisible(false);
        } else {
            holder.setItemVisible(true);
            TextView textView = (TextView) holder.itemView.findViewById(R.id.name);
            textView.setText(model.getName());

            TextView countView = (TextView) holder.itemView.findViewById(R.id.count);
            int count = model.getCount();
            // The count view is only shown when the count is positive. For zero or less it is
            // hidden.
            if (count > 0) {
                // Concatenation turns the int into text; for example, 3 becomes "3".
                countView.setText(count + "");
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
        }

        // Set for every row, hidden or not; the row click listener passes it as the id to
        // onSelect.
        holder.value = String.valueOf(model.getId());
    }

    @Override
    protected void onItemSelected(View itemView) {
        // Selected rows get background color 1, the selected text color, the selected count badge
        // and a visible hook.
        itemView.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_1));
        TextView textView = (TextView) itemView.findViewById(R.id.name);
        textView.setTextColor(getColor(R.color.food_selected_text_color));
        TextView countView = (TextView) itemView.findViewById(R.id.count);
        countView.setBackgroundResource(R.drawable.food_count_selected_bg);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.hook);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onItemDeselected(View itemView) {
        // Deselected rows get background color 2, the main title text color, the unselected badge,
        // and the hook is hidden.
        itemView.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_2));
        TextView textView = (TextView) itemView.findViewById(R.id.name);
        textView.setTextColor(getColor(R.color.food_main_title_text_color));
        TextView countView = (TextView) itemView.findViewById(R.id.count);
        countView.setBackgroundResource(R.drawable.food_count_unselected_bg);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.hook);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void bindViewHolder(MyViewHolder holder, int position) {
        // Delegates unchanged to the base method, which binds the item and then styles the row by
        // comparing its position with selectedPosition.
        super.bindViewHolder(holder, position);
    }
}
