/*
 * Fills a PlazaHotMovieView with a SlidingHorizontalListView backed by a new PlazaHotMovieAdapter
 * for the movie list. With a null view, a null model or an empty list, the bind changes nothing
 * and any earlier content stays.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.graphics.drawable.ColorDrawable;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.o2o.business.plaza.adapter.PlazaHotMovieAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailHotMovieModel;
import com.galvalio.o2o.business.plaza.view.PlazaHotMovieView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

/**
 * 热映影片Binder (HorizontalSliding List\StiiList)
 *
 */
public class PlazaHotMovieController extends BaseBinder<PlazaHotMovieView, PlazaDetailHotMovieModel> {
    @Override
    public void bind(PlazaHotMovieView view, PlazaDetailHotMovieModel hotMovieModel) {
        if (null != view && null != hotMovieModel && !CollectionUtils.isEmpty(hotMovieModel.getData())) {
            view.removeAllViews();
            PlazaHotMovieAdapter hotMovieAdapter = new PlazaHotMovieAdapter();
            List<PlazaDetailHotMovieModel.Movie> list = hotMovieModel.getData();
            // Marks the last movie in the model's own list. PlazaHotMovieItemController reads
            // isLast to give that item right padding.
            list.get(list.size() - 1).setLast(true);
            hotMovieAdapter.setData(list);
            SlidingHorizontalListView stillistView = view.getStillistView();
            stillistView.setSlideable(false);
            stillistView.setAdapter(hotMovieAdapter);
            // A ColorDrawable of 0 is fully transparent, so pressed items show no highlight.
            stillistView.setSelector(new ColorDrawable(0));
            view.addView(stillistView);
        }
    }
}
