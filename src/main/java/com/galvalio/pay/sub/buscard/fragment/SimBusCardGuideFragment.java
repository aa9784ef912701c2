/*
 * Introductory screen shown before the SIM transit card detail. Its button stores true under
 * "hasShowGuide" in preferences, opens the detail screen with the judge model received in the
 * arguments, and finishes this activity. The title bar carries a help icon that opens the SIM card
 * help page.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mirero.base.utils.PreferenceUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseFragment;
import com.galvalio.pay.sub.buscard.model.SimCardJudgeModel;
import com.galvalio.pay.sub.main.util.PayNavigationUtil;

public class SimBusCardGuideFragment extends FFPayBaseFragment implements View.OnClickListener {
    SimCardJudgeModel judgeModel;
    Button detailButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // May stay null when no arguments were supplied; it is passed on to the detail screen
            // unchanged.
            judgeModel = (SimCardJudgeModel)(bundle.getSerializable("simCardJudgeModel"));
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        detailButton = (Button)mContentView.findViewById(R.id.for_detail_btn);
        detailButton.setOnClickListener(this);
    }

    @Override
    protected int getTitleRes() {
        return R.string.sim_bus_card_guide;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sim_bus_card_guid;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.for_detail_btn){
            // The flag is written before navigating away.
            PreferenceUtils.putBoolean(getContext(), "hasShowGuide",true);
            PayNavigationUtil.startSimBusCardDetail(getActivity(),judgeModel);
            // Finishing removes the guide from the back stack, so back from the detail screen does
            // not return here.
            getActivity().finish();
        }
    }

    @Override
    public void onContentReady() {
        ImageView rightButton = new ImageView(getContext());
        rightButton.setImageResource(R.drawable.sim_card_question_icon);
        // Unlike the detail screen's raw pixel paddings, this padding comes from a dimension
        // resource already converted to pixels for the device density.
        int padding_right = getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin);
        rightButton.setPadding(0, 0, padding_right, 0);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayCommon().openSimCardHelp(getContext());
            }
        });

        setRightTitleView(rightButton);
    }
}
