/*
 * Binds one mission row: the help-icon listener, the name, a tag for mission types 0 and 1, the
 * reward lines, and a progress area that shows either a finished mark or the remaining times plus
 * an action link. Rewards come from the reward model when it is present, and otherwise from the
 * plain amount. The action link's ExchangeClickHandler reads statTag from this binder, and the
 * help icon's CoinMissionHelpClickListener keeps the row view to find its activity.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.model.CoinMissionRewardModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinMissionListItemView;
import com.galvalio.o2o.business.coin.utils.CoinJumpHelper;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseBinder;

public class CoinMissionListBinder extends BaseBinder<CoinMissionListItemView, CoinMissionDetailModel> {

    /**
     * Read by ExchangeClickHandler on each link click; when it is null or empty, no tracking event
     * is sent.
     */
    public String statTag;

    @Override
    public void bind(CoinMissionListItemView view, CoinMissionDetailModel model) {
        if (model != null) {

            // Set for every non-null model, replacing the previous listener with one bound to this
            // row's model and view.
            view.getTaskHelp().setOnClickListener(new CoinMissionHelpClickListener(this, model, view));
            // Requires a non-null name, since trim is called on it directly.
            view.getMissionName().setText((model.getName().trim()));

            // Type 0 and type 1 missions each get their own tag text; every other type hides the
            // tag.
            if (model.getType() == 0) {
                view.getTvTag().setText(R.string.coin_mission_item_day);
                view.getTvTag().setVisibility(View.VISIBLE);
            } else if (model.getType() == 1) {
                view.getTvTag().setText(R.string.coin_mission_item_pri);
                view.getTvTag().setVisibility(View.VISIBLE);
            } else {
                view.getTvTag().setVisibility(View.GONE);
            }
            if (model.getCoinMissionRewardModel() != null) {
                // Each of coin, money and growth shows only when its part is non-null and its
                // amount text is non-empty; the view shows that text followed by a unit suffix.
                if ((model.getCoinMissionRewardModel().getCoin() != null) && !TextUtils.isEmpty(model.getCoinMissionRewardModel().getCoin().getAmount())) {
                    view.getMissionCoinAmount().setVisibility(View.VISIBLE);
                    view.getMissionCoinAmount().setText(model.getCoinMissionRewardModel().getCoin().getAmount() + "鲸币");
                } else {
                    view.getMissionCoinAmount().setVisibility(View.GONE);
                }

                if ((model.getCoinMissionRewardModel().getMoney() != null) && !TextUtils.isEmpty(model.getCoinMissionRewardModel().getMoney().getAmount())) {
                    view.getMissionMoneyAmount().setVisibility(View.VISIBLE);
                    view.getMissionMoneyAmount().setText(model.getCoinMissionRewardModel().getMoney().getAmount() + "零花钱");
                } else {
                    view.getMissionMoneyAmount().setVisibility(View.GONE);
                }

                if ((model.getCoinMissionRewardModel().getGrow() != null) && !TextUtils.isEmpty(model.getCoinMissionRewardModel().getGrow().getGrowth())) {
                    view.getMissionGrowthAmount().setVisibility(View.VISIBLE);
                    view.getMissionGrowthAmount().setText(model.getCoinMissionRewardModel().getGrow().getGrowth() + "成长值");
                } else {
                    view.getMissionGrowthAmount().setVisibility(View.GONE);
                }

                if ((model.getCoinMissionRewardModel().getCoupon() != null) && (model.getCoinMissionRewardModel().getCoupon().size() > 0)) {

                    // Previous coupon views are removed before one fresh layout is inflated and
                    // added, so rebinding does not stack coupon rows.
                    view.getLlMissionCoupon().removeAllViews();
                    LinearLayout ll = (LinearLayout) ViewInflater.inflate(view.getLlMissionCoupon(), R.layout.coin_mission_coupon_item_view);
                    TextView tvCoupon = (TextView) ll.findViewById(R.id.ic_mission_coupon_name);
                    StringBuilder sb = new StringBuilder();
                    int counts = 0;
                    for (CoinMissionRewardModel.RewardCoupon coupon : model.getCoinMissionRewardModel().getCoupon()) {
                        if (!TextUtils.isEmpty(coupon.getNumber())) {
                            // Coupons with an empty number are skipped, and a CR LF is added only
                            // between kept entries; for example, numbers "2", "" and "1" keep the
                            // first and third coupons on two lines.
                            if (counts > 0) {
                                sb.append("\r\n");
                            }
                            counts++;
                            sb.append(coupon.getName() + "  " + coupon.getNumber() + "张");
                        }
                    }
                    // If every coupon lacks a number the text is empty, yet the block is still
                    // added and shown.
                    tvCoupon.setText(sb.toString());
                    view.getLlMissionCoupon().addView(ll);
                    view.getLlMissionCoupon().setVisibility(View.VISIBLE);
                } else {
                    view.getLlMissionCoupon().setVisibility(View.GONE);
                }
            } else {
                // Without a reward model, a non-null, positive amount shows the coin reward.
                // Otherwise all reward views are hidden.
                if ((model.getAmount() != null) && (model.getAmount() > 0)) {
                    // A positive amount such as 5 shows as 5 plus the coin suffix, with money and
                    // growth hidden and the coupon container emptied.
                    view.getMissionCoinAmount().setText(model.getAmount() + "鲸币");
                    view.getMissionCoinAmount().setVisibility(View.VISIBLE);
                    view.getMissionMoneyAmount().setVisibility(View.GONE);
                    view.getMissionGrowthAmount().setVisibility(View.GONE);
                    view.getLlMissionCoupon().removeAllViews();
                } else {
                    view.getMissionCoinAmount().setVisibility(View.GONE);
                    view.getMissionMoneyAmount().setVisibility(View.GONE);
                    view.getMissionGrowthAmount().setVisibility(View.GONE);
                    view.getLlMissionCoupon().setVisibility(View.GONE);
                }
            }

            // Status 2 later hides the remaining-times text.
            int missionStatus = model.getTimeStatus();
            // The defaults of 1 allowed and 0 completed stand if parsing fails; because both
            // parses share one try, a valid limit with a bad completed value keeps the parsed
            // limit and completed 0.
            int limitTimes = 1;
            int completedTimes = 0;

            try {
                limitTimes = Integer.parseInt(model.getLimit());
                completedTimes = Integer.parseInt(model.getCompleted());
            } catch (Exception ignore) {

            }

            // The mission counts as finished once completed reaches the limit, for example 3 of 3;
            // INVISIBLE keeps the link area's space while the finished mark shows.
            if (completedTimes >= limitTimes) {
                view.getMissionLinkContent().setVisibility(View.INVISIBLE);
                view.getMissionFinshed().setVisibility(View.VISIBLE);
                view.getMissionRemainedTimes().setVisibility(View.GONE);

            } else {

                view.getMissionLinkContent().setVisibility(View.VISIBLE);

                // A count above 1 shows progress as current/total, for example 2/5; a single-step
                // task hides it.
                if (model.getTaskCompleteCount() > 1) {
                    view.getMissionLimit().setVisibility(View.VISIBLE);
                    view.getMissionLimit().setText(model.getCurTaskCompleted() + "/" + model.getTaskCompleteCount());
                } else {
                    view.getMissionLimit().setVisibility(View.GONE);
                }
                view.getMissionFinshed().setVisibility(View.GONE);

                // Remaining times is the limit minus completed, so limit 5 with completed 2 shows
                // 3; status 2 hides it.
                if (missionStatus == 2) {
                    view.getMissionRemainedTimes().setVisibility(View.GONE);
                } else {
                    view.getMissionRemainedTimes().setVisibility(View.VISIBLE);
                    view.getMissionRemainedTimes().setText(ResourceUtils.getString(R.string.coin_mission_remained_times, (limitTimes - completedTimes) + ""));
                }

                // An empty jump target overrides the visibility set above and hides the link area;
                // otherwise the link gets an ExchangeClickHandler bound to this model.
                if (TextUtils.isEmpty(CoinJumpHelper.getJumpTarget(model))) {
                    view.getMissionLinkContent().setVisibility(View.INVISIBLE);
                } else {
                    view.getMissionLinkContent().setVisibility(View.VISIBLE);
                    if (model.getTaskCompleteCount() > 1) {
                        view.getMissionLimit().setVisibility(View.VISIBLE);
                        view.getMissionLimit().setText(model.getCurTaskCompleted() + "/" + model.getTaskCompleteCount());
                    } else {
                        view.getMissionLimit().setVisibility(View.GONE);
                    }
                    view.getMissionLink().setOnClickListener(new ExchangeClickHandler(this, model));
                }
            }
        }
    }
}
