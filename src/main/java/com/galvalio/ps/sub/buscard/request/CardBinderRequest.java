/*
 * Builds a card binding call to the cardBinder path on the HTTPS server API URL. The fluent
 * setters store up to seven card and user fields, and setParams copies each one under a key of the
 * same name when the request is sent. The response is typed as a plain String, and the API version
 * comes from ApiVersionProvider at call time.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * cardBinder接口请求
 */
public class CardBinderRequest extends SimpleApiRequest<String> {
	/**卡号 */
	private String cardNo;
	/**卡类型ID */
	private String cardType;
	/** 卡分类 */
	private String cardCategory;
	/** 卡类型名称 */
	private String cardTypeName;
	/** 手机号 */
    private String mobileNo;
	/** 绑定的城市名称 */
	private String cityName;
	/** 卡面图片*/
	private String cardPicUrl;
	
	public CardBinderRequest() {
        // Method code 1 is set in the constructor, so every new instance starts with it.
        setMethod(1);
    }
	
	@Override
    protected String getUrl() {
		 return getHttpsServerApiUrl() + "/puc/v1/cardBinder";
    }

    @Override
    protected Class<String> getResponseClass() {
        return String.class;
    }
    
    @Override
    public int getServerAPIVersion() {
    	return ApiVersionProvider.getVersion();
    }
    
    @Override
	protected void setParams(GsonRequestBuilder.Params params) {
		// The superclass parameters go in first, then the card fields in a fixed order. Each field
		// is read only when setParams runs, so the setters must be called before the request is
		// sent.
		super.setParams(params);
		checkNullAndSet(params, "cardNo", cardNo);
		checkNullAndSet(params, "cardType", cardType);
		checkNullAndSet(params, "cardCategory", cardCategory);
		checkNullAndSet(params, "cardTypeName", cardTypeName);
		checkNullAndSet(params, "mobileNo", mobileNo);
		checkNullAndSet(params, "cityName", cityName);
		checkNullAndSet(params, "cardPicUrl", cardPicUrl);
	}
    
    
	public CardBinderRequest setCardNo(String cardNo) {
		this.cardNo = cardNo;
		return this;
	}

	public CardBinderRequest setCardType(String cardType) {
		this.cardType = cardType;
		return this;
	}

	public CardBinderRequest setCardCategory(String cardCategory) {
		this.cardCategory = cardCategory;
		return this;
	}

	public CardBinderRequest setCardTypeName(String cardTypeName) {
		this.cardTypeName = cardTypeName;
		return this;
	}

	public CardBinderRequest setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
		return this;
	}

	public CardBinderRequest setCityName(String cityName) {
		this.cityName = cityName;
		return this;
	}

	public CardBinderRequest setCardPicUrl(String cardPicUrl) {
		this.cardPicUrl = cardPicUrl;
		return this;
	}
}
