package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;

public class HomeSelectionViewHolder extends ItemViewHolder<HomeSelectionItemView> {

    public HomeSelectionViewHolder(HomeSelectionItemView view) {
        super(view);
    }
}
