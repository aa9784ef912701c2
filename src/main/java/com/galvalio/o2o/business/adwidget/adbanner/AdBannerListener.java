/*
 * Callbacks raised by AdBannerView. The ad-level calls fire at most once per impression because
 * its exposed and clicked flags guard them. The creation-level calls fire on every page shown and
 * every tap.
 */
package com.galvalio.o2o.business.adwidget.adbanner;

import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;

public interface AdBannerListener {
    /** 广告曝光 */
    public void onAdExposed(AdCommercialImpressionModel model);
    /** 创意曝光 */
    public void onCreationExposed(AdCommercialImpressionModel model, AdCommercialImpressionModel.Creation creation);
    /** 创意点击 */
    public void onCreationClick(AdBannerItemView itemView, AdCommercialImpressionModel model, AdCommercialImpressionModel.Creation creation);
    /** 广告点击 */
    public void onAdClicked(AdCommercialImpressionModel model);
}
