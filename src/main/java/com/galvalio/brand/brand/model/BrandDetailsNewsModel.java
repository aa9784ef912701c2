package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 品牌详情动态Model
 */
public class BrandDetailsNewsModel extends BaseErrorModel implements BaseModel,Serializable {

}
