/*
 * Adds nothing to BaseErrorModel. It is Serializable but, unlike its neighbours, not a BaseModel.
 */
package com.galvalio.o2o.business.setting.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PostPushStatusDataModel extends BaseErrorModel implements Serializable {

}
