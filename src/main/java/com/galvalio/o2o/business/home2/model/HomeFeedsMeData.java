/*
 * Exposes a login flag and two separate feed lists, feeds and recommendFeeds, through getters
 * only. No code in this class ever assigns any of the three fields.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeFeedsMeData implements BaseModel,Serializable {

	private boolean isLogin;
	private List<HomeFeedsItemModel> feeds;
	private List<HomeFeedsItemModel> recommendFeeds;

	public List<HomeFeedsItemModel> getFeeds() {
		return feeds;
	}

	public List<HomeFeedsItemModel> getRecommendFeeds() {
		return recommendFeeds;
	}

	public boolean isLogin() {
		return isLogin;
	}


}
