package com.galvalio.o2o.business.shopping.entity;

import java.io.Serializable;

/**
 * 商品参数项; the goods detail keeps the list but reads no field of it.
 */
public class GoodsParamsObj implements Serializable {
}
