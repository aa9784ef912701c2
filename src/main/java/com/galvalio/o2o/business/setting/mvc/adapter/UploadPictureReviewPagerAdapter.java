/*
 * Pages through UploadPictureItemModel pictures, one FeedbackDetailPictureReviewItem per page,
 * bound by a FeedbackDetailPictureReviewController. setPictureList hands the given list straight
 * to the base adapter, while setPictures hands it a copy. removeItem then edits the adapter's list
 * in place and refreshes the pager.
 */
package com.galvalio.o2o.business.setting.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.mvc.advice.FeedbackDetailPictureReviewController;
import com.galvalio.o2o.business.setting.mvc.view.FeedbackDetailPictureReviewItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 图片展示的Adapter
 */
public class UploadPictureReviewPagerAdapter extends BasePagerAdapter<UploadPictureItemModel> {

    @Override
    protected BaseBinder createBinder(int position) {
        return new FeedbackDetailPictureReviewController();
    }

    @Override
    protected ViewProvider createView(ViewGroup container, int position) {
        FeedbackDetailPictureReviewItem itemView = new FeedbackDetailPictureReviewItem(container.getContext());
        itemView.setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.c7));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return itemView;
    }

    /**
     * Unlike setPictures, passes the caller's list object to setData without copying it first.
     */
    public void setPictureList(List<UploadPictureItemModel> pictures) {
        setData(pictures);
    }

    /**
     * Keeps a copy, so removing from the pager and from the picture manager drop one item each.
     */
    public void setPictures(List<UploadPictureItemModel> pictures) {
        setData(pictures != null ? new ArrayList<UploadPictureItemModel>(pictures) : null);
    }

    public List<UploadPictureItemModel> getPictureList() {
        return getData();
    }

    /**
     * Removes the model at position from the adapter's own list and redraws. A null list or a
     * position at or past the end does nothing: with three pictures, removeItem(3) is ignored and
     * removeItem(2) drops the last one.
     */
    public void removeItem(int position){
        if(dataList!=null && dataList.size()>position) {
            dataList.remove(position);
            notifyDataSetChanged();
        }
    }
}
