/*
 * Serializable holder for one image url kept in a public mutable field.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.model.Model;

import java.io.Serializable;

public class MovieDetailImageModel implements Model, Serializable{
	public String url;
}
