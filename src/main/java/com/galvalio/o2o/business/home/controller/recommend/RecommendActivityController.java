/*
 * Fills a latest-activity card from its model: the title, an optional subtitle, a start-to-end
 * time string, the picture, and the model stored as the activity area's tag. It then records an
 * exposure event.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendActivityModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendActivityView;

/**
 * 最新活动 View Controller
 */
public class RecommendActivityController implements ItemBinder<RecommendActivityView, RecommendActivityModel> {
    
    @Override
    public void bind(RecommendActivityView view, RecommendActivityModel data) {
        // With a missing view or model the method returns before touching any widget, so the card
        // keeps whatever it showed before and no exposure is recorded.
        if (view == null || data == null) {
            return;
        }
        
        //标题
        view.getTitle().setText(data.getTitle());  
        
        //副标题
        if (!TextUtils.isEmpty(data.getSubtitle())) {
            view.getSubTitle().setText(data.getSubtitle());
            view.getSubTitle().setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an empty or null subtitle takes no space in the
            // layout.
            view.getSubTitle().setVisibility(View.GONE);
        }
        //时间
        view.getTime().setText(view.getResources().getString(R.string.recommend_activity_time, data.getStartTime(), data.getEndTime()));
        //图片
        view.getImage().loadImage(data.getPic());
        //把数据绑定到活动区域
        view.getmRlActivity().setTag(data);
        
        //数据埋点
        HomeTrackUtils.trackDiscoverActiveExposure("" + data.getId(), "" + data.getPosition());
    }
}
