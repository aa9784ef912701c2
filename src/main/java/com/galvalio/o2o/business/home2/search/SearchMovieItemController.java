/*
 * Binds a movie search result to its view: fixed type label, title, content, corner tip, a
 * country-and-time line, show time and poster. It then attaches a click listener tied to this
 * controller.
 */
package com.galvalio.o2o.business.home2.search;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.search.SearchMovieItemView;
import com.mirero.base.utils.ResourceUtils;

public class SearchMovieItemController implements ItemBinder<SearchMovieItemView, SearchTopicItemModel> {

    /**
     * Read by the click listener at tap time rather than copied when binding.
     */
    String sourceId;

    public SearchMovieItemController(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void bind(SearchMovieItemView v, SearchTopicItemModel item) {

        if (v == null || item == null) {
            return;
        }

        // Only the view and the model are null-checked, so the model must carry resultMovies.
        SearchTopicItemModel.MoviesItem movie = item.resultMovies;
        v.getTvType().setText(ResourceUtils.getString(R.string.text_movie));
        v.getTvName().setText(movie.title);
        v.getTvContent().setText(movie.content);
        v.getTvTips().setText(movie.corner);
        v.getTvMovieTime().setText(ResourceUtils.getString(R.string.x_movie_time, movie.country, movie.time));
        v.getTvShowTime().setText(ResourceUtils.getString(R.string.x_movie_show, movie.startTime));
        v.getImageView().load(movie.pic);
        v.setOnClickListener(new SearchMovieClickListener(this, movie));

    }
}
