/*
 * Binds the daily picture card. It tracks the card's display, records its id, and shows the read
 * count and image source only when they are present. It then sets the title, loads the picture
 * when pics is set, and attaches a DayPicClickListener that tracks the tap and routes to the
 * detail URL. A null model leaves the view untouched.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.selection.HomeSelectionDayPicModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionDayPicView;
import com.mirero.mvc.BaseBinder;

/**
 * Description :首页：精选Controller;每日一图
 */

public class HomeSelectionDayPicController extends BaseBinder<HomeSelectionDayPicView, HomeSelectionDayPicModel> {
    @Override
    public void bind(final HomeSelectionDayPicView view, final HomeSelectionDayPicModel model) {
        if (null != model) {
            HomeSelectionTrackUtils.trackDailyPicListShow(model.getPosition() + "", model.getId(), model.getType());
            // The past-issues card records its ids with this same call.
            HomeSelectionRecordHelper.getInstance().addCmsPicSay(model.getId());
            //PV值
            if (!TextUtils.isEmpty(model.getReadTimes())) {
                // The read count is shown as given plus a suffix, e.g. "120" becomes "120人参与";
                // unlike the news cards, it is not capped.
                view.getDayPvView().setText(model.getReadTimes() + "人参与");
                view.getDayPvView().setVisibility(View.VISIBLE);
            } else {
                view.getDayPvView().setVisibility(View.GONE);
            }
            //图片来源
            if (!TextUtils.isEmpty(model.getImageAuthor())) {
                view.getDayAuthor().setText(String.format("图片来源:%s", model.getImageAuthor()));
                view.getDayAuthor().setVisibility(View.VISIBLE);
            } else {
                view.getDayAuthor().setVisibility(View.GONE);
            }
            //主标题
            view.getDayTitleView().setText(model.getTitle());

            //日图
            HomeSelectionDayPicModel.PicDetail picDetail = model.pics;
            // Without pics no picture is requested.
            if (null != picDetail) {
                view.loadPic(picDetail.name);
            }
            // The listener holds this model, so a tap uses the model from the latest bind.
            view.setOnClickListener(new DayPicClickListener(this, model));
        }
    }
}
