/*
 * Lists star meeting entries in StarMeetingItemContainer rows, which are inflated from the list
 * layout and switched into list mode. Each row is bound by a StarMeetingItemController. Before a
 * row is built, the adapter writes the row's position into its data item.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.R;
import com.galvalio.movie.model.StarMeetingData;
import com.galvalio.movie.mvc.controller.StarMeetingItemController;
import com.galvalio.movie.mvc.view.StarMeetingItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class StarMeetingAdapter2 extends BaseListAdapter<StarMeetingData> {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
       StarMeetingItemContainer itemContainer=StarMeetingItemContainer.inflate(parent, R.layout.star_meeting_list_item);
       itemContainer.setList(true);
        return itemContainer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarMeetingData star=getItem(position);
        // The position is stamped here, before the base class binds the row, so the item carries
        // its current row index at bind time. A null item at this position would fail on this
        // line.
        star.setPosition(position);
        return super.getView(position, convertView, parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new StarMeetingItemController();
    }
}
