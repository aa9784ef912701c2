/*
 * Bundles the separate results that make up a brand home page in public fields: three
 * advertisement responses, the base info and the flash-buy recommendations. Callers set and read
 * these fields directly, and any of them may be null.
 */
package com.galvalio.o2o.business.brand.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseV1ResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandHomeResultModel implements BaseModel, Serializable {
    public AdvertiseV1ResponseModel mAdvertiseLarge;
    public AdvertiseV1ResponseModel mMiddleAdvertise;
    public AdvertiseV1ResponseModel mBrandHotTopic;
    public BrandHomeBaseInfoResultModel mBaseInfoResultModel;
    public BrandFlashBuyRecommendGoodsResponseModel mFlashBuyResponseModel;
}
