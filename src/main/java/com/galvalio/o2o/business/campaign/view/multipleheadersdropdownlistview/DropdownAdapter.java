package com.galvalio.o2o.business.campaign.view.multipleheadersdropdownlistview;

import android.view.View;

/**
 * Supplies the headers and the dropdown items of a MultipleHeadersDropdownListView. Item methods
 * take the index of the header whose dropdown is open.
 */
public interface DropdownAdapter {

    int getHeaderCount();

    String getHeaderText(int headerIndex);

    /** The longest header text shown; longer texts are cut. */
    int getHeaderTextMaxLength();

    int getItemCount(int headerIndex);

    String getItemText(int headerIndex, int position);

    /** Creates one row view for the dropdown of the given header. */
    View createItemView(int headerIndex);

    void bindItemView(View itemView, String text, int headerIndex, int position);

    void onItemClick(int headerIndex, int position);
}
