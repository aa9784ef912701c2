package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * @desc 活动商品的dto
 */
public class GoodsModel extends PlazaFlashGoodsModel implements BaseModel, Serializable {
}
