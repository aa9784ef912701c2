/*
 * Binds an article card for brand news or for other news, chosen by the model type. Brand news
 * records its id as brand news and hides the view count. Other types record the id as news and
 * show a capped count when pv is present. Both kinds then track display with the first tag, load
 * the first picture, set the title and route to the detail URL on tap.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.click.NoDoubleClickListener;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionNewsModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionRecordHelper;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionNewsView;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 首页：精选Controller
 * 品牌资讯和资讯
 */
public class NewsController extends BaseBinder<HomeSelectionNewsView, HomeSelectionNewsModel> {
    @Override
    public void bind(final HomeSelectionNewsView view, final HomeSelectionNewsModel model) {
        if (null != model) {
            // getType must be non-null here; any type other than exactly "brandNews" takes the
            // news branch.
            if (model.getType().equals("brandNews")) {
                HomeSelectionRecordHelper.getInstance().addBrandNews(model.getId());
                //品牌资讯隐藏pv值
                view.getNewsInvolveNumView().setVisibility(View.GONE);
                view.getTvEyes().setVisibility(View.GONE);
            } else {
                HomeSelectionRecordHelper.getInstance().addCmsNews(model.getId());
                view.getNewsInvolveNumView().setVisibility(TextUtils.isEmpty(model.getPv()) ? View.GONE : View.VISIBLE);
                view.getTvEyes().setVisibility(TextUtils.isEmpty(model.getPv()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(model.getPv())){
                    // A non-empty pv must parse as an int; e.g. "10000" shows "9999+".
                    view.getNewsInvolveNumView().setText(Integer.parseInt(model.getPv()) > 9999 ? "9999+" : model.getPv());
                }

            }

            // The first tag, or empty when there are none; it goes into display tracking, and an
            // empty value hides the tag view.
            String type = "";
            List<String> tags = model.getTag();
            if (!CollectionUtils.isEmpty(tags)) {
                type = tags.get(0);
            }
            HomeSelectionTrackUtils.trackArticleAreaShow(model.getId(), model.getType(), type, model.getPosition() + "");
            //图片
            if (!CollectionUtils.isEmpty(model.getPic())) view.getNewsPicView().loadImage(model.getPic().get(0));
            //标签
            if (!TextUtils.isEmpty(type)) {
                view.getNewsTagView().setText(type);
                view.getNewsTagView().setVisibility(View.VISIBLE);
            } else {
                view.getNewsTagView().setVisibility(View.GONE);
            }
            //主标题
            view.getNewsTitleView().setText(model.getTitle());
            // The tap reads the first tag again from the model at tap time for the click event.
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    FFanRouter.route(v.getContext(), model.getDetailUrl());
                    String type = "";
                    List<String> tags = model.getTag();
                    if (!CollectionUtils.isEmpty(tags)) {
                        type = tags.get(0);
                    }
                    HomeSelectionTrackUtils.trackArticleAreaClick(model.getId(), model.getType(), type, model.getPosition() + "");
                }
            });
        }
    }



}
