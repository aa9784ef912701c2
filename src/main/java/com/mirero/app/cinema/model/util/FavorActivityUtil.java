/*
 * Turns a JSON array into FavorActivity entities. Each field is read with a strict get call, so
 * any missing or mistyped key aborts the whole conversion with a JSONException.
 */
package com.mirero.app.cinema.model.util;

import com.mirero.app.cinema.dao.FavorActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavorActivityUtil {
	
	public static List<FavorActivity> getFavorActivity(JSONArray dataArray) throws JSONException{
		List<FavorActivity> mFavorActivityList=null;
		// Both null and a zero-length array return null, never an empty list.
		if(dataArray==null||dataArray.length()==0)
			return mFavorActivityList;
		mFavorActivityList=new ArrayList<FavorActivity>();
		for (int i = 0; i < dataArray.length(); i++) {
			JSONObject jsonObject=dataArray.getJSONObject(i);
			FavorActivity favorActivity=new FavorActivity();
			// getString and getInt throw rather than default, so callers get either a complete
			// list or an exception, never a partial one.
			favorActivity.setFavorActivityId(jsonObject.getString("favoractivityid"));
			favorActivity.setTitile(jsonObject.getString("title"));
			favorActivity.setFavorType(jsonObject.getInt("favortype"));
			favorActivity.setIsCheck(jsonObject.getInt("ischeck"));
			favorActivity.setPromotion(jsonObject.getString("promotion"));
			mFavorActivityList.add(favorActivity);
		}
		return mFavorActivityList;
	}
}
