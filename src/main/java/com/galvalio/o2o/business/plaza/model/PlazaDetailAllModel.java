/*
 * Gathers the parts of a plaza detail screen into one object: summary, advertisements, hot movies,
 * coupons, promotion and flash sale. Every part is a public field with no accessor, and each stays
 * null until someone assigns it.
 */
package com.galvalio.o2o.business.plaza.model;

import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Implements Serializable, so each field type must also be serializable for a whole instance to be
 * written out.
 */
public class PlazaDetailAllModel implements BaseModel, Serializable {

    public PlazaDetailSummaryDataModel mPlazaDetailSummaryDataModel;
    public AdvertiseResponseModel mAdvertiseModel;
    public PlazaDetailHotMovieModel mPlazaDetailHotMovieModel;
    public PlazaCouponsModel mPlazaCouponsModel;
    public PlazaDetailPromotionModel mPlazaDetailPromotionModel;
    public PlazaDetailFlashSaleDataModel mDetailFlashSaleDataModel;

}
