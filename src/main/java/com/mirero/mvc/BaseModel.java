package com.mirero.mvc;

/**
 * Marker for data objects that a BaseBinder can put into a ViewProvider.
 */
public interface BaseModel {

}
