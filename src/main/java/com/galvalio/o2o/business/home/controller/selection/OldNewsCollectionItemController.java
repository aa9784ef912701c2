/*
 * Binds one older daily-picture news entry. It records an exposure, shows the title prefixed by
 * the first tag in color, and loads the first picture. It also sets a no-double-click handler that
 * tracks the click and routes to the entry's detail URL.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.Html;
import android.view.View;

import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionOldNewsCollectionModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.OldNewsCollectionItemView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseController;

public class OldNewsCollectionItemController extends BaseController<OldNewsCollectionItemView, HomeSelectionOldNewsCollectionModel.OldNewsBean> {
    @Override
    public void bind(OldNewsCollectionItemView view, final HomeSelectionOldNewsCollectionModel.OldNewsBean bean) {
        // A null bean leaves the view unchanged, with no exposure and no click handler.
        if (bean != null) {
            HomeTrackUtils.trackDailyPicOldExposure("", bean.getId(), bean.getType(), "");
            // Html.fromHtml renders the font tag. With tags ["Food"] and title "Soup", the text
            // reads "Food | Soup" with Food colored.
            view.getTvDayTitle().setText(Html.fromHtml(buildTagHtml(bean) + bean.getTitle()));
            // Only the first picture is loaded; a null or empty list loads nothing.
            if (!CollectionUtils.isEmpty(bean.getPic())) {
                view.getDayPic().loadImage(bean.getPic().get(0));
            }
            // The handler captures this bind's bean, so both the click tracking and the route use
            // this entry's id, type and detail URL.
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View clickedView) {
                    HomeTrackUtils.trackDailyPicOldClick("", bean.getId(), bean.getType(), "");
                    FFanRouter.route(clickedView.getContext(), bean.getDetailUrl());
                }
            });
        }
    }

    // Colored prefix with the first tag, empty when there are no tags
    public String buildTagHtml(HomeSelectionOldNewsCollectionModel.OldNewsBean bean) {
        // Only the first tag is used; any later tags are ignored.
        return CollectionUtils.isEmpty(bean.getTag()) ? ""
                : String.format("<font color = \"#F5A60F\" >%s</font> | ", bean.getTag().get(0));
    }
}
