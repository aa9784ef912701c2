/*
 * Pairs a sort option's id with its name as public fields, set by the constructor.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CinemaOrderModel implements BaseModel, Serializable {
	public String orderById;
	public String orderByName;

	public CinemaOrderModel(String id, String name) {
		orderById = id;
		orderByName = name;
	}
}
