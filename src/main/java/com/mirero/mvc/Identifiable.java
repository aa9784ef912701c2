package com.mirero.mvc;

/**
 * Another name for the BaseModel marker used by some models; it adds nothing.
 */
public interface Identifiable extends BaseModel {

}
