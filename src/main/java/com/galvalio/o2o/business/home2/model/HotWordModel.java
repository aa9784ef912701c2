package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Answer of the sentence segmentation request (status and message).
 */
public class HotWordModel extends BaseErrorModel implements BaseModel, Serializable {
}
