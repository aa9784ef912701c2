/*
 * Receives the results of loading plaza content: one signal when loading starts, one delivery
 * method for each section's model (find goods, store square, brand, news, to-sign), and one signal
 * for failure.
 */
package com.galvalio.o2o.business.plaza.view;

import com.galvalio.o2o.business.home.model.FindGoodsItemModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.plaza.model.BrandModel;
import com.galvalio.o2o.business.plaza.model.PlazaNewsModel;
import com.galvalio.o2o.business.plaza.model.PlazaToSignModel;

public interface PlazaViewCallback {
    void onLoadStarted();

    void onFindGoodsLoaded(FindGoodsItemModel data);

    void onStoreSquareLoaded(StoreSquareModel data);

    void onBrandLoaded(BrandModel.Data data);

    void onNewsLoaded(PlazaNewsModel data);

    void onToSignLoaded(PlazaToSignModel.Data data);

    void onLoadFailed();
}
