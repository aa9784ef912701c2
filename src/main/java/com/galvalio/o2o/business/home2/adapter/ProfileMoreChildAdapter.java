/*
 * List adapter for one service group's child entries, bound from the group's list on every call.
 * The edit mode is fixed when the adapter is built. In edit mode each row shows a button whose
 * image reflects isSelect(), and tapping it adds the item through ChildAddClickListener. Outside
 * edit mode the button is hidden and tapping the icon opens the item through
 * ChildItemClickListener.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;

public class ProfileMoreChildAdapter extends BaseAdapter {

    /**
     * Package visible because ChildAddClickListener reads the group name from it.
     */
    LifeServiceListModel.LifeServiceGroup group;
    private Context context;
    private boolean editMode = false;

    public ProfileMoreChildAdapter(Context context, LifeServiceListModel.LifeServiceGroup group, boolean editMode) {
        super();
        this.context = context;
        this.group = group;
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        // The count and the items are read from the group's list on each call, so changes to that
        // list appear on the next refresh.
        return group.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return group.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home2_profile_items_cate_child, null);
            // The tag is set before the lookups; this works because the holder is the same object
            // that the lookups then fill.
            childViewHolder = new ChildViewHolder();
            convertView.setTag(childViewHolder);
            childViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_cate_child_name);
            childViewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_img);
            childViewHolder.iconView = (GalvalioImageView) convertView.findViewById(R.id.icon_img);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        LifeServiceListModel.LifeServiceItem item = group.getList().get(position);
        if (editMode) {
            childViewHolder.deleteButton.setVisibility(View.VISIBLE);
            // In edit mode this button is an add or selected indicator, not a delete control: a
            // selected item gets the selected image and any other item gets the add image.
            if (item.isSelect()) {
                childViewHolder.deleteButton.setImageResource(R.drawable.home2_more_service_selected);
            } else {
                childViewHolder.deleteButton.setImageResource(R.drawable.home2_more_service_add);
            }
        } else {
            childViewHolder.deleteButton.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden; ChildAddClickListener ignores items
        // that are already selected.
        childViewHolder.deleteButton.setOnClickListener(new ChildAddClickListener(ProfileMoreChildAdapter.this, item));
        // Because the mode never changes for this adapter, icons of recycled rows are never left
        // with a click listener from another mode.
        if (!editMode) {
            childViewHolder.iconView.setOnClickListener(new ChildItemClickListener(ProfileMoreChildAdapter.this, item));
        }
        childViewHolder.iconView.loadImage(item.getIcon());
        childViewHolder.nameView.setText(item.getName());
        return convertView;
    }

    private class ChildViewHolder {
        private TextView nameView;
        private ImageView deleteButton;
        private GalvalioImageView iconView;
    }

}
