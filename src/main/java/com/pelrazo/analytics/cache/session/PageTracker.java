/*
 * Measures the time spent on a page using two ContentStore values. savePageEntry stores the page
 * URL and the entry time. A later trackPageSession call with the same URL builds a JSON record of
 * the page name, start, end and duration, and emits it through FFDataAPI.traceEvent as a
 * "user_behaviour"/"page_session" event. The ReportCallback methods do nothing and return 0.
 */
package com.pelrazo.analytics.cache.session;

import android.content.Context;
import android.text.TextUtils;

import com.pelrazo.analytics.FFDataAPI;
import com.pelrazo.analytics.cache.ReportCallback;
import com.pelrazo.analytics.db.ContentStore;

import org.json.JSONException;
import org.json.JSONObject;

public class PageTracker implements ReportCallback {

	@Override
	public int onSuccess(String url, String response) {
		return 0;
	}

	@Override
	public int onError(String url, String response) {
		return 0;
	}

	public static void savePageEntry(Context context, String pageUrl) {
		// A null or empty URL leaves any earlier saved entry untouched.
		if (!TextUtils.isEmpty(pageUrl)) {
			ContentStore.putLong(context, "page_save_time", System.currentTimeMillis());
			ContentStore.putString(context, "page_name", pageUrl);
		}

	}

	public static void trackPageSession(Context context, String pageUrl) {
		if (!TextUtils.isEmpty(pageUrl)) {
			String savedUrl = ContentStore.getString(context, "page_name", "");
			long savedTime = ContentStore.getLong(context, "page_save_time", -1L);
			long nowTIme = System.currentTimeMillis();
			// The match is case-insensitive, and a different URL emits nothing. Example: saved at
			// 1000 and now 4500 gives duration 3500.
			if (savedUrl.equalsIgnoreCase(pageUrl)) {
				JSONObject jsonObj = new JSONObject();
				try {
					if (TextUtils.isEmpty(savedUrl)) {
						throw new IllegalStateException("savedPageName is empty!");
					}
					jsonObj.put("page_name", savedUrl);
					// The default of -1 means no entry time was ever saved.
					if (savedTime < 0) {
						throw new IllegalStateException("session time < 0");
					}
					jsonObj.put("start_millis", savedTime);

					jsonObj.put("end_millis", nowTIme);
					long du = nowTIme -  savedTime;
					if (du < 0) {
						throw new IllegalStateException("session duration < 0");
					}
					jsonObj.put("duration", du);

				} catch (JSONException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				// Runs even after a validation exception is caught, so the event carries whichever
				// fields were put before the failure.
				FFDataAPI.getInstance().traceEvent("user_behaviour", "page_session", jsonObj);
			}
		}
	}
}
