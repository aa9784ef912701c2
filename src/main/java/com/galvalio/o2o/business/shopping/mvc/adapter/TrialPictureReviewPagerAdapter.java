/*
 * Pages through trial review pictures, each shown in a full-size TrialReviewItemView with a fixed
 * background colour and bound by a new TrialPictureItemController. setPictures replaces the list
 * through setItems, and removeItem drops one picture and refreshes the pager.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.TrialPictureItemModel;
import com.galvalio.o2o.business.shopping.mvc.contorller.TrialPictureItemController;
import com.galvalio.o2o.business.shopping.mvc.view.TrialReviewItemView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class TrialPictureReviewPagerAdapter extends BasePagerAdapter<TrialPictureItemModel> {

    @Override
    protected ViewProvider createView(ViewGroup parentView, int index) {
        // The view is built in code rather than inflated, so its colour and size are set here;
        // match-parent params make the page fill the pager.
        TrialReviewItemView reviewItemView = new TrialReviewItemView(parentView.getContext());
        reviewItemView.setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.c7));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        reviewItemView.setLayoutParams(params);
        return reviewItemView;
    }

    @Override
    protected BaseBinder createBinder(int index) {
        return new TrialPictureItemController();
    }

    public void setPictures(List<TrialPictureItemModel> pictures) {
        setItems(pictures);
    }

    /**
     * 删除item添加的图片
     * 
     * @param position
     */
    public void removeItem(int position) {
        // A null list, or a position at or past the list size, does nothing; for example, with 3
        // items, position 3 is ignored.
        if (items != null && items.size() > position) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

}
