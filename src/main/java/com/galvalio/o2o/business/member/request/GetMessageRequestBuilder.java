/*
 * Pages through the signed-in user's message-center inbox. The user id is embedded in the URL
 * path, limit and offset window the results, and area decides whether a mailStatus filter is
 * added.
 */
package com.galvalio.o2o.business.member.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.MessageDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.Serializable;

public class GetMessageRequestBuilder extends ApiRequest<MessageDataModel>{

	public enum MessageSystemArea implements Serializable {
		USE_MAILSTATUS,
		UNUSE_MAILSTATUS
	}
	/**
	 * area is null by default, and setParams treats null the same as UNUSE_MAILSTATUS: no
	 * mailStatus parameter is sent.
	 */
	private MessageSystemArea area;

	/**
	 * If neither setter is called, the request sends limit=20 and offset=0.
	 */
	private int limit = 20;
	private int offset = 0;


	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		// %1$s places the user id as the last path segment; a null id would appear in the URL as
		// the text null.
		return getServerApiUrl() + String.format("/msgcenter/v1/mailInboxes/%1$s",
				WandaAccountManager.getInstance().getUserId());
	}

	@Override
	protected Class<MessageDataModel> getResponseClass() {
		return MessageDataModel.class;
	}

	@Override
	protected void setParams(Params params) {
		super.setParams(params);
		params.put("limit", limit);
		params.put("offset", offset);
		params.put("userType", String.valueOf(0));
		// Only USE_MAILSTATUS adds mailStatus, with the value "0"; userType is always sent as "0".
		if(area == MessageSystemArea.USE_MAILSTATUS)
			params.put("mailStatus", String.valueOf(0));
	}
	
	public GetMessageRequestBuilder setArea(MessageSystemArea area) {
		this.area = area;
		return this;
	}
	public GetMessageRequestBuilder setOffset(int offset) {
		this.offset = offset;
		return this;
	}

	public GetMessageRequestBuilder setLimit(int limit) {
		this.limit = limit;
		return this;
	}
	
	public GetMessageRequestBuilder withDataCallback(DataCallback<MessageDataModel> callback){
		this.setDataCallback(callback);
		
		return this;
	}
}
