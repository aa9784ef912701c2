package com.mirero.model;

import com.mirero.mvc.BaseModel;

/**
 * Another name for the BaseModel marker used by some models; it adds nothing.
 */
public interface Model extends BaseModel {

}
