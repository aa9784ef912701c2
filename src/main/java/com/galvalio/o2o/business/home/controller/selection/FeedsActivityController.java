/*
 * Binds a related-activity feed card: takes the model's first tag as its label, tracks an
 * exposure, loads the first picture, sets the title, and on tap routes to the detail URL and
 * tracks the click. A null model leaves the view untouched.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionFeedsActivityModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionFeedsActivityView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * Description 次轮相关活动 
 */

public class FeedsActivityController extends BaseBinder<HomeSelectionFeedsActivityView, HomeSelectionFeedsActivityModel> {
    @Override
    public void bind(final HomeSelectionFeedsActivityView view, final HomeSelectionFeedsActivityModel model) {
        if (null != model) {
            // The label is the first tag only; it stays empty when there are no tags, and the tag
            // view is then hidden below.
            String type = "";
            List<String> tags = model.getTag();
            if (!CollectionUtils.isEmpty(tags)) {
                type = tags.get(0);
            }
            // The exposure is tracked on every bind, so binding the same model again tracks it
            // again.
            HomeTrackUtils.trackSecondActivityExposure(model.getId());
            //图片
            if (!CollectionUtils.isEmpty(model.getPic())) view.getNewsPicView().loadImage(model.getPic().get(0));
            //标签
            if (!TextUtils.isEmpty(type)) {
                // Visibility is set in both branches so the tag view always follows the current
                // model.
                view.getNewsTagView().setText(type);
                view.getNewsTagView().setVisibility(View.VISIBLE);
            } else {
                view.getNewsTagView().setVisibility(View.GONE);
            }
            //主标题
            view.getNewsTitleView().setText(model.getTitle());
            // NoDoubleClickListener delivers the tap through onSingleClick; the tap routes first
            // and tracks the activity id after that.
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FFanRouter.route(v.getContext(), model.getDetailUrl());
                    String type = "";
                    List<String> tags = model.getTag();
                    if (!CollectionUtils.isEmpty(tags)) {
                        type = tags.get(0);
                    }
                    HomeTrackUtils.trackSecondActivityClick(model.getId());
                }
            });
        }
    }
}
