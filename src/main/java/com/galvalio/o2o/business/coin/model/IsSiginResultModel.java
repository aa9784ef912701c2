/*
 * Response model for the sign-in status query. The status sits in a nested model under data, and
 * its flag reads 0 for not signed in and 1 for signed in.
 */
package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 获取签到状态
 * <p>数据模型对象</p>
 */
public class IsSiginResultModel extends BaseErrorModel implements BaseModel, Serializable {
	private IsSiginStatusModel data;
	
	/**
	 * 数据status
	 * @param data
	 */
	public void setData(IsSiginStatusModel data){
		this.data = data;
	}
	public IsSiginStatusModel getData(){
		return this.data;
	}
	
	/**
	 * 数据Model二级Model
	 *
	 */
	public class IsSiginStatusModel extends BaseErrorModel implements BaseModel{
		/**
		 * 是否已签到 0,未签到；1，已签到
		 */
		private Integer isSignIned;
		
		/**
		 *是否已签到 0,未签到；1，已签到
		 * @return the isSignIned
		 */
		public Integer getIsSignIned() {
			// The flag is a boxed Integer, so it stays null when never set. Unboxing it, or
			// comparing it with ==, throws when it is null, so callers should check for null
			// first.
			return isSignIned;
		}

		/**
		 * @param isSignIned 是否签到
		 */
		public void setIsSignIned(Integer isSignIned) {
			this.isSignIned = isSignIned;
		}

	}
}
