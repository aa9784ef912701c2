/*
 * Rebuilds the hot-movie strip: it clears the parent, puts at most the first ten movies into a new
 * PlazaHotFilmAdapter, marks the last one shown and re-adds the non-sliding list view.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.graphics.drawable.ColorDrawable;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.business.plaza.adapter.PlazaHotFilmAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel.Movie;
import com.galvalio.o2o.business.plaza.view.PlazaHotMovieV1View;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class HotMovieListBinder extends BaseBinder<PlazaHotMovieV1View, PlazaDetailHotMovieModel> {
    @Override
    public void bind(PlazaHotMovieV1View parenView, PlazaDetailHotMovieModel data) {
        // A null view, a null model or an empty movie list returns early, and the existing
        // children stay in place.
        if (parenView == null || data == null || CollectionUtils.isEmpty(data.getData())) {
            return;
        }
        parenView.removeAllViews();
        PlazaHotFilmAdapter adapter = new PlazaHotFilmAdapter();
        List<Movie> listData = data.getData();
        if(listData.size() > 10){
            // subList is a view of the model's own list; for example, 15 movies give indices 0 to
            // 9.
            listData = listData.subList(0, 10);
        }
        Movie lastMovie = listData.get(listData.size() - 1);
        // Sets the flag on the shared Movie object itself; with 3 movies index 2 is marked, and
        // with 15 movies index 9 is marked.
        lastMovie.setLast(true);
        adapter.setData(listData);
        SlidingHorizontalListView stillistView = parenView.getStillistView();
        stillistView.setSlideable(false);
        stillistView.setAdapter(adapter);
        // Color 0 is fully transparent, so a pressed row shows no highlight.
        stillistView.setSelector(new ColorDrawable(0));
        parenView.addView(stillistView);
    }
}
