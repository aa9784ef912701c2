/*
 * Adapter for the dropdown list, showing the options of whichever group the owner's selectedIndex
 * names. It re-reads that index on every call, so after switching groups the owner only needs
 * notifyDataSetChanged.
 */
package com.galvalio.basecore.commonUI.widget.multipleheadersdropdownlistview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalio.basecore.R;

class MultipleHeadersDropdownListView$5 extends RecyclerView.Adapter<MultipleHeadersDropdownListView.ListItemHolder> {
    final MultipleHeadersDropdownListView owner;

    MultipleHeadersDropdownListView$5(MultipleHeadersDropdownListView owner) {
        this.owner = owner;
    }

    public MultipleHeadersDropdownListView.ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frameLayout = new MultipleHeadersDropdownListView$5$1(this, owner.getContext());
        // The item view is created for the group selected at creation time. Recycled holders keep
        // it when the group changes, and bindView refreshes its content.
        View itemview = owner.dataProvider.createView(owner.selectedIndex);
        itemview.setClickable(false);
        frameLayout.addView(itemview);
        // Every row is a full-width frame with a fixed height taken from a dimension resource.
        frameLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) owner.getContext().getResources().getDimension(R.dimen.multiple_headers_dropdown_listview_item_height)));
        return new MultipleHeadersDropdownListView.ListItemHolder(frameLayout);
    }

    public void onBindViewHolder(MultipleHeadersDropdownListView.ListItemHolder holder, final int position) {
        owner.dataProvider.bindView(((FrameLayout) holder.itemView).getChildAt(0), owner.dataProvider.getItemText(owner.selectedIndex, position), owner.selectedIndex, position);
        // A new listener is attached on every bind so it carries the current position.
        holder.itemView.setOnClickListener(new MultipleHeadersDropdownListView$5$2(this, position, holder));
    }

    public int getItemCount() {
        return owner.dataProvider.getItemCount(owner.selectedIndex);
    }
}
