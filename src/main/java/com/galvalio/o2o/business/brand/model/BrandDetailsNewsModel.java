/*
 * Adds nothing to BaseErrorModel, so an instance carries only the inherited error fields.
 */
package com.galvalio.o2o.business.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BrandDetailsNewsModel extends BaseErrorModel implements BaseModel, Serializable
{
}
