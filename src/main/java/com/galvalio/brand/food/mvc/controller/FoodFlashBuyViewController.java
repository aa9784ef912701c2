/*
 * Binds a FoodFlashBuyModel to a FoodFlashBuyView: it sets the status text from the model's
 * status, rebuilds the timer area with a fresh TimerView and attaches a FlashBuyClickListener.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodFlashBuyModel;
import com.galvalio.brand.food.mvc.view.FoodFlashBuyView;
import com.galvalio.brand.food.mvc.view.TimerView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 美食闪购ViewController
 */
public class FoodFlashBuyViewController extends SafeBindingController {

    @Override
    public void bind(ViewProvider viewCache, BaseModel model) {
        bindView((FoodFlashBuyView)viewCache, (FoodFlashBuyModel)model);
    }

    public void bindView(FoodFlashBuyView view, FoodFlashBuyModel model) {

        if (view == null || model == null)
            return;

        // 状态 0：即将开始，1：进行中
        if (model.getStatus() == 0) {
            view.getFlashBuyStatusView().setText(ResourceUtils.getString(R.string.food_promotion_ready));
        } else if (model.getStatus() == 1) {
            view.getFlashBuyStatusView().setText(ResourceUtils.getString(R.string.food_promotion_going));
        }

        // Clearing first keeps a single TimerView in the container when the same view is bound
        // again.
        view.getTimerViewContainer().removeAllViews();
        TimerView timerView = TimerView.inflate(view.getTimerViewContainer(), 1);
        view.getTimerViewContainer().addView(timerView);
        view.setOnClickListener(new FlashBuyClickListener(this));
    }
}
