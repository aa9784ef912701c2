package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 账户设置列表item数据实体
 */
public class AccoutSettingItemMode implements BaseModel, Serializable {

}
