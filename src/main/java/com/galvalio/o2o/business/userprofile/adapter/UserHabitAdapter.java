/*
 * Grid adapter for the habit choices. getView shows each ConfigBean's title and image and draws
 * the check overlay on items whose id is in selectedItems. It also gives each image a
 * HabitItemClickListener. That listener adds or removes the item and calls SelectionListener with
 * the updated list. selectedItems starts empty and is shared between the adapter and its click
 * listeners.
 */
package com.galvalio.o2o.business.userprofile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel.ConfigGroup.ConfigBean;

import java.util.ArrayList;
import java.util.List;

public class UserHabitAdapter extends BaseAdapter {

    Context context;
    List<ConfigBean> configs;
    List<ConfigBean> selectedItems = new ArrayList<ConfigBean>();
    SelectionListener listener;

    /**
     * One zero-alpha drawable used by every row and by the click listener to clear the check
     * overlay.
     */
    ColorDrawable transparentDrawable;

    public UserHabitAdapter(Context context, List<ConfigBean> configs, SelectionListener listener) {
        super();
        this.configs = configs;
        this.context = context;
        this.listener = listener;
        transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    }

    @Override
    public int getCount() {

        return configs.size();
    }

    @Override
    public Object getItem(int position) {

        return getConfig(position);
    }

    public ConfigBean getConfig(int position) {

        return configs.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Returns the position itself, not the config's own item id.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder = null;
        // Only a new row inflates the layout and stores its two child views in a ViewHolder; a
        // recycled row reuses the holder from its tag.
        if (null == view) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_gv_user_habit, null);
            holder.image = (GalvalioImageView) view.findViewById(R.id.habit_iv);
            holder.title = (TextView) view.findViewById(R.id.habit_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.title.setText(getConfig(position).getTitle());
        holder.image.setImageUrl(getConfig(position).getImg1());
        // Cleared first because a recycled view may still show the check of another item; the loop
        // below restores it only for a selected id.
        holder.image.getHierarchy().setOverlayImage(transparentDrawable);

        for (ConfigBean bean : selectedItems) {
            if (getConfig(position).getItemId() == bean.getItemId()) {
                holder.image.getHierarchy().setOverlayImage(
                        context.getResources().getDrawable(R.drawable.ic_custom_gender_checked));
                break;
            }
        }

        // A new listener on each bind keeps a click tied to this row's current position, even when
        // the view is reused.
        holder.image.setOnClickListener(new HabitItemClickListener(this, position));

        return view;
    }

    public interface SelectionListener {
        /**
         * Receives the adapter's live selection list after each tap, with the tapped item already
         * added or removed.
         */
        void onSelectionChanged(List<ConfigBean> selected);
    }

    class ViewHolder {
        TextView title;
        GalvalioImageView image;
    }
}
