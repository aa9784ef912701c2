package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 商品分类项 of CategoryModel; no screen reads its fields.
 */
public class Category implements BaseModel, Serializable {
}
