/*
 * A flash-buy goods entry with public string fields for prices, picture, name, link, index and
 * ids, read and written directly with no accessors.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PlazaDetailFlashBuyModel extends BaseErrorModel implements BaseModel, Serializable{

    /**
     * Prices are strings, so any arithmetic needs parsing by the caller.
     */
    public String finalPrice;
    public String oriPrice;
    public String goodsPic;
    public String goodsName;
    public String detailUrl;
    public String index;
    public String id;
    public String adId;
    
}
