/*
 * Binds a region to its row by delegating to RegionItemView.bind. A null model leaves the view
 * untouched, so it keeps whatever text it already had.
 */
package com.galvalio.o2o.business.receiveaddress.mvc.binder;

import com.galvalio.o2o.business.receiveaddress.entity.Region;
import com.galvalio.o2o.business.receiveaddress.mvc.view.RegionItemView;
import com.mirero.mvc.BaseBinder;

public class RegionViewBinder extends BaseBinder<RegionItemView, Region> {

    @Override
    public void bind(RegionItemView view, Region model) {
        if (model != null) {
            view.bind(model);
        }
    }

}
