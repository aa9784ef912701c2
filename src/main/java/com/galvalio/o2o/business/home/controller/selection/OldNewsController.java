/*
 * Binds a past-issues card. It tracks an exposure, records the id, shows the participant count
 * when pv is present, and sets the title, the first picture and the first tag. It wires two taps,
 * each tracking first: the card routes to its detail URL and the more link routes to the more URL.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionOldNewsModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionOldNewsView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

/**
 * 首页：精选Controller
 * 往期回顾
 */
public class OldNewsController extends BaseBinder<HomeSelectionOldNewsView,HomeSelectionOldNewsModel> {
    @Override
    public void bind(final HomeSelectionOldNewsView view, final HomeSelectionOldNewsModel model) {
        if (null != model) {

            //统计点
            HomeTrackUtils.trackDailyPicOldExposure(model.getPosition() + "",model.getId(),model.getType(),"");
            // Recorded with the same call the daily picture card uses.
            HomeSelectionRecordHelper.getInstance().addCmsPicSay(model.getId());

            // 参与人数
            if (!TextUtils.isEmpty(model.getPv())) {
                // pv is shown raw, without the 9999+ cap used by the news cards.
                view.getTvDayInvolveNum().setText(model.getPv() );
                view.getTvEyes().setVisibility(View.VISIBLE);
                view.getTvDayInvolveNum().setVisibility(View.VISIBLE);
            } else{
                view.getTvEyes().setVisibility(View.GONE);
                // The count and the eye icon are shown or hidden together.
                view.getTvDayInvolveNum().setVisibility(View.GONE);
            }

            //主标题
            view.getTvDayTitle().setText(model.getTitle());
            // Without pictures no image is requested.
            if (!CollectionUtils.isEmpty(model.getPic())) {
                view.getHomeSelectionPic().loadImage(model.getPic().get(0));
            }

            //标签，没有标签时显示专题
            view.getTvOldTag().setText(CollectionUtils.isEmpty(model.getTag()) ? "专题" : model.getTag().get(0));

            // Tracking runs before routing, the reverse order of the news cards.
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    HomeTrackUtils.trackDailyPicOldClick(model.getPosition() + "",model.getId(),model.getType(),"");
                    FFanRouter.route(v.getContext(), model.getDetailUrl());

                }
            });

            // 更多
            view.getTvDayMore().setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    // The more-link click passes the position as given, not turned into a string.
                    HomeTrackUtils.trackMoreDailyPicOldClick(model.getPosition());
                    FFanRouter.route(v.getContext(),model.getMoreUrl());

                }
            });

        }
    }
}
