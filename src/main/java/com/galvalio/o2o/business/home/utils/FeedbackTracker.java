/*
 * Sends a type/id feedback entry tagged with the current city, and keeps entries that could not be
 * sent in a JSON list stored through BasePreferences. When the device is offline, or the reply is
 * missing or unsuccessful, the entry is appended to that stored list. When a send succeeds, the
 * stored list goes out as one further request, and it is cleared only after that request also
 * succeeds.
 */
package com.galvalio.o2o.business.home.utils;

import android.text.TextUtils;

import com.galvalio.basecore.BasePreferences;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.model.recommend.RecommendFeedbackModel;
import com.galvalio.o2o.business.home.request.FeedbackPlusRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FeedbackTracker {

	public static void submitFeedback(final String type, final String id){

		// No request is attempted without a connection; the entry goes straight to the local
		// queue.
		if(!NetworkUtils.isConnected()){
            cacheFeedbackLocally(type, id);
		}else{
			FeedbackPlusRequest request = new FeedbackPlusRequest();
			final RecommendFeedbackModel feedbackModel = new RecommendFeedbackModel();
			feedbackModel.setCityId(PlazaManager.getInstance().getCurrentCityId());
			feedbackModel.setId(id);
			feedbackModel.setType(type);
			// The payload is serialized from a list, so a single entry is wrapped in one. This
			// matches the list format of the queued entries.
			List<RecommendFeedbackModel> feedbacks = new ArrayList<>();
			feedbacks.add(feedbackModel);
			Gson gson = GsonProvider.getGson();
            request.setNegativeJson(!(gson instanceof Gson) ? gson.toJson(feedbacks) : NBSGsonInstrumentation.toJson(gson, feedbacks)).setResponseCallback(new DataCallback() {
				@Override
				public void onDataCallback(Object data) {
					handleResult((BaseErrorModel)data);
				}

				public void handleResult(BaseErrorModel model) {
					if((model == null) || (!ResponseUtils.isSuccess(model.getStatus()))){
						cacheFeedbackLocally(type, id);
					}else{
						// Success sends any entries queued earlier; they are cleared only once uploaded.
						String cachedJson = BasePreferences.getFeedbackJson();
						if(!TextUtils.isEmpty(cachedJson)){
							uploadCachedFeedback(cachedJson);
						}
					}
				}

			});
			request.build().start();
		}
	}

	/**
	 * Sends an already serialized list unchanged. On a missing or failed reply nothing changes, so
	 * the queue keeps its entries for the next successful submitFeedback.
	 */
	public static void uploadCachedFeedback(final String feedbackJson){
		FeedbackPlusRequest request = new FeedbackPlusRequest();
		request.setNegativeJson(feedbackJson).setResponseCallback(new DataCallback() {
			@Override
			public void onDataCallback(Object data) {
				handleResult((BaseErrorModel)data);
			}

			public void handleResult(BaseErrorModel model) {
				if((model != null) && (ResponseUtils.isSuccess(model.getStatus()))){
					clearCachedFeedback();
				}
			}

		});
		request.build().start();
	}

	/**
	 * Loads the queued list, appends the new entry and saves the whole list back. An empty stored
	 * value starts a fresh list. Example: stored [A], then caching B saves [A, B].
	 */
	private static void cacheFeedbackLocally(String type, String id){
			RecommendFeedbackModel model = new RecommendFeedbackModel();
			model.setId(id);
			model.setType(type);
			model.setCityId(PlazaManager.getInstance().getCurrentCityId());
			String feedbackJson = BasePreferences.getFeedbackJson();
			List<RecommendFeedbackModel> feedbaks = new ArrayList<>();
			if(!TextUtils.isEmpty(feedbackJson)){
				Gson gson = GsonProvider.getGson();
                feedbaks = !(gson instanceof Gson) ?gson.fromJson(feedbackJson, new TypeToken<List<RecommendFeedbackModel>>(){}.getType()):NBSGsonInstrumentation.fromJson(gson, feedbackJson, new TypeToken<List<RecommendFeedbackModel>>(){}.getType());
			}
			feedbaks.add(model);
			BasePreferences.saveFeedback(feedbaks);
	}

	/**
	 * Clears only when something is stored, so an empty preference is left untouched.
	 */
	private static void clearCachedFeedback(){
		if(!TextUtils.isEmpty(BasePreferences.getFeedbackJson())){
			BasePreferences.clearFeedbackJson();
		}
	}
}
