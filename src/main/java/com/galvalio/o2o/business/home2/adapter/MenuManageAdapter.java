/*
 * Feeds an ExpandableListView with one header row per LifeServiceGroup and exactly one child per
 * group. That child is a four-column grid filled by a ProfileMoreChildAdapter for the group. The
 * expanded flag is handed to each new grid adapter. enterEditMode and exitEditMode flip the flag
 * and call notifyDataSetChanged so the child grids are rebuilt with it. This adapter also receives
 * item clicks and long clicks from every grid it creates.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.MenuManageActivity;
import com.galvalio.o2o.business.home2.widget.MyFFanCardGridView;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 个人中心模块menulist的manage适配器
 */

@NBSInstrumented
public class MenuManageAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
    
    /**
     * Held by reference from the constructor, not copied; group positions index straight into it.
     */
    private List<LifeServiceListModel.LifeServiceGroup> groups;
    private LayoutInflater inflater;
    /**
     * Only the most recently built child grid and its adapter are kept, since each getChildView
     * call overwrites both fields.
     */
    private MyFFanCardGridView gridView;
    private ProfileMoreChildAdapter gridAdapter;
    /**
     * Edit-mode flag read only when a child grid adapter is constructed, so a change shows only
     * after the grids are rebuilt.
     */
    private boolean expanded;
    private MenuManageActivity activity;
    
    public MenuManageAdapter(MenuManageActivity activity, List<LifeServiceListModel.LifeServiceGroup> groups) {
        this.activity = activity;
        this.groups = groups;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns the group's whole list whatever childPosition is, matching the single child reported
     * by getChildrenCount.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList();
    }
    

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh view is inflated on every call, so each rebuild gets
        // a new grid adapter carrying the current expanded flag.
        convertView = inflater.inflate(R.layout.home2_profile_items_cate_grid_child, null);
        gridView = (MyFFanCardGridView)convertView.findViewById(R.id.gv_toolbar);
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        gridAdapter = new ProfileMoreChildAdapter(activity, groups.get(groupPosition), expanded);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        return convertView;
    }

    /**
     * Each group has exactly one child, the grid that shows all of its entries.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Recycled group rows reuse the TextView cached in their GroupHolder tag, so only the name
        // text is reset.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.home2_profile_items_cate_parent, null);
            holder = new GroupHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_cate_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        
        holder.nameView.setText(groups.get(groupPosition).getGroupName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
    
    class GroupHolder {
        TextView nameView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is only reported to the NBS trace engine; no other action follows.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    
    
    /**
     * Switches on edit mode and forces every visible child grid to be rebuilt with it.
     */
    public void enterEditMode() {
        expanded = true;
        notifyDataSetChanged();
    }
    
    public void exitEditMode() {
        expanded = false;
        notifyDataSetChanged();
    }
    
    
}
