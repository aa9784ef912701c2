/*
 * Bundles an equity card detail with a page of cinemas so that both results travel as one object.
 * Each part is set through its own setter and stays null until that setter is called.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 合并推荐影院和权益卡详情回调
 */
public class EquityCardAndCinemaModel implements BaseModel, Serializable {

	private EquityCardDetailModel detailModel;
	private CinemasModel.CinemasData cinemasData;
	public EquityCardDetailModel getDetailModel() {
		return detailModel;
	}
	public void setDetailModel(EquityCardDetailModel detailModel) {
		this.detailModel = detailModel;
	}
	public CinemasModel.CinemasData getCinemasData() {
		return cinemasData;
	}
	public void setCinemasData(CinemasModel.CinemasData cinemasData) {
		this.cinemasData = cinemasData;
	}
}
