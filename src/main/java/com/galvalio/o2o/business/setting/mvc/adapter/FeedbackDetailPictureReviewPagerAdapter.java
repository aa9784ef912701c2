/*
 * Shows feedback pictures one per pager page. Each UploadPictureItemModel page is a
 * FeedbackDetailPictureReviewItem built in code rather than inflated, and a new
 * FeedbackDetailPictureSimpleController fills it.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.mvc.advice.FeedbackDetailPictureSimpleController;
import com.galvalio.o2o.business.setting.mvc.view.FeedbackDetailPictureReviewItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

/**
 * Desc: 图片展示的Adapter
 */
public class FeedbackDetailPictureReviewPagerAdapter extends BasePagerAdapter<UploadPictureItemModel> {

    @Override
    protected BaseBinder createBinder(int position) {
        return new FeedbackDetailPictureSimpleController();
    }

    @Override
    protected ViewProvider createView(ViewGroup container, int position) {
        // Built with the container's context, with no layout XML involved, so the next two lines
        // apply the styling.
        FeedbackDetailPictureReviewItem itemView = new FeedbackDetailPictureReviewItem(container.getContext());
        itemView.setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.c7));
        // MATCH_PARENT in both directions makes each picture page fill the whole pager.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return itemView;
    }
}
