/*
 * Binds the Q&A card: tracks its exposure by position, loads the first picture, and on tap tracks
 * the click and routes to the detail URL.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.view.View;

import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionQNAModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionQNAView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.BaseBinder;

/**
 * 首页：精选Controller
 * 问答
 */
public class QnaController extends BaseBinder<HomeSelectionQNAView,HomeSelectionQNAModel> {
    @Override
    public void bind(final HomeSelectionQNAView view, final HomeSelectionQNAModel model) {
        if (null != model) {

            HomeTrackUtils.trackDailyFaqExposure(model.getPosition() + "");

            // getPic must be non-null and hold at least one entry here, since get(0) runs with no
            // check.
            view.getHomeSelectionAdPicView().loadImage(model.getPic().get(0));//图片

            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    // The click event carries no id or position.
                    HomeTrackUtils.trackDailyFaqClick();

                    FFanRouter.route(v.getContext(), model.getDetailUrl());

                }
            });
        }
    }
}
