/*
 * Binds a movie-list model to its home card view. It sets the title and label, sizes the poster
 * from the screen width, loads the picture, installs a MovieClickListener and records an exposure
 * event. Each bind replaces the view's click listener, so a tap always acts on the most recently
 * bound model.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendMovieListModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.recommend.RecommendMovieListView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;

/**
 * 首页电影列表View的Controller
 */

public class RecommendMovieListController implements ItemBinder<RecommendMovieListView, RecommendMovieListModel> {

    @Override
    public void bind(final RecommendMovieListView recommendMovieListView, final RecommendMovieListModel recommendMovieListModel) {
        // A null model leaves the view untouched: no listener is set and no exposure is tracked.
        if (recommendMovieListModel == null) return;
        recommendMovieListView.getmTvTitle().setText(recommendMovieListModel.getTitle());
        GalvalioImageView imageView = recommendMovieListView.getmMovieImg();
        // The cast requires the image's layout params to be LinearLayout params; any other parent
        // layout makes it throw.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        final double scale = 0.35;
        // The height is 35% of the screen width minus 30dp of margin. On a 1080px-wide screen
        // where 30dp is 90px, (1080 - 90) * 0.35 = 346.5, which is truncated to 346.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth(recommendMovieListView.getContext()) - ScreenUtils.dp2px(30.0F)) * scale);
        imageView.setLayoutParams(layoutParams);
        imageView.loadImage(recommendMovieListModel.getPic());
        recommendMovieListView.getmLabel().setText(recommendMovieListModel.getLabel());
        recommendMovieListView.setOnClickListener(new MovieClickListener(this, recommendMovieListModel));
        // Recorded on every bind, so binding the same card again records another exposure.
        HomeTrackUtils.trackDiscoverMovieListExposure("" + recommendMovieListModel.getPosition());
    }
}
