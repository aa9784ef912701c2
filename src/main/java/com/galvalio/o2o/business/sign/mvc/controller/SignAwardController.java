/*
 * Binds one SignAwardDataModel to a SignAwardItemView row: it loads the cover image, sets the
 * pack, coupon and counts text, styles the usage status label by coupon status and sets a click
 * listener that opens the award's detail page.
 */
package com.galvalio.o2o.business.sign.mvc.controller;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sign.model.SignAwardResultModel.SignAwardDataModel;
import com.galvalio.o2o.business.sign.mvc.view.SignAwardItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

/**
 * 签到可使用奖品item控制器
 */
public class SignAwardController extends BaseBinder<SignAwardItemView, SignAwardDataModel> {

    
    /**
     * Needed because Resources.getColor(int), used for the label color, is deprecated.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void bind(final SignAwardItemView view, final SignAwardDataModel model) {
        // A null model leaves the row untouched, so a reused view keeps its previous content and
        // listener.
        if(model != null){
            view.getSignImage().loadImage(model.getPackCover(), -1);
            view.getSignPackName().setText(model.getPackName());
            view.getSignCouponName().setText(model.getCouponTitle());
            // The three values fill sign_award_counts in order: plaza name, count mode name, then
            // receive text.
            view.getSignCounts().setText(ResourceUtils.getString(R.string.sign_award_counts, model.getPlazaName(),model.getPackCountModeName(),model.getGitReceive()));
            // Status 3 uses the unuse drawable and color, 4 and 5 share the used drawable and text
            // color, and any other value, including 0 from a missing field, hides the label.
            if(model.getCouponStatus() == 3){
                view.getSignUseStatus().setVisibility(View.VISIBLE);
                view.getSignUseStatus().setBackgroundResource(R.drawable.selector_btn_sign_award_unuse);
                view.getSignUseStatus().setText(model.getCouponStatusName());
                view.getSignUseStatus().setTextColor(view.getResources().getColor(R.color.sign_award_unuse_color));
            }else if(model.getCouponStatus() == 4 || model.getCouponStatus() == 5){
                view.getSignUseStatus().setVisibility(View.VISIBLE);
                view.getSignUseStatus().setBackgroundResource(R.drawable.selector_btn_sign_award_used);
                view.getSignUseStatus().setText(model.getCouponStatusName());
                view.getSignUseStatus().setTextColor(view.getResources().getColor(R.color.sign_award_text_color));
            }else{
                // GONE also clears a label that a reused view showed for an earlier row.
                view.getSignUseStatus().setVisibility(View.GONE);
            }
            // A new listener is made on each bind and captures this model, so a click opens the
            // URL of the row last bound to the view.
            view.setOnClickListener(new SignAwardController$1(this, model));
        
        }
        
    }
    
}
