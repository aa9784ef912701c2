/*
 * Deletes one follow record. The attention ID goes into the URL path, and the current user's ID
 * goes into the parameters. setAttentionId must run before the base class asks for the URL,
 * because getUrl rejects a null or empty ID. That failure therefore appears when the request is
 * sent, not when it is constructed.
 */
package com.galvalio.movie.api;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.movie.model.FilmDetailUnAttentionStatusModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AttentionCancelRequest extends ApiRequest<FilmDetailUnAttentionStatusModel> {

	private String attentionId;
	
	public AttentionCancelRequest() {
		super();
		setMethod(3);
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	protected String getUrl() {
		// Throws instead of building a path with no ID; for example, "a1" gives a path ending in
		// "/movie/v1/attention/a1".
		if (TextUtils.isEmpty(attentionId)) {
			throw new IllegalStateException("mAttentionId should be set first!");
		}
		return getServerApiUrl() + "/movie/v1/attention/" + attentionId;
	}

	@Override
	protected Class<FilmDetailUnAttentionStatusModel> getResponseClass() {
		return FilmDetailUnAttentionStatusModel.class;
	}

	@Override
	protected void setParams(GsonRequestBuilder.Params params) {
		super.setParams(params);
		checkNullAndSet(params, "userId", getUid());
	}

	/**
	 * A plain setter with no checks; the ID is validated in getUrl.
	 */
	public void setAttentionId(String id) {
		this.attentionId = id;
	}
	
	/**
	 * 可以接受外层的回调
	 */
	public AttentionCancelRequest setCallback(DataCallback<FilmDetailUnAttentionStatusModel> callback) {
		super.setDataCallback(callback);
		return this;
	}

}
