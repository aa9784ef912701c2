/*
 * Holds a single mMD5Url string behind a plain getter and setter; it starts as null.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FilmStringBaseModel implements BaseModel, Serializable {
	
	private String mMD5Url;
	
	public String getMD5Url() {
	
		return mMD5Url;
	}
	
	public void setMD5Url(String mMD5Url) {
	
		this.mMD5Url = mMD5Url;
	}
	
}
