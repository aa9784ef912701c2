/*
 * Base for controllers that bind one circle item. Subclasses supply a title string resource and an
 * icon resource, and bindItem writes them into the item's text and picture. A click on the item's
 * view goes through CategoryClickListener to the callback set with setListener.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.food.mvc.view.FoodCircleItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

public abstract class CateringBaseCircleController extends FoodCircleItemViewController {

    protected ActionCallback listener;

    @Override
    public void bind(ViewProvider view, BaseModel obj) {
        bindItem((FoodCircleItemView) view, obj);
    }

    protected abstract int getTitleRes();

    protected abstract int getIconRes();

    @Override
    public void bindItem(FoodCircleItemView view, BaseModel model) {
        super.bindItem(view, model);
        view.getTextView().setText(ResourceUtils.getString(getTitleRes()));
        view.getPic().setImageResource(getIconRes());

        // Each bind attaches a new listener. The listener reads the callback field when the click
        // happens, so a setListener call made after binding still takes effect.
        view.getView().setOnClickListener(new CategoryClickListener(this));
    }

    public CateringBaseCircleController setListener(ActionCallback listener) {
        this.listener = listener;
        return this;
    }

}
