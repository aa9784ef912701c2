/*
 * Binds a banner item model to a letter header view by copying the model's value into the header
 * text; a null model leaves the text unchanged.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.o2o.business.plaza.view.LetterStickHeaderView;
import com.mirero.mvc.BaseBinder;

public class LetterStickHeaderController extends BaseBinder<LetterStickHeaderView, BannerItemModel> {

    @Override
    public void bind(LetterStickHeaderView boundView, BannerItemModel model) {
        if (model != null) {
            boundView.getHeaderText().setText(model.getValue());
        }
    }

}
