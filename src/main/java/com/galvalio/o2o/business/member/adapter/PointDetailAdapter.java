/*
 * List adapter for point detail entries. It uses two view types that share one row layout and
 * differ only in the text color that is passed to PointDetailItemBinder. An item's direction
 * selects its type, and createBinder maps that type to a color.
 */
package com.galvalio.o2o.business.member.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.PointDetailDataModel;
import com.galvalio.o2o.business.member.mvc.controller.PointDetailItemBinder;
import com.galvalio.o2o.business.member.mvc.view.PointDetailListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

public class PointDetailAdapter extends BaseListAdapter<PointDetailDataModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return PointDetailListItemView.inflate(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Direction "01" maps to view type 1 and any other value maps to 2. The item and its
        // direction must not be null, because equals is called on the direction itself.
        return getItem(position).getDirection().equals("01") ? 1 : 2;
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // Type 1 rows get the green item color and type 2 rows get the red one. Each time a binder
        // is created, the color is read from the resources of the app-wide context.
        if (1 == viewType) {
            return new PointDetailItemBinder(AppContextHolder.getInstance().getResources().getColor(R.color.point_detail_item_green));
        } else {
            return new PointDetailItemBinder(AppContextHolder.getInstance().getResources().getColor(R.color.point_detail_item_red));
        }
    }
}
