/*
 * Response model extending BaseErrorModel that carries one SupplyMaterialDataModel, readable
 * through getData and replaceable through setData.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 *@category 补充资料Model
 */
public class SupplyMaterialResultModel extends BaseErrorModel implements BaseModel,Serializable{
	
	private SupplyMaterialDataModel data;

	public SupplyMaterialDataModel getData() {
		return data;
	}

	public void setData(SupplyMaterialDataModel data) {
		this.data = data;
	}
	
}
