/*
 * Reply that extends BaseErrorModel, whose data is a list of PocketBillDetailDataModel entries
 * exposed read-only.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class PocketBillDetailResultModel extends BaseErrorModel {

private List<PocketBillDetailDataModel> data;

	public List<PocketBillDetailDataModel> getData() {
		return data;
	}
}
