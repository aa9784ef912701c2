/*
 * Gathers six result objects as public fields: large and small advertises, categories, flash buy,
 * hot topic and new brand data. Unlike BrandHomeResultModel it keeps no completion flags, and
 * every field is null until assigned.
 */
package com.galvalio.brand.brand.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseV1ResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌热荐界面 结果model
 */
public class BrandRcmdModel implements BaseModel, Serializable {

    public AdvertiseV1ResponseModel mAdvertiseLarge;
    public AdvertiseV1ResponseModel mAdvertiseSmall;
    public BrandRcmdCategoryDataModel mCategoryDataModel;
    public BrandFlashBuyRecommendGoodsResponseModel mFlashBuyResponseModel;
    public AdvertiseV1ResponseModel mBrandHotTopic;
    public BrandNewDataModel mBrandNewModel;
}
