/*
 * BaseErrorModel response whose data is a private list of strings, with no accessor declared.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CartActionModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<String> data;
}
