package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 知客规则信息
 */
public class CoinRuleResultModel extends BaseErrorModel implements BaseModel, Serializable{
	
	/**
     *  规则信息
     */
    private CoinRuleDataModel data;

    /**
     * @return the data
     */
    public CoinRuleDataModel getData() {
        return data;
    }

    /**
     * @param data 数据
     */
    public void setData(CoinRuleDataModel data) {
        this.data = data;
    }
    
    /**
     * A non-static inner class, so it needs an outer instance to be created, and serializing it
     * also writes the enclosing model.
     */
    public class CoinRuleDataModel implements Serializable{

    	 /**
    	  * All three strings have no default and stay null until set.
    	  */
    	 private String desc;
    	 private String incRule;
    	 private String decRule;
		/**
		 * @return the desc
		 */
		public String getDesc() {
			return desc;
		}
		/**
		 * @param desc the desc to set
		 */
		public void setDesc(String desc) {
			this.desc = desc;
		}
		/**
		 * @return the incRule
		 */
		public String getIncRule() {
			return incRule;
		}
		/**
		 * @param incRule the incRule to set
		 */
		public void setIncRule(String incRule) {
			this.incRule = incRule;
		}
		/**
		 * @return the decRule
		 */
		public String getDecRule() {
			return decRule;
		}
		/**
		 * @param decRule the decRule to set
		 */
		public void setDecRule(String decRule) {
			this.decRule = decRule;
		}
   	 
    }

}
