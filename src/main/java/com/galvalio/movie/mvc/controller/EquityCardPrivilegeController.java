/*
 * Binds one privilege row: icon, title, content and an optional label. The label is hidden when
 * the notice is empty. Otherwise it shows the notice, drawn grey when the content equals
 * equity_card_used_1 or isEnd is "1", and orange otherwise.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.model.EquityCardDetailModel;
import com.galvalio.movie.mvc.view.EquityCardPrivilegeItemContainer;
import com.galvalio.movie.utils.ColorUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * Description: 权益卡类型提交订单权益分区控制器
 */
public class EquityCardPrivilegeController extends BaseBinder<EquityCardPrivilegeItemContainer, EquityCardDetailModel.PrivilegeModel> {
    @Override
    public void bind(EquityCardPrivilegeItemContainer view, EquityCardDetailModel.PrivilegeModel model) {
        // model must be non-null; unlike the other binders here, bind has no guard.
        view.getCardPrivilegeTitle().setSelected(true);
        view.getCardPrivilegeContent().setSelected(true);
        view.getCardPrivilegeIv().loadImage(model.getIcon());
        view.getCardPrivilegeTitle().setText(model.getTitle());
        view.getCardPrivilegeContent().setText(model.getContent());
        if (TextUtils.isEmpty(model.getNotice())) {
            view.getCardPrivilegeLabel().setVisibility(View.GONE);
        } else {
            view.getCardPrivilegeLabel().setText(model.getNotice());
            view.getCardPrivilegeLabel().setVisibility(View.VISIBLE);
            // The content must match the resource text exactly to count as used. For example,
            // isEnd "1" alone greys the label even when the content differs.
            if (ResourceUtils.getString(R.string.equity_card_used_1).equals(model.getContent()) || "1".equals(model.getIsEnd())) {
                //灰色
                view.getCardPrivilegeLabel().setBackgroundResource(R.drawable.equity_card_privilege_gary_bg);
                view.getCardPrivilegeLabel().setTextColor(ColorUtils.getColor2(R.color.fc_7e7e82));
            } else {
                view.getCardPrivilegeLabel().setBackgroundResource(R.drawable.equity_card_privilege_bg);
                view.getCardPrivilegeLabel().setTextColor(ColorUtils.getColor2(R.color.fc_f17600));
            }
        }

    }

}
