/*
 * Binds a KidsModel to its KidsItemView by delegating to the view's own bind. A null model leaves
 * the view as it was, without clearing it.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import com.galvalio.o2o.business.profile.model.KidsModel;
import com.galvalio.o2o.business.profile.view.KidsItemView;
import com.mirero.mvc.BaseBinder;

public class KidsItemController extends BaseBinder<KidsItemView, KidsModel> {

    @Override
    public void bind(KidsItemView view, KidsModel data) {
        if(data != null){
            view.bind(data);
        }
    }
}
