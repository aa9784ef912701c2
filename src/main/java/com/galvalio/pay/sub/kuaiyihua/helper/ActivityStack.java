/*
 * Keeps a process-wide static list of activities. push appends one and returns the shared list;
 * finishAll finishes each recorded activity in order and then empties the list.
 */
package com.galvalio.pay.sub.kuaiyihua.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	static List<Activity> activities = new ArrayList<Activity>();
	public static List<Activity> push(Activity activity) {
		activities.add(activity);
		return activities;
	}

	public static void finishAll(){
		if (activities != null) {
			for (Activity a : activities)
				a.finish();
			activities.clear();
		}
	}
}
