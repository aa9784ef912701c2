package com.galvalio.o2o.business.flashbuy.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 抢购商品分类; the list response carries it, no screen reads its fields.
 */
public class FlashBuyCatModel implements BaseModel, Serializable {
}
