/*
 * Feeds a RecyclerView of hot film cards using StoreMovieHotFilmItemContainer views, each bound by
 * a StoreMovieHotFilmItemController. It sizes cards like HotFilmAdapter but fits 3.6 cards per
 * screen width instead of 3.8. It records each position on the card before base binding.
 */
package com.galvalio.movie.home.mvc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.home.mvc.controller.StoreMovieHotFilmItemController;
import com.galvalio.movie.home.mvc.view.StoreMovieHotFilmItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;

/**
 * 热映影片adapter
 */
public class StoreHotFilmAdapter extends BaseRecyclerAdapter {


    @Override
    protected ViewProvider createView(ViewGroup parent,int viewType) {
        StoreMovieHotFilmItemContainer layout= StoreMovieHotFilmItemContainer.inflate(parent);
        final int screenWidth = Utils.getScreenWidth(AppContextHolder.getContext());
        // On a 1080 px screen this gives 1080 / 3.6 = 300 px per card.
        final double itemWidth = screenWidth / 3.6;
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) layout.getHotPosterIv().getLayoutParams();
        // The poster height is 4/3 of the card width, so 300 / 3 * 4 = 400 px.
        param.height = (int) (itemWidth / 3 * 4);
        param.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layout.getHotPosterIv().setLayoutParams(param);
        // Assumes the inflated card already holds RecyclerView layout params; otherwise the cast
        // fails.
        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        itemParams.width = (int) itemWidth;
        itemParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(itemParams);
        return layout;
    }

    /**
     * The position is set on the card first, so it is present when super.bindHolder binds the row.
     */
    @Override
    public void bindHolder(ViewHolder holder, int position) {
        ((StoreMovieHotFilmItemContainer)holder.itemView).setPosition(position);
        super.bindHolder(holder,position);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new StoreMovieHotFilmItemController();
    }
}
