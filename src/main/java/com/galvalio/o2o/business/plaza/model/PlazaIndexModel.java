/*
 * Holds a single public index string and has no behavior of its own.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

public class PlazaIndexModel implements BaseModel {

	public String index;

}
