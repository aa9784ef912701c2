/*
 * Fetches a card issuing protocol model for one applet aid from the protocol path on the plain
 * server API URL, with server API version 0. setAid stores the aid, and setParams sends it as the
 * only parameter beyond those the superclass adds.
 */
package com.galvalio.ps.sub.buscard.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.buscard.model.BusCardIssueProtocolModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 公交卡发卡协议的href.
 */
public class BusCardProtocolRequest extends ApiRequest<BusCardIssueProtocolModel> {
    private String aid;
	@Override
	public int getServerAPIVersion() {
		return 0;
	}

	@Override
	protected String getUrl() {
		return getServerApiUrl() + "/ffan/v1/card/protocol";
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "aid", aid);
	}

	@Override
	protected Class<BusCardIssueProtocolModel> getResponseClass() {
		return BusCardIssueProtocolModel.class;
	}
	public BusCardProtocolRequest setAid(String aid){
        this.aid = aid;
        return this;
    }
}
