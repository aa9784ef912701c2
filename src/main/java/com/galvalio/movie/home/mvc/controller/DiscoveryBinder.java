/*
 * Fills a news card from a movie information item: image, title, tag, and a label for the news or
 * vote sub types. It then attaches a click listener and logs a statistics event with the item id
 * and the card's position.
 */
package com.galvalio.movie.home.mvc.controller;

import com.galvalio.movie.R;
import com.galvalio.movie.home.mvc.view.HomeMovieDiscoveryOne;
import com.galvalio.movie.home.stat.MovieHomeStatistics;
import com.galvalio.movie.model.MovieDiscoveryModel;
import com.galvalio.movie.utils.NumberUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 首页影讯显示
 *
 */
public class DiscoveryBinder
        extends BaseBinder<HomeMovieDiscoveryOne, MovieDiscoveryModel.MovieInformationItem> {

    @Override
    public void bind(HomeMovieDiscoveryOne discoveryView, MovieDiscoveryModel.MovieInformationItem item) {
        // A null item leaves the card unchanged.
        if (item != null) {
            //影讯图片
            discoveryView.getHomeNewsIv().loadImage(item.getMainImage());
            //影讯标题
            discoveryView.getNewsTitleTv().setText(item.getTitle());

            //影讯类型
            discoveryView.getNewsTypeNameTv().setText(item.getTag());
            // 资讯或投票
            if (1 ==item.getSub_type()) {
                // Sub type 1 labels the item as news and sub type 2 as a vote. Other sub types
                // keep whatever label text an earlier binding left.
                discoveryView.getNewsLabelTv().setText(ResourceUtils.getString(R.string.movie_type_information));
            } else if (2==item.getSub_type()) {
                discoveryView.getNewsLabelTv().setText(ResourceUtils.getString(R.string.movie_type_vote));
            }
            // A new listener holds this item and view, so a recycled card opens the item it
            // currently shows.
            discoveryView.setOnClickListener(new DiscoveryItemClickListener(this, item, discoveryView));
            // The position is the one MovieDiscoveryAdapter.getView stores on the view. Id and
            // position are both passed as strings.
            MovieHomeStatistics.logHomeMovieInfoSwitch(NumberUtils.longToString(item.getId()),NumberUtils.intToString(discoveryView.getPosition()));
        }
    }


}
