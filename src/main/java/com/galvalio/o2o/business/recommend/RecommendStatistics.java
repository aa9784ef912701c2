/*
 * Static tracking helpers for the friend-recommend screen. Each one sends a single fixed event
 * name through the inherited trackEvent.
 */
package com.galvalio.o2o.business.recommend;

import com.galvalio.o2o.stat.StatHelper;

public class RecommendStatistics extends StatHelper {
	public static void buildCommonParams() {
		trackEvent("MY_FRIENDRECOMMEND_RECOMMEND");
	}

	public static void trackSeeRule() {
		trackEvent("MY_FRIENDRECOMMEND_SEERULE");
	}
}
