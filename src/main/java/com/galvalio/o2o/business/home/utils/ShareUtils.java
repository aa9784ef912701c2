/*
 * Builds a daily-comment page address by appending the id to a fixed base. The Sit environment has
 * its own host and every other environment shares one.
 */
package com.galvalio.o2o.business.home.utils;

import com.mirero.base.config.AppEnvironment;

public class ShareUtils {
	public static String getDailyCommentUrl(final String dailyId)
	{
		String url = "";
		switch (AppEnvironment.getEnvironment())
		{
		case Sit:
			url = "http://h5.sit.mall.example/aperture/index.html#/daily/comment/" + dailyId;
			break;
		default:
			url = "http://h5.mall.example/aperture/index.html#/daily/comment/" + dailyId;
			break;
		}
		return url;
	}
}
