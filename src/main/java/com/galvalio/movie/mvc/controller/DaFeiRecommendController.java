/*
 * Binds one movie information item into a recommendation card: it sizes the poster from the screen
 * width, fills the poster, title and read-count views, hides the more label, and attaches an
 * ItemClickListener that holds the item.
 */
package com.galvalio.movie.mvc.controller;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.mvc.view.DaFeiRecommendContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

public class DaFeiRecommendController extends BaseBinder<DaFeiRecommendContainer, MovieDiscoveryModel.MovieInformationItem> {

    @Override
    public void bindData(DaFeiRecommendContainer view, MovieDiscoveryModel.MovieInformationItem model) {
        adjustPosterHeight(view);
        // Only the first cover image is used; with an empty list no load starts and the poster
        // keeps what it last showed.
        if (!CollectionUtils.isEmpty(model.getCoverImage())) {
            view.getPoster().loadImage(model.getCoverImage().get(0));
        }

        // The main title is always cleared, while the title keeps its earlier text when the item's
        // title is empty.
        view.getMainTitleTv().setText("");
        if (!TextUtils.isEmpty(model.getTitle())) {
            view.getTitleTv().setText(Html.fromHtml(model.getTitle()));
        }

        if (TextUtils.isEmpty(model.getRead_count())) {
            view.getViewPeopleTv().setVisibility(View.GONE);
        } else {
            view.getViewPeopleTv().setText(model.getRead_count());
            view.getViewPeopleTv().setVisibility(View.VISIBLE);
        }
        view.getMoreTv().setVisibility(View.GONE);
        view.setOnClickListener(new ItemClickListener(this, model));
    }

    private void adjustPosterHeight(DaFeiRecommendContainer view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getPoster().getLayoutParams();
        // The height is the width inside two 15dp margins divided by 3.2: at 1080 px with 15dp =
        // 45 px, 990 / 3.2 = 309.375, truncated to 309. The poster's parent must be a LinearLayout
        // for the cast above.
        int imgHeight = (int) ((Utils.getScreenWidth(AppContextHolder.getContext()) - Utils.dip2px(AppContextHolder.getContext(), 15.0f) * 2) / 3.2);
        layoutParams.height = imgHeight;
        view.getPoster().setLayoutParams(layoutParams);
    }
}
