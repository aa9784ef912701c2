/*
 * Coupon entry on the list page: an ad image path and a URL, both read-only.
 */
package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * @desc 列表页的优惠券入口model
 */
public class GeneralCouponModel implements BaseModel, Serializable {

	/**
     * 广告图片路径
     */
    private String image;

    /**
     * url
     */
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
