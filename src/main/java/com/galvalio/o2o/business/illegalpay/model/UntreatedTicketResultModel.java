/*
 * Response model extending BaseErrorModel that adds a settable carName and one inner data object
 * holding a hasData flag, a lastSearchTime string and a replaceable list of detail records.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 *@category 待处理罚单列表
 */
public class UntreatedTicketResultModel extends BaseErrorModel implements BaseModel,Serializable{
	
	//车牌号
	private String carName;
	
	private UntreatedTicketDataModel data;
	
	/** 相应信息数据 */
	public class UntreatedTicketDataModel implements BaseModel,Serializable{
		
		//是否有数据
		private boolean hasData;
		private String lastSearchTime;
		
		private List<UntreatedTicketDetailModel> records;

		/**
		 * hasData is stored apart from records and nothing here keeps the two consistent, so the
		 * list itself still needs a null or empty check before iterating.
		 */
		public boolean isHasData() {
			return hasData;
		}

		public String getLastSearchTime() {
			return lastSearchTime;
		}

		public List<UntreatedTicketDetailModel> getRecords() {
			return records;
		}

		public void setRecords(List<UntreatedTicketDetailModel> records) {
			this.records = records;
		}
		
		
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public UntreatedTicketDataModel getData() {
		return data;
	}
	
	
}
