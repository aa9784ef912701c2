/*
 * Keeps advertisement ids in one JSON blob under the "adver_cache" preference key. Every save
 * reads the whole model back through the shared Gson instance, extends it and rewrites it.
 */
package com.galvalio.o2o.business.home.utils;

import com.galvalio.o2o.business.home.model.selection.SelectionAdverCacheModel;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;

@NBSInstrumented
public class AdverCacheUtils {

	/**
	 * Reads the stored string, which defaults to empty, and parses it. With nothing stored, Gson
	 * yields null, and the other two methods treat that as no cache.
	 */
	public static SelectionAdverCacheModel getAdverCache(){
		String json = PreferenceUtils.getString("adver_cache", "");
        Gson gson = GsonProvider.getGson();
		return !(gson instanceof Gson) ? gson.fromJson(json, SelectionAdverCacheModel.class):NBSGsonInstrumentation.fromJson(gson, json, SelectionAdverCacheModel.class);
	}
	
	public static void clearAdverCache(){
		// Removal is skipped when nothing parses from the stored value.
		if(getAdverCache() != null){
			PreferenceUtils.remove("adver_cache");
		}
	}
	
	public static void saveAdverId(String adverId){
		SelectionAdverCacheModel cacheModel = getAdverCache();
		if(cacheModel == null){
			cacheModel = new SelectionAdverCacheModel(adverId);
		}
		cacheModel.adverIds.add(adverId);
        Gson gson = GsonProvider.getGson();
		PreferenceUtils.putString("adver_cache", !(gson instanceof Gson) ? gson.toJson(cacheModel):NBSGsonInstrumentation.toJson(gson, cacheModel));
	}
}
