package com.galvalio.o2o.business.food.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.food.mvc.view.FoodCircleItemView;
import com.mirero.mvc.Identifiable;

/**
 * One circle of the food navigator: shows its title and icon on a FoodCircleItemView and passes
 * clicks to the ClickListener. Subclasses supply only the resources.
 */
public abstract class BaseFoodCircle {

    private ClickListener clickListener;

    protected abstract int getTitleRes();

    protected abstract int getIconRes();

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void bind(FoodCircleItemView view, Identifiable model) {
        view.getTextView().setText(getTitleRes());
        view.getPic().setImageResource(getIconRes());
        // The listener is read at click time, so it may be set after binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
            }
        });
    }
}
