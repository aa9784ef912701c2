package com.galvalio.o2o.business.safari.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseV1ResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌首页推荐model
 */
public class BrandRcmdModel implements BaseModel, Serializable {

    //小广告位模块
    public AdvertiseV1ResponseModel mAdvertiseSmall;
    //大广告位模块
    public AdvertiseV1ResponseModel mAdvertiseLarge;
    //新品数据
    public BrandNewDataModel mBrandNewModel;
    //分类数据
    public BrandRcmdCategoryDataModel mCategoryDataModel;
    //限时抢购模块
    public BrandFlashBuyRecommendGoodsResponseModel mFlashBuyResponseModel;
    //热点新闻
    public AdvertiseV1ResponseModel mBrandHotTopic;
}
