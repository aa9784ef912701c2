/*
 * Binds one CityItem to a CityItemView by setting the item's name as the row text; nothing else is
 * shown.
 */
package com.galvalio.ps.sub.hotcity.holder;

import com.galvalio.o2o.business.plaza.mvc.view.CityItemView;
import com.galvalio.o2o.business.hotcity.model.CityItem;
import com.mirero.mvc.BaseBinder;

public class CityItemHolder extends BaseBinder<CityItemView, CityItem> {
    @Override
    public void bind(CityItemView view, CityItem data) {
        view.setText(data.name);
    }
}
