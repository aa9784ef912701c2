/*
 * Upload response whose payload is one string, returned unchanged by getData.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.Model;

import java.io.Serializable;

public class MovieCommentUploadResponseModel extends BaseErrorModel implements Model, Serializable {

	private String data;

	public String getData() {
		return data;
	}
}
