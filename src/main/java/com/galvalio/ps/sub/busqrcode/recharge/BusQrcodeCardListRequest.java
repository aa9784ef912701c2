/*
 * Fetches the user's card list. setParams isn't overridden, so only the base parameters are sent,
 * and the reply is parsed into the card list model.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardListModel;

/**
 * 二维码乘车--用户会员卡列表接口
 *
 */
public class BusQrcodeCardListRequest extends VersionedRequest<BusQrcodeCardListModel> {

	public BusQrcodeCardListRequest() {
		this.setMethod(0);
	}

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/qrbiz/v2/cards";
	}

	@Override
	protected Class<BusQrcodeCardListModel> getResponseClass() {
		return BusQrcodeCardListModel.class;
	}
}
