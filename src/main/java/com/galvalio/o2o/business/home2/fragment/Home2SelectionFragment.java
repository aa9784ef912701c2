/*
 * Selection tab feed built on BaseFeedsFragment, with HomeFeedsSimpleList as the data source that
 * fills the feed. Article likes, author clicks, exposures and detail clicks from the feed adapter
 * are each forwarded, with their parameter map unchanged, to the matching selected-article call in
 * HomeStatTracker. A separate tab-switch event is logged each time the fragment becomes visible to
 * the user, after the base class has handled the visibility change.
 */
package com.galvalio.o2o.business.home2.fragment;

import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.feed.HomeFeedsSimpleList;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.model.HomeFeedsListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;

import java.util.HashMap;

//精选Tab
public class Home2SelectionFragment extends BaseFeedsFragment<HomeFeedsItemModel, HomeFeedsListModel>{

    @Override
    protected BaseListPresenter<HomeFeedsItemModel, HomeFeedsListModel> createDataSource() {
        return new HomeFeedsSimpleList();
    }

    /**
     * Each of the four adapter callbacks maps one to one to a selected-article tracker call and
     * passes its params along unchanged.
     */
    @Override
    protected HomeFeedsAdapter.TrackingListener createItemListener() {
        return new HomeFeedsAdapter.TrackingListener() {
            @Override
            public void onLikeClick(HashMap<String, String> params) {
                //点赞
                HomeStatTracker.trackHomeSelectedArticleLike(params);
            }

            @Override
            public void onAuthorClick(HashMap<String, String> params) {
                //点击作者
                HomeStatTracker.trackHomeSelectedArticleAuthor(params);
            }

            @Override
            public void onExposure(HashMap<String, String> params) {
                //曝光
                HomeStatTracker.trackHomeSelectedArticleSwitch(params);
            }

            @Override
            public void onDetailClick(HashMap<String, String> params) {
                //精选详情点击
                HomeStatTracker.trackHomeSelectedArticle(params);
            }
        };
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tab switch is tracked only when the tab becomes visible, not when it is hidden.
        if (isVisibleToUser){
            HomeStatTracker.trackHomeSelectedSwitch();
        }
    }
}
