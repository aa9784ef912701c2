/*
 * Shows a dialog listing the rewards of a coin mission, with one inflated row per reward holding
 * an icon and a text. The caller passes in the mission through setMissionDetail before the dialog
 * is shown. init then reads the mission's reward model and appends rows to ll_list in a fixed
 * order: growth, coin, money, then each coupon. Each row and the close icon get their own click
 * listener.
 */
package com.galvalio.o2o.business.coin.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.activity.MyCoinActivity;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.model.CoinMissionRewardModel;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;

public class CoinMissionRewardDialog extends AbsDialogFragment {

    /**
     * Mission whose rewards are listed. It must be set before init runs, because init dereferences
     * it with no null check.
     */
    private CoinMissionDetailModel missionDetail;

    @Override
    protected int getLayout() {
        return R.layout.coin_mission_reward_dialog;
    }

    @Override
    protected void init(Bundle savedInstanceState, View contentView) {
        contentView.findViewById(R.id.iv_close_dialog).setOnClickListener(new CoinMissionRewardDialog$1(this));

        LinearLayout llList = (LinearLayout) contentView.findViewById(R.id.ll_list);

        // With a reward model, each reward type adds a row only when it is present and non-empty.
        // Without a reward model, the mission's own amount is shown as a single coin row.
        if (missionDetail.getCoinMissionRewardModel() != null) {
            // An empty growth string skips the row, just as a missing grow object does.
            if (missionDetail.getCoinMissionRewardModel().getGrow() != null && !TextUtils.isEmpty(missionDetail.getCoinMissionRewardModel().getGrow().getGrowth())) {
                View view = createRewardView(R.drawable.ic_growth_item, missionDetail.getCoinMissionRewardModel().getGrow().getGrowth() + "");
                view.setOnClickListener(new CoinMissionRewardDialog$2(this));
                llList.addView(view);
            }
            if (missionDetail.getCoinMissionRewardModel().getCoin() != null && !TextUtils.isEmpty(missionDetail.getCoinMissionRewardModel().getCoin().getAmount())) {
                View view = createRewardView(R.drawable.ic_coin_item, missionDetail.getCoinMissionRewardModel().getCoin().getAmount() + "");
                view.setOnClickListener(new CoinMissionRewardDialog$3(this));
                llList.addView(view);
            }
            if (missionDetail.getCoinMissionRewardModel().getMoney() != null && !TextUtils.isEmpty(missionDetail.getCoinMissionRewardModel().getMoney().getAmount())) {
                View view = createRewardView(R.drawable.ic_money_item,
                        missionDetail.getCoinMissionRewardModel().getMoney().getAmount() + "");
                view.setOnClickListener(new CoinMissionRewardDialog$4(this));
                llList.addView(view);
            }
            // Coupons are added in list order, one row each, and a coupon whose number is empty is
            // skipped. The row text joins name and number with no separator, so name "Voucher" and
            // number "2" display as "Voucher2".
            if (missionDetail.getCoinMissionRewardModel().getCoupon() != null && missionDetail.getCoinMissionRewardModel().getCoupon().size() > 0) {
                for (CoinMissionRewardModel.RewardCoupon coupon : missionDetail.getCoinMissionRewardModel().getCoupon()) {
                    if (!TextUtils.isEmpty(coupon.getNumber())) {
                        View view=createRewardView(R.drawable.ic_coupon_item, coupon.getName() + coupon.getNumber() + "");
                        view.setOnClickListener(new CoinMissionRewardDialog$5(this));
                        llList.addView(view);
                    }
                }
            }
        } else {
            // The null check comes before the comparison so that a missing amount is not unboxed.
            // Zero or negative amounts add no row, while an amount of 5 shows a coin row reading
            // "5".
            if (missionDetail.getAmount() != null && missionDetail.getAmount() > 0) {
                View view = createRewardView(R.drawable.ic_coin_item, missionDetail.getAmount() + "");
                view.setOnClickListener(new CoinMissionRewardDialog$6(this));
                llList.addView(view);
            }
        }
    }


    @Override
    protected String getDialogTag() {
        // Uses the fully qualified class name, so every instance of this dialog shares one tag.
        return getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return true;
    }

    private View createRewardView(int drawable, String rewardName) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied.
        // The row takes default layout params from llList when it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.coin_mission_reward_item, null);
        TextView tvRewardName = (TextView) view.findViewById(R.id.tv_reward_name);
        ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
        tvRewardName.setText(rewardName);
        ivLogo.setImageResource(drawable);
        return view;
    }

    public void setMissionDetail(CoinMissionDetailModel missionDetail) {
        this.missionDetail = missionDetail;
    }
}
