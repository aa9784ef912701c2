/*
 * Response model whose data holds three counts: on-show, will-show and cinema.
 */
package com.galvalio.o2o.business.movie.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.Model;

import java.io.Serializable;

public class MovieCountModel extends BaseErrorModel implements Model, Serializable {
	private Count data;

	public Count getData() {
		return data;
	}

	public static class Count implements Model, Serializable {
		/**
		 * The counts arrive as strings, so callers must parse them before any arithmetic.
		 */
		private String onShowCnt;
		private String willShowCnt;
		private String cinemaCnt;

		public String getOnShowCnt() {
			return onShowCnt;
		}

		public String getWillShowCnt() {
			return willShowCnt;
		}

		public String getCinemaCnt() {
			return cinemaCnt;
		}
	}
}
