/*
 * Binds a CityItem to its row view by writing only the item's name into the view's text; no other
 * field of the item is shown.
 */
package com.galvalio.o2o.business.hotcity.c.binder;

import com.galvalio.o2o.business.hotcity.model.CityItem;
import com.galvalio.o2o.business.plaza.mvc.view.CityItemView;
import com.mirero.mvc.BaseBinder;

public class CityItemBinder extends BaseBinder<CityItemView, CityItem>{

    @Override
    public void bindItem(CityItemView holder, CityItem item) {
        holder.setText(item.name);
    }

}
