package com.galvalio.o2o.business.brand.model;

import com.mirero.a.b_2;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * An error-only response with no data field; only the BaseErrorModel status is read.
 */
public class BrandDetailsNewsModel extends BaseErrorModel implements b_2, Serializable
{
}
