package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.Home2HotFilmItemView;

public class HotFilmViewHolder extends ItemViewHolder<Home2HotFilmItemView> {

    public HotFilmViewHolder(Home2HotFilmItemView view) {
        super(view);
    }
}
