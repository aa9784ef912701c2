/*
 * Serializable model whose only field is a GalvalioImageView, with no getters or setters.
 */
package com.galvalio.o2o.business.coupon.model;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class MyCouponPictureModel implements BaseModel, Serializable {

    private GalvalioImageView topPic;
}
