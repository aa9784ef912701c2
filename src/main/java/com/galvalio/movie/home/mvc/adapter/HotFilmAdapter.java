/*
 * Feeds a RecyclerView of hot film cards using HomeMovieHotFilmItemContainer views, each bound by
 * a new HomeMovieHotFilmItemController. Each card is sized from the screen width once, when it is
 * created, so the poster keeps a 3:4 shape. bindHolder records the position on the card before the
 * base binding runs.
 */
package com.galvalio.movie.home.mvc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.home.mvc.controller.HomeMovieHotFilmItemController;
import com.galvalio.movie.home.mvc.view.HomeMovieHotFilmItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

/**
 * 热映影片adapter
 */
public class HotFilmAdapter extends BaseRecyclerAdapter {


    @Override
    protected ViewProvider createView(ViewGroup parent,int viewType) {
        HomeMovieHotFilmItemContainer layout= HomeMovieHotFilmItemContainer.inflate(parent);
        final int screenWidth = Utils.getScreenWidth(AppContextHolder.getContext());
        // The card width is the screen width divided by 3.8. On a 1080 px wide screen that is
        // 284.2, which is cast to 284 px below.
        final double itemWidth = screenWidth / 3.8;
        FrameLayout.LayoutParams poster_params =
                ((FrameLayout.LayoutParams) layout.getHotPosterIv().getLayoutParams());
        // The poster height is 4/3 of the card width. Continuing the example, 284.2 / 3 * 4 =
        // 378.9, truncated to 378 px.
        poster_params.height = (int) (itemWidth / 3 * 4);
        poster_params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layout.getHotPosterIv().setLayoutParams(poster_params);
        // The cast assumes the inflated card already carries RecyclerView layout params; params of
        // any other type throw ClassCastException.
        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        itemParams.width = (int) itemWidth;
        itemParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(itemParams);
        return layout;
    }

    /**
     * Stores the adapter position on the card before delegating, so the position is in place when
     * the base class binds the row.
     */
    @Override
    public void bindHolder(ViewHolder holder, int position) {
        ((HomeMovieHotFilmItemContainer)holder.itemView).setPosition(position);
        super.bindHolder(holder,position);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new HomeMovieHotFilmItemController();
    }
}
