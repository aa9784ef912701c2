package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.galvalio.movie.mvc.adapter.MovieOrderActivitiesAdapter;
import com.galvalio.movie.mvc.view.MovieOrderActivitiesContainer;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * One activity row of the order page: its name, its payment limit and a check box. Tapping an
 * available row selects it (and clears the others) through the adapter.
 */
public class MovieOrderActivitiesController extends BaseBinder<MovieOrderActivitiesContainer, MovieOrderActivitiesModel.MovieOrderActivitiesInfo> {

    private final MovieOrderActivitiesAdapter adapter;

    public MovieOrderActivitiesController(MovieOrderActivitiesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void bind(MovieOrderActivitiesContainer container, final MovieOrderActivitiesModel.MovieOrderActivitiesInfo info) {
        container.getActivitiesName().setText(info.getTag());
        container.getCbActivities().setChecked(info.isSelect());
        if (!TextUtils.isEmpty(info.getPayTypeName())) {
            container.getPayLimit().setVisibility(View.VISIBLE);
            container.getPayLimit().setText(ResourceUtils.getString(R.string.movie_order_pay_limit, info.getPayTypeName()));
        } else {
            container.getPayLimit().setVisibility(View.GONE);
        }
        boolean available = !"0".equals(info.getIsAvailable());
        container.getCbActivities().setEnabled(available);
        container.getCbActivities().setClickable(false);
        if (available) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.toggleSelect(info);
                }
            });
        } else {
            container.setOnClickListener(null);
        }
    }
}
