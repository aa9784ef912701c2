/*
 * Paints one credit stage row: background by position parity, highlight when the row's stage
 * equals the selected stage, labels from format strings, and amounts converted from cents into
 * two-decimal text.
 */
package com.galvalio.pay.sub.cashier.mvc.b;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.model.FfpayKyhCreditStageTryModel;
import com.galvalio.pay.sub.cashier.mvc.view.FfpayKyhCreditStageTryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

public class StageInfoBinder extends BaseBinder<FfpayKyhCreditStageTryItemView, FfpayKyhCreditStageTryModel.StageInfo> {

    private String selectedStage;

    public StageInfoBinder(String selectedStage) {
        this.selectedStage = selectedStage;
    }

    @Override
    public void bindView(FfpayKyhCreditStageTryItemView view, FfpayKyhCreditStageTryModel.StageInfo model) {
        int position = model.getPosition();
        // Position 3 gets c1 and position 0 gets kyh_stage_item_bg_color. A negative odd position
        // gives -1 % 2 == -1 and also takes the second color.
        if(position %2 == 1){
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.c1));
        }else{
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.kyh_stage_item_bg_color));
        }

        TextView stage = view.getStage();
        TextView stageFee = view.getStageFee();
        TextView stageAmt = view.getStageAmt();
        TextView stageFeeAmt = view.getStageFeeAmt();
        TextView stageTotalAmt = view.getStageTotalAmt();

        // Both branches set the visibility of the top and bottom markers and the color of all five
        // texts, so a view bound earlier to another row keeps no leftover highlight. In the
        // unselected branch the fee line alone uses c4.
        if(selectedStage != null && selectedStage.equals(model.getStage())){
            view.getItemTop().setVisibility(View.VISIBLE);
            view.getItemBottom().setVisibility(View.VISIBLE);
            stage.setTextColor(view.getContext().getResources().getColor(R.color.color_blue_light));
            stageFee.setTextColor(view.getContext().getResources().getColor(R.color.color_blue_light));
            stageAmt.setTextColor(view.getContext().getResources().getColor(R.color.color_blue_light));
            stageFeeAmt.setTextColor(view.getContext().getResources().getColor(R.color.color_blue_light));
            stageTotalAmt.setTextColor(view.getContext().getResources().getColor(R.color.color_blue_light));
        }else{
            view.getItemTop().setVisibility(View.GONE);
            view.getItemBottom().setVisibility(View.GONE);
            stage.setTextColor(view.getContext().getResources().getColor(R.color.c3));
            stageFee.setTextColor(view.getContext().getResources().getColor(R.color.c4));
            stageAmt.setTextColor(view.getContext().getResources().getColor(R.color.c3));
            stageFeeAmt.setTextColor(view.getContext().getResources().getColor(R.color.c3));
            stageTotalAmt.setTextColor(view.getContext().getResources().getColor(R.color.c3));
        }

        // Stage "1" uses the kyh_stage_1 format and every other stage uses kyh_stage_other, with
        // the stage string as the argument in both.
        String stageText = "1".equals(model.getStage()) ? String.format(ResourceUtils.getString(R.string.kyh_stage_1), model.getStage())
                : String.format(ResourceUtils.getString(R.string.kyh_stage_other), model.getStage());
        stage.setText(stageText);
        stageFee.setText(String.format(ResourceUtils.getString(R.string.kyh_stage_fee), model.getFeeInfo()));
        // The stageAmt view shows getStageTotalAmt, not getStageAmt.
        stageAmt.setText(formatAmount(model.getStageTotalAmt()));
        stageFeeAmt.setText(formatAmount(model.getFeeAmt()));
        stageTotalAmt.setText(formatAmount(model.getTotalAmt()));
    }

    // 分转元，保留两位小数
    private String formatAmount(String amount) {
        String amountStr = "0.00";
        if(!TextUtils.isEmpty(amount)){
            try{
                float amountF = Float.valueOf(amount);
                amountStr = String.format("%.2f", amountF/100.0F);
            }catch (NumberFormatException e){
                // 格式错误时显示0.00
            }
        }
        return amountStr;
    }
}
