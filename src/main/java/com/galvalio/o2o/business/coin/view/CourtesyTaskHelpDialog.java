/*
 * Shows a mission's name and description with a go-to-task button, using the mission passed to
 * setMission before the dialog is shown. The button is hidden when CoinJumpHelper returns no jump
 * target. It is greyed and made unclickable when the completed count reaches the limit. Otherwise
 * it gets the CourtesyTaskHelpDialog$1 handler.
 */
package com.galvalio.o2o.business.coin.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.utils.CoinJumpHelper;
import com.galvalio.o2o.business.member.view.roundview.RoundTextView;

public class CourtesyTaskHelpDialog extends AbsDialogFragment {
    CoinMissionDetailModel mission;

    @Override
    protected int getLayout() {
        return R.layout.dialog_courtesy_task_help;
    }

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        TextView tvTaskTitle = (TextView) parentView.findViewById(R.id.tv_title);
        TextView tvTaskHelp = (TextView) parentView.findViewById(R.id.tv_content);
        final RoundTextView tvGoToTask = (RoundTextView) parentView.findViewById(R.id.tv_go_to_task);
        if (mission != null) {
            mission.getTimeStatus();
        }
        // These defaults apply when parsing fails. With mission null the parse throws and the
        // exception is swallowed, so 0 completed against a limit of 1 counts as unfinished. A
        // non-numeric completed string keeps 0 but keeps any limit already parsed.
        int limit = 1;
        int completedTimes = 0;
        try {
            limit = Integer.parseInt(mission.getLimit());
            completedTimes = Integer.parseInt(mission.getCompleted());
        } catch (Exception e) {
        }
        if (mission != null) {
            tvTaskTitle.setText(mission.getName());
            tvTaskHelp.setText(mission.getDesc());
            if (TextUtils.isEmpty(CoinJumpHelper.getJumpTarget(mission))) {
                tvGoToTask.setVisibility(View.GONE);
            } else if (completedTimes >= limit) {
                tvGoToTask.setBackgroundColor(getContext().getResources().getColor(R.color.home_tab_shadow));
                tvGoToTask.setClickable(false);
            } else {
                tvGoToTask.setOnClickListener(new CourtesyTaskHelpDialog$1(this, tvGoToTask));
            }
        }

        parentView.findViewById(R.id.iv_close_dialog).setOnClickListener(new CourtesyTaskHelpDialog$2(this));
    }

    @Override
    protected String getDialogTag() {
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
    
    public void setMission(CoinMissionDetailModel mission) {
        this.mission = mission;
    }
}
