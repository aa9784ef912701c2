package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.a.b_2;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 *@category 补充资料Model
 */
public class SupplyMaterialResultModel extends BaseErrorModel implements b_2,Serializable{
	
	/**
	 * The only result model here with a setter for data, so its contents can be replaced after
	 * parsing.
	 */
	private SupplyMaterialDataModel data;

	public SupplyMaterialDataModel getData() {
		return data;
	}

	public void setData(SupplyMaterialDataModel data) {
		this.data = data;
	}
	
}
