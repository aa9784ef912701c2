/*
 * Serializable type with no fields that fills the data slot of the order-deletion response.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FakeDeleteOrderDataModel implements BaseModel, Serializable {

}
