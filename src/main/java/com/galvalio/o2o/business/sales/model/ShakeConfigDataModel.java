/*
 * Response wrapper carrying one ShakeConfigModel payload, read through getData, alongside the base
 * error fields.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 甩一甩配置
 */
public class ShakeConfigDataModel extends BaseErrorModel implements BaseModel, Serializable {

    private ShakeConfigModel data;

    public ShakeConfigModel getData(){return data;}
}
