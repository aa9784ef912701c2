package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Base of the items of a list shown in groups under headers.
 */
public class BaseGroupHeaderItemMode implements BaseModel, Serializable {
}
