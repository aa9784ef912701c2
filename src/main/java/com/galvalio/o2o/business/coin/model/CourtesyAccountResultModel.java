/*
 * Account response model that nests a balance and a list of advert items under data, next to the
 * shared error fields. The advert items reuse the advert list model from the coin gaining
 * response.
 */
package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 仁智账户
 * <p>数据模型对象</p>
 */
public class CourtesyAccountResultModel  extends BaseErrorModel implements BaseModel, Serializable {
	/**
	 * Null until setData is called. The nested type is an inner, non-static class, so each
	 * instance belongs to an enclosing result object.
	 */
	private CourtesyAccountModel data;
	
	/**
	 * 数据
	 * @param data
	 */
	public void setData(CourtesyAccountModel data){
		this.data = data;
	}
	public CourtesyAccountModel getData(){
		return this.data;
	}
	
	/**
	 * 数据Model二级Model
	 *
	 */
	public class CourtesyAccountModel extends BaseErrorModel implements BaseModel{
		/**
		 * Defaults to 0 when never set.
		 */
		private int balance;
		private List<CoinGainingResultModel.CoinGainingDataModel.CoinGainingAdvertListModel> advert;
		public int getBalance() {
			return balance;
		}
		public void setBalance(int balance) {
			this.balance = balance;
		}
		public List<CoinGainingResultModel.CoinGainingDataModel.CoinGainingAdvertListModel> getAdvert() {
			return advert;
		}
		public void setAdvert(List<CoinGainingResultModel.CoinGainingDataModel.CoinGainingAdvertListModel> advert) {
			this.advert = advert;
		}
		
	}
	


}
