/*
 * Shows a dialog that lists sign-in rewards as rows. Callers set the rewards and an optional
 * DismissListener before the dialog is shown. init wires the close button to SignInRewardDialog$1
 * and adds one row per non-null reward through createRewardView. It also gives the "show all" link
 * a cached SignInRewardDialog$3. Each row gets a SignInRewardDialog$2 click listener only when its
 * parsed count is positive. onDismiss notifies the DismissListener after the base class handles
 * the dismissal.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.SignInResultModel;
import com.galvalio.o2o.business.member.view.roundview.RoundFrameLayout;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class SignInRewardDialog extends AbsDialogFragment {
    /**
     * Read once in init, so it must be set before the view is built; later calls do not change
     * rows already added.
     */
    private List<SignInResultModel.RewardModel> rewards;
    /**
     * Created on first use by getShowAllListener and reused after that.
     */
    private View.OnClickListener showAllListener;
    /**
     * May stay null; onDismiss checks before calling it.
     */
    public DismissListener dismissListener;
    /**
     * Evaluated once when the class initializes, so later base URL changes are not reflected.
     */
    public static final String PRIZE_LIST_URL=ApiVersionProvider.getBaseUrl()+"/zzq/h5/signIn/prizelist.html";

    public void setRewards(List<SignInResultModel.RewardModel> rewards) {
        this.rewards = rewards;
    }

    @Override
    protected int getLayout() {
        return R.layout.sign_in_reward_dialog;
    }

    @Override
    protected void init(Bundle instance, View rootView) {
        // A fresh close listener is attached on every init call, each capturing this dialog.
        rootView.findViewById(R.id.iv_close_dialog).setOnClickListener(new SignInRewardDialog$1(this));
        // Without rewards no rows are added, but the close and show-all links are still wired
        // below.
        if (!CollectionUtils.isEmpty(rewards)) {
            LinearLayout ll_list = rootView.findViewById(R.id.ll_list);

            for (SignInResultModel.RewardModel reward : rewards) {
                // Null entries are skipped, so the row count can be smaller than the list size.
                if (reward != null) {
                    ll_list.addView(createRewardView(reward));
                }
            }
        }

        // Set whether or not there are rewards.
        rootView.findViewById(R.id.tv_show_all).setOnClickListener(getShowAllListener());
    }

    /**
     * Packs the model's current type and the model into a new listener; only called for rows with
     * a positive count.
     */
    private View.OnClickListener createRewardClickListener(final SignInResultModel.RewardModel model) {
        int type = model.getRewardType();
        return new SignInRewardDialog$2(this, type, model);
    }

    private View.OnClickListener getShowAllListener() {
        if (showAllListener == null) {
            showAllListener = new SignInRewardDialog$3(this);
        }
        return showAllListener;
    }

    @Override
    protected String getDialogTag() {
        return this.getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return true;
    }

    private View createRewardView(final SignInResultModel.RewardModel model) {
        // Inflating with a null parent means the item root's XML layout params are not applied
        // when it is added to ll_list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.coin_mission_reward_item, null);

        TextView tv_reward_name = view.findViewById(R.id.tv_reward_name);
        ImageView iv_logo = view.findViewById(R.id.iv_logo);
        RoundFrameLayout rfl_enter = view.findViewById(R.id.rfl_enter);
        TextView tv_reward_name_tip = view.findViewById(R.id.tv_reward_name_tip);

        // The count string must parse as an int, otherwise parseInt throws NumberFormatException
        // and building the row fails; the parsed value decides the grey state and clickability.
        int rewardCount=Integer.parseInt(model.getRewardCount());

        // Example: type 1 with count "0" gets the grey coupon icon, a hidden enter arrow and a
        // visible tip, and no click listener; with "3" it gets the normal icon, colour c7 text and
        // a listener.
        switch (model.getRewardType()) {
            case 1:
                int res = R.drawable.ic_coupon_item;
                if (rewardCount <= 0) {
                    res = R.drawable.ic_coupon_item_grey;
                    rfl_enter.setVisibility(View.INVISIBLE);
                    tv_reward_name_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_reward_name.setTextColor(view.getResources().getColor(R.color.c7));
                }
                // Shows the reward name followed by the raw count string and a unit suffix.
                tv_reward_name.setText(model.getRewardName() + model.getRewardCount() + "张");
                iv_logo.setImageResource(res);
                break;
            case 5:
                int res1 = R.drawable.ic_coin_item;
                if (rewardCount <= 0) {
                    res1 = R.drawable.ic_coin_item_grey;
                    rfl_enter.setVisibility(View.INVISIBLE);
                } else {
                    tv_reward_name.setTextColor(view.getResources().getColor(R.color.c7));
                }
                // For type 5 only the count appears after a fixed prefix; the reward name is not
                // shown.
                tv_reward_name.setText("鲸币+" + model.getRewardCount());
                iv_logo.setImageResource(res1);
                break;
            case 99:
                int res3 = R.drawable.ic_growth_item;
                if (rewardCount <= 0) {
                    res3 = R.drawable.ic_growth_item_grey;
                    rfl_enter.setVisibility(View.INVISIBLE);
                } else {
                    tv_reward_name.setTextColor(view.getResources().getColor(R.color.c7));
                }
                tv_reward_name.setText("成长值" + model.getRewardCount() + "点");
                iv_logo.setImageResource(res3);
                break;
            case 4:
                int res4=R.drawable.ic_coin_custom_recommend;
                // Type 4 shows only the reward name and differs from the others only in icon
                // choice.
                if (rewardCount<=0){
                    rfl_enter.setVisibility(View.INVISIBLE);
                    res4=R.drawable.ic_coin_custom_recommend_grey;
                }else {
                    tv_reward_name.setTextColor(view.getResources().getColor(R.color.c7));
                }
                tv_reward_name.setText(model.getRewardName());
                iv_logo.setImageResource(res4);
                break;
            default:
                // Unknown types hide the row but still add it to the list; a positive count still
                // gets a listener, though a GONE view cannot be clicked.
                view.setVisibility(View.GONE);
                break;
        }
        // Rows with zero or negative counts get no listener, so they are not clickable.
        if (rewardCount>0){
            view.setOnClickListener(createRewardClickListener(model));
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles dismissal first; then the optional listener is notified.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Callback run from onDismiss each time the dialog is dismissed.
     */
    public interface DismissListener {
        void onDismissed();
    }
}
