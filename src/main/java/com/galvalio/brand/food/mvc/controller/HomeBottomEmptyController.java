/*
 * Binds the home page's bottom empty view, which has no data; bindView only casts the provider to
 * HomeBottomEmptyView.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.food.mvc.view.HomeBottomEmptyView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class HomeBottomEmptyController extends SafeBindingController {
    @Override
    public void bindView(ViewProvider eView, BaseModel model) {
        bindEmptyView((HomeBottomEmptyView)eView,model);
    }
    
    public void bindEmptyView(HomeBottomEmptyView eView,BaseModel model) {
        // The empty view has nothing to bind.
    }
}
