/*
 * List adapter for the user's service cards, and the data source behind a drag to reorder grid.
 * getView binds the icon and name and shows a delete button only in edit mode, and that button's
 * CardItemClickListener removes the item. moveItem, called through DragSortListener, reorders the
 * list in place and refreshes the view. The edit mode flag is read only in getView, so
 * enterEditMode and exitEditMode show or hide buttons only on rows bound after the call.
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
import com.galvalio.o2o.business.home2.drag.DragSortListener;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;

import java.util.ArrayList;
import java.util.List;

public class MyFFanCardAdapter extends BaseAdapter implements DragSortListener {
    private boolean editMode = false;
    /**
     * The constructor replaces this empty list with the caller's list itself, so moves here
     * reorder that same list object.
     */
    private List<LifeServiceListModel.LifeServiceItem> items = new ArrayList<LifeServiceListModel.LifeServiceItem>();
    /**
     * Package visible so CardItemClickListener can pass it to MenuManageActivity.removeMenuItem.
     */
    Context context;

    public MyFFanCardAdapter(Context context, List<LifeServiceListModel.LifeServiceItem> data) {
        this.context = context;
        items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when moveItem shifts it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LifeServiceListModel.LifeServiceItem item = items.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.home2_profile_gridview_item, null);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_img);
            viewHolder.iconView = (GalvalioImageView) convertView.findViewById(R.id.icon_img);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.container = convertView.findViewById(R.id.item_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A fresh listener is set on every bind because a recycled view would otherwise keep the
        // listener of the item it showed before.
        viewHolder.deleteButton.setOnClickListener(new CardItemClickListener(MyFFanCardAdapter.this, item));
        if (editMode) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }
        viewHolder.iconView.loadImage(item.getIcon());
        viewHolder.nameView.setText(item.getName());
        return convertView;
    }

    /**
     * Card Item
     */
    class ViewHolder {
        public View container;
        public GalvalioImageView iconView;
        public TextView nameView;
        public ImageView deleteButton;
    }

    /**
     * 拖动排序时将条目从startIndex移到endIndex
     */
    @Override
    public void moveItem(int startIndex, int endIndex) {
        // The check runs before removal, so endIndex may equal the reduced size and the item is
        // appended. For example, with [A,B,C,D], moveItem(0,3) removes A and inserts it at 3,
        // giving [B,C,D,A], while moveItem(0,4) does nothing.
        if (endIndex < items.size()) {
            LifeServiceListModel.LifeServiceItem item = items.remove(startIndex);
            items.add(endIndex, item);
            notifyDataSetChanged();
        }
    }

    /**
     * 进入编辑模式，显示删除按钮
     */
    public void enterEditMode() {
        editMode = true;
    }

    /**
     * 退出编辑模式，不显示删除按钮
     */
    public void exitEditMode() {
        editMode = false;
    }
}
