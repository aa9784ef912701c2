/*
 * Binds a news collection card. It tracks an exposure with id and position, shows a capped
 * participant count when pv is present, labels the card with its first tag, loads the first
 * picture and sets the title. On tap it routes to the detail URL and tracks the click. A null
 * model leaves the view untouched.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionNewsCollectionModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionNewsCollectionView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 首页：精选Controller
 * 资讯合集
 */
public class NewsCollectionController extends BaseBinder<HomeSelectionNewsCollectionView, HomeSelectionNewsCollectionModel> {
    @Override
    public void bind(final HomeSelectionNewsCollectionView view, final HomeSelectionNewsCollectionModel model) {

        if (null != model) {
            HomeTrackUtils.trackSeriesExposure(model.getId(), model.getPosition() + "");
            //PV值为空时隐藏参与人数
            view.getNewsInvolveNumView().setVisibility(TextUtils.isEmpty(model.getPv()) ? View.GONE : View.VISIBLE);
            // The eye icon follows the same empty test on pv as the count.
            view.getTvEyes().setVisibility(TextUtils.isEmpty(model.getPv()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(model.getPv())){
                // A non-empty pv must be numeric, since parseInt throws otherwise; "12000" shows
                // "9999+" and "9999" shows as is.
                view.getNewsInvolveNumView().setText(Integer.parseInt(model.getPv()) > 9999 ? "9999+" : model.getPv());
            }

            // An empty type hides the tag view below; only the first tag is used.
            String type = "";
            List<String> tags = model.getTag();
            if (!CollectionUtils.isEmpty(tags)) {
                type = tags.get(0);
            }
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
            // Routing happens before click tracking.
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    FFanRouter.route(v.getContext(), model.getDetailUrl());
                    HomeTrackUtils.trackSeriesClick(model.getId(),model.getPosition() + "");
                }
            });
        }
    }
}
