/*
 * Shows a bus-card guide page in one of two layouts chosen by the launchType argument, which
 * defaults to 1. Type 1 uses the city-abnormal layout and adds a help icon to the title bar that
 * opens the SIM card help. Any other value uses the offline layout with no icon.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 未开通服务城市 or 无网环境购卡页面
 */
public class SimBusCardCityAbnormalFragment extends FFPayBaseFragment {

    private int launchType = 1;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected int getTitleRes() {
        return R.string.sim_bus_card_guide;
    }

    @Override
    protected int getLayoutResId() {
        return launchType == 1 ? R.layout.fragment_sim_bus_card_city_abnormal : R.layout.fragment_sim_bus_card_offline;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Read in onCreate, which runs before the view is built, so getLayoutResId sees the
            // argument's value.
            launchType = bundle.getInt("launchType", 1);
        }
    }

    @Override
    public void onContentReady() {
        if (launchType == 1) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.sim_card_question_icon);
            // The right padding uses default_horizontal_margin so the icon keeps its distance from
            // the title bar edge.
            imageView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    getPayCommon().openSimCardHelp(getContext());
                }
            });

            setRightTitleView(imageView);
        }
    }
}
