/*
 * Sends a list of tracking hits one at a time on its own thread, each as a blocking
 * ImpressionRequest. A hit counts as done only when the response body has a success status. A null
 * response, a null body, a failed status or any exception puts that model back through
 * AdTrackingManager.enqueueTracking for a later retry. Null entries are skipped.
 */
package com.galvalio.o2o.business.advertise.stats;

import com.galvalio.o2o.business.advertise.model.AdTrackingModel;
import com.galvalio.o2o.business.advertise.request.ImpressionRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.util.List;

public class TrackingUploadThread extends Thread {
	private List<AdTrackingModel> trackingModels;

	public TrackingUploadThread(List<AdTrackingModel> trackingModels) {
		this.trackingModels = trackingModels;
	}

	@Override
	public void run() {
		if (trackingModels == null)
			return;
		AdTrackingModel track;
		for (int i = 0, n = trackingModels.size(); i < n; i++) {
			track = trackingModels.get(i);
			if (track == null)
				continue;
			try {
				ImpressionRequest request = new ImpressionRequest();
				request.setUrl(track.getUrl());
				request.setImpressionId(track.getImpressionId());
				RpcRequest<BaseErrorModel> rpc = request.build();
				
				// Each hit gets its own retry policy built from 15000, 15000, 2 and 1.0F, set on
				// the request before it executes.
				TimeoutRetryPolicy policy = new TimeoutRetryPolicy(
						15000,
						15000,
						2,
						1.0F);
				
				rpc.setRetryPolicy(policy);
				HttpResponse<BaseErrorModel> res = rpc.execute();
				if (res == null) {
					AdTrackingManager.enqueueTracking(track);
					continue;
				} else {
					res.setCacheEnabled(false);
					BaseErrorModel body = res.getBody();
					if (body == null) {
						AdTrackingManager.enqueueTracking(track);
						continue;
					}
					if (ResponseUtils.isSuccess(body.getStatus())) {
						continue;
					} else {
						AdTrackingManager.enqueueTracking(track);
						continue;
					}
				}
			} catch (Exception e) {
				AdTrackingManager.enqueueTracking(track);
			}
		}
	}
}
