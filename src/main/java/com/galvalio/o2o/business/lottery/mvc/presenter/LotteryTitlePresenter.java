/*
 * Switches the title image's background between a frame animation and two static edge drawables.
 * bind stores the title view, and every other method does nothing until it has.
 */
package com.galvalio.o2o.business.lottery.mvc.presenter;

import android.graphics.drawable.AnimationDrawable;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.lottery.mvc.view.LotteryTitleView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class LotteryTitlePresenter extends BaseBinder<LotteryTitleView, BaseModel> {
    private LotteryTitleView titleView;

    @Override
    public void bind(LotteryTitleView view, BaseModel model) {
        if (view != null) {
            titleView = view;
        }
    }

    public void startBlink() {
        if (titleView != null) {
            // Loads the animation through the application context on each call and starts it only
            // after it is set as the background. The cast throws if the resource is not a frame
            // animation.
            AnimationDrawable animationDrawable = (AnimationDrawable) AppContextHolder.getContext().getResources()
                    .getDrawable(R.drawable.lottery_blink);
            titleView.getTitle().setBackgroundDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    public void setEdgeOn() {
        if (titleView != null) {
            titleView.getTitle().setBackgroundResource(R.drawable.lottery_title_edge_on);
            // postInvalidate requests a redraw and may be called from any thread.
            titleView.getTitle().postInvalidate();
        }
    }

    public void setEdgeOff() {
        if (titleView != null) {
            titleView.getTitle().setBackgroundResource(R.drawable.lottery_title_edge_off);
            titleView.getTitle().postInvalidate();
        }
    }
}
