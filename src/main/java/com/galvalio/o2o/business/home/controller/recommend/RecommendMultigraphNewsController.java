/*
 * Binds a three-picture news model to its view and helps the news click listener. bind loads three
 * images, the author, the title and the comma-separated tags, attaches a
 * RecommendMultigraphNewsClickListener and tracks an exposure. openPhotoGallery turns the model's
 * content list into gallery items for the cinema service when that listener picks the photo case.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphNewsModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendNewsContent;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.galvalio.o2o.business.home.view.recommend.RecommendNewsMultigraphView;
import com.galvalio.o2o.business.movie.model.FilmPhotoListItemModel;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 首页推荐视图3图新闻
 */

public class RecommendMultigraphNewsController implements ItemBinder<RecommendNewsMultigraphView, RecommendMultigraphNewsModel> {

    @Override
    public void bind(final RecommendNewsMultigraphView view, final RecommendMultigraphNewsModel model) {
        // A null model leaves the view unchanged, including any listener and tags from its last
        // bind.
        if (model != null) {
            // Images are requested by index 0, 1 and 2, one per picture slot.
            view.getNewsImg1().loadImage(model.getNewsImg(0));
            view.getNewsImg2().loadImage(model.getNewsImg(1));
            view.getNewsImg3().loadImage(model.getNewsImg(2));
            view.getmSender().setText(model.getAuthor());
            view.setNewsTitle(model.getNewsTitle());
            view.setOnClickListener(new RecommendMultigraphNewsClickListener(this, model));
            setTags(view, model.getTags());

            // The id and position become strings by concatenation before tracking.
            HomeTrackUtils.trackDiscoverInfoExposure(model.getNewsId() + "", model.getPosition() + "",
                    model.getSectype());
        }
    }

    /**
     * Each content entry becomes one gallery photo, with its src as URL and its desc as
     * description, in list order; the gallery opens at the first photo. A null or empty content
     * list opens nothing.
     */
    void openPhotoGallery(View view, RecommendMultigraphNewsModel model){
        ArrayList<FilmPhotoListItemModel> photoList = new ArrayList<FilmPhotoListItemModel>();
        if (!CollectionUtils.isEmpty(model.getContentList())) {
            for (int j = 0; j < model.getContentList().size(); j++) {
                FilmPhotoListItemModel photoItem = new FilmPhotoListItemModel();
                photoItem.setPhotoUrl(model.getContentList().get(j).getSrc());
                photoItem.setPhotoDes(model.getContentList().get(j).getDesc());
                photoList.add(photoItem);
            }
            CinemaServiceHolder.getModule().getService().showPhotoGallery(view.getContext(), photoList, 0);
        }
        // Recorded whether or not the gallery was opened.
        MovieStatHelper.statCityPic(model.getNewsId());
    }

    /**
     * 初始化标签
     * 标签以“,”分割
     *
     * @param tagsString
     */
    public void setTags(RecommendNewsMultigraphView view, String tagsString) {
        // Existing tags are removed first, so a reused view never keeps tags from an earlier item.
        view.getNewsTagContainer().removeAllViews();
        if (!TextUtils.isEmpty(tagsString)) {
            // "new,hot" gives two tags. String.split drops trailing empty strings, so "new,hot,"
            // also gives two, while "new,,hot" gives an empty middle tag.
            String[] tagArr = tagsString.split(",");
            for (int i = 0; i < tagArr.length; i++) {
                LabelTextView tvTag = new LabelTextView(view.getContext());
                tvTag.setText(tagArr[i]);
                tvTag.setTextSize(10f);
                tvTag.setLabelColor(view.getResources().getColor(R.color.recommend_tag_color));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every tag after the first gets a 5dp left margin as spacing; the first sits
                // flush with the container's start.
                if (i != 0) {
                    params.setMargins(ScreenUtils.dip2px(5f), 0, 0, 0);
                }
                view.getNewsTagContainer().addView(tvTag, params);
            }
        }
    }
}
