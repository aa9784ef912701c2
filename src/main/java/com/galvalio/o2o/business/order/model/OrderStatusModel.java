/*
 * One order-status filter entry: a display name and the status value it selects, both kept as
 * strings.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class OrderStatusModel implements BaseModel, Serializable {

	private String name;
	private String status;

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

}
