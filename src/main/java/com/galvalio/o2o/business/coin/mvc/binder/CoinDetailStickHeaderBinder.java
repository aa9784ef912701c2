/*
 * Shows the banner model's value as the sticky header's text; with a null model the header keeps
 * what it had.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinDetailStickHeaderView;
import com.mirero.mvc.BaseBinder;

public class CoinDetailStickHeaderBinder extends BaseBinder<CoinDetailStickHeaderView, BannerItemModel> {

    @Override
    public void bind(CoinDetailStickHeaderView view, BannerItemModel model) {
        if(model != null){
            view.getHeaderText().setText(model.getValue());
        }
    }
}
