/*
 * Sort-option selector built on FoodSelectorListViewAdapter. Each row shows a name with the count
 * hidden, and stores the model's id as its value and its flag as its tag. If a row tagged "1" is
 * clicked while no last location is known, the base click handling calls onSelectRejected instead
 * of selecting. That shows a two-button dialog whose positive button opens system settings and
 * sets the refresh flag on FoodSearchListFragment.
 */
package com.galvalio.brand.food.adapter;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.food.fragment.FoodSearchListFragment;
import com.galvalio.brand.food.model.FoodInteliSelectorListItemModel;
import com.galvalio.brand.food.view.FoodCommonDialog;
import com.galvalio.location.map.manager.LocationManager2;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ToastUtils2;

public class FoodIntelliSortSelectorAdapter extends FoodSelectorListViewAdapter<FoodInteliSelectorListItemModel> {
    /**
     * Used for the dialog and the settings intent; it is the same context the base class stores.
     */
    private Context context2;


    public FoodIntelliSortSelectorAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.food_intelli_sort_select_view_item;
    }

    @Override
    protected void bindItem(MyViewHolder holder, int position) {
        FoodInteliSelectorListItemModel model = getItems().get(position);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.name);
        textView.setText(model.getName());

        TextView countView = (TextView) holder.itemView.findViewById(R.id.count);
        ImageView selectedFlagView = (ImageView) holder.itemView.findViewById(R.id.hook);
        // The count is always hidden in these rows, whatever the model holds.
        countView.setVisibility(View.GONE);

        holder.value = model.getId();
        // The tag is what isSelectable checks when this row is clicked.
        holder.tag = model.getFlag();
    }

    @Override
    protected void onItemSelected(View itemView) {
        itemView.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_1));
        itemView.findViewById(R.id.selected_flag);
        TextView textView = (TextView) itemView.findViewById(R.id.name);
        textView.setTextColor(getColor(R.color.food_selected_text_color));
        TextView countView = (TextView) itemView.findViewById(R.id.count);
        // Selected styling also recolors the count text, although bindItem keeps the count hidden.
        countView.setTextColor(getColor(R.color.food_selected_text_color));

        ImageView imageView = (ImageView) itemView.findViewById(R.id.hook);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onItemDeselected(View itemView) {
        itemView.setBackgroundColor(getColor(R.color.food_nearby_selector_first_level_list_item_backgroud_color_2));
        itemView.findViewById(R.id.selected_flag);
        TextView textView = (TextView) itemView.findViewById(R.id.name);
        textView.setTextColor(getColor(R.color.food_main_title_text_color));
        TextView countView = (TextView) itemView.findViewById(R.id.count);
        countView.setTextColor(getColor(R.color.food_sub_title_text_color));

        ImageView imageView = (ImageView) itemView.findViewById(R.id.hook);
        imageView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isSelectable(String tag) {
        // Only the option tagged "1" depends on location. For example, tag "1" with no last
        // location returns false, while any other tag falls through to the base method, which
        // returns true.
        if (TextUtils.equals("1", tag) && isLocationDisabled()) {
            return false;
        }
        return super.isSelectable(tag);
    }

    private boolean isLocationDisabled() {
        // Having no last known location is treated as location being disabled.
        return LocationManager2.getInstance().getLastLocation() == null;
    }

    @Override
    protected void onSelectRejected() {
        showLocationDialog();
    }


    private void showLocationDialog() {
        // The negative and cancel callbacks do nothing, so the current selection stays as it was.
        final FoodCommonDialog foodCommonDialog = new FoodCommonDialog(context2, FoodCommonDialog.DialogType.twobtn, new FoodCommonDialog.ButtonListener() {
            @Override
            public void onPositiveClick() {
                openLocationSettings();
            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onCancel() {

            }
        });
        // The strings come from the app-wide context, while the dialog itself is built with the
        // adapter's context.
        foodCommonDialog.setMessage(AppContextHolder.getInstance().getString(R.string.food_set_location_service));
        foodCommonDialog.setNegativeButtonText(AppContextHolder.getInstance().getString(R.string.food_not_now));
        foodCommonDialog.setPositiveButtonText(AppContextHolder.getInstance().getString(R.string.food_set_now));
        foodCommonDialog.show();

    }

    private void openLocationSettings() {
        // Opens the general settings screen, not a location-specific one.
        Intent locationIntent = new Intent(
                Settings.ACTION_SETTINGS);
        // resolveActivity returns null when no activity can handle the intent. The refresh flag is
        // set only when an activity is actually started; otherwise a toast reports the failure.
        if (locationIntent.resolveActivity(context2.getPackageManager()) != null)
        {
            context2.startActivity(locationIntent);
            FoodSearchListFragment.setNeedLocationRefresh(true);
        } else {
            ToastUtils2.show(context2.getString(R.string.food_set_open_failed_message));
        }
    }
}
