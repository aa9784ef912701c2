/*
 * Supplies a drop-down's entries: their count, titles, views built for a container, and item
 * types.
 */
package com.galvalio.movie.view.dropdownview.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface DropDownProvider {
    int getCount();
    View getView(int index, FrameLayout parentContainer);
    String getTitle(int index);
    int getItemType(int position);
}
