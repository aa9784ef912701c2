/*
 * Footer variant that shows only a confirm control (TYPE_ONLY_SHOW_CONFIRM) and has an empty
 * refreshView, so selection changes do not redraw it.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSpecChooseFooterLayout;
import com.mirero.mvc.ViewProvider;

public class GoodsSpecChooseSimpleFooterController extends GoodsSpecChooseFooterBaseController {

    private GoodsSpecChooseFooterLayout footerLayout;

    @Override
    public void bind(ViewProvider v, Data data) {
        super.bind(v, data);
    }

    /**
     * Caches the provider, cast to the simple footer layout, each time the confirm view is
     * requested.
     */
    @Override
    protected View getFooterView() {
        footerLayout = (GoodsSpecChooseFooterLayout)viewProvider;
        return footerLayout.getConfirm();
    }

    @Override
    protected CONFIRM_TYPE getConfirmType() {
        return CONFIRM_TYPE.TYPE_ONLY_SHOW_CONFIRM;
    }

    @Override
    public void refreshView() {
    }
}
