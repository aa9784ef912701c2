/*
 * Sends a merchant number with a province id and a city id to the distribution-scope endpoint,
 * over the HTTPS base URL. The three values come from the constructor, which also sets method code
 * 1. setParams passes each value through checkNullAndSet, and the reply is parsed into the nested
 * RequestResult.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.io.Serializable;
import java.util.Map;

//校验地址是否在商户配送范围内
public class VerifyEnAbleAddressReqBuild extends ApiRequest {
	private String merchantNo;
	private String provinceId;
	private String cityId;
	

	public VerifyEnAbleAddressReqBuild(String merchantNo, String provinceId, String cityId) {
		super();
		this.merchantNo = merchantNo;
		this.provinceId = provinceId;
		this.cityId = cityId;
		setMethod(1);
	}
	
	@Override
	public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/wd/v1/distributionScope";
    }

    @Override
    protected Class getResponseClass() {
        return RequestResult.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "merchantNo",this.merchantNo);
        checkNullAndSet(params, "provinceId",this.provinceId);
        checkNullAndSet(params, "cityId",this.cityId);
    }
    
    /**
     * Shape of the reply: an int status, a message, and a string-to-string data map, each with a
     * getter and a setter.
     */
    public class RequestResult implements Serializable{

		/**
		 * Status values a caller can compare with getStatus.
		 */
		public static final int SUC = 200;
		public static final int REQ_ERROR = 4000;
		public static final int SERVICE_ERROR = 5000;
		
		private int status;
		private String message;
		private Map<String, String>  data;

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}


		public Map<String, String> getData() {
			return data;
		}

		public void setData(Map<String, String> data) {
			this.data = data;
		}

	}
}
