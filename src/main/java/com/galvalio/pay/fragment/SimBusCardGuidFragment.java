/*
 * Shows a one-time SIM bus card guide with a help icon in the title bar. The SimCardJudgeModel
 * passed in the arguments is kept so that, when the detail button is tapped, the guide is marked
 * as seen in preferences and the model is handed on to the SIM card page before this activity
 * closes.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.mirero.base.utils.PreferenceUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.util.AmountFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class SimBusCardGuidFragment extends BaseFragment implements View.OnClickListener {
    Button detailButton;
    /**
     * Read from the "simCardJudgeModel" argument in onCreate; it stays null when the fragment has
     * no arguments and is passed on as is.
     */
    SimCardJudgeModel judgeModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            judgeModel = (SimCardJudgeModel) bundle.getSerializable("simCardJudgeModel");
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        detailButton = (Button) mContentView.findViewById(R.id.for_detail_btn);
        detailButton.setOnClickListener(this);

        //添加"帮助"按钮
        setTitle(getString(R.string.sim_bus_card_guide));
        addHelpIcon();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sim_bus_card_guid;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.for_detail_btn) {
            //已经显示过Guide
            PreferenceUtils.putBoolean(getContext(), "hasShowGuide", true);
            AmountFormatUtils.startSimCardPage(getActivity(), judgeModel);
            // Finishing here removes the guide screen, so Back does not return to it.
            getActivity().finish();
        }
    }

    public void addHelpIcon() {
        // Without a BaseTitleActivity host there is no title bar to place the icon in; otherwise
        // the icon is added with no further condition.
        if (getActivity() == null || !(getActivity() instanceof BaseTitleActivity)) {
            return;
        }
        final BaseTitleActivity mActivity = (BaseTitleActivity) getActivity();

        ImageView helpIcon = new ImageView(mActivity);
        helpIcon.setImageResource(R.drawable.sim_card_question_icon);
        helpIcon.setPadding(0, 0, mActivity.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                CardServiceUtils.openHelpPage(mActivity);

            }
        });

        mActivity.setRightTitleView(helpIcon);
    }

}
