/*
 * Fetches the user's default card for a location. The caller gives a parent city id and a city id,
 * and setParams adds the uid. The reply is BusQrcodeDefaultCardModel, whose Data type the card
 * adapter binds into rows.
 */
package com.galvalio.ps.sub.busqrcode.recharge;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.ps.base.request.VersionedRequest;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeDefaultCardModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 二维码乘车--获取用户默认卡接口
 *
 */
public class DefaultCardRequest extends
        VersionedRequest<BusQrcodeDefaultCardModel> {

	/**
	 * There is no constructor, so setMethod is never called and the method code stays whatever
	 * VersionedRequest sets.
	 */
	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	private String parentCityId;
	private String cityId;

	@Override
	protected String getUrl() {
		return getHttpsServerApiUrl() + "/qrbiz/v2/defaultCardQ";
	}

	/**
	 * The uid is read at build time, while the two city ids are whatever the setters stored, or
	 * null if they were skipped.
	 */
	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"uid",getUid());
        checkNullAndSet(params,"parentCityId",parentCityId);
        checkNullAndSet(params, "cityId",cityId);
	}

	@Override
	protected Class<BusQrcodeDefaultCardModel> getResponseClass() {
		return BusQrcodeDefaultCardModel.class;
	}

	public DefaultCardRequest setParentCityId(String parentCityId) {
		this.parentCityId = parentCityId;
		return this;
	}

	public DefaultCardRequest setCityId(String cityId) {
		this.cityId = cityId;
		return this;
	}
}
