/*
 * Shows one of two SIM bus card problem screens, chosen by the launchType argument. A value of 1
 * gives the city-check layout with a help icon in the title bar; any other value gives the offline
 * layout without the icon. The argument is read in onCreate, which in the fragment lifecycle runs
 * before the view is built, so both the layout choice and the help icon see it.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class SimBusCardCityAbnormalFragment extends BaseFragment {

    /**
     * Defaults to 1 when there are no arguments or the key is missing, so the city layout is the
     * fallback.
     */
    private int launchType = 1;// 1城市校验异常，其他为设备离线

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        //添加"帮助"按钮
        setTitle(getString(R.string.sim_bus_card_guide));
        addHelpIcon();
    }

    @Override
    protected int getLayoutResId() {
        return launchType == 1 ? R.layout.fragment_sim_bus_card_city_abnormal : R.layout.fragment_sim_bus_card_offline;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            launchType = bundle.getInt("launchType", 1);
        }
    }

    public void addHelpIcon() {
        // The icon needs the host's title bar, so a host that is not a BaseTitleActivity, or no
        // host at all, gets no icon.
        if (getActivity() == null || !(getActivity() instanceof BaseTitleActivity)) {
            return;
        }
        final BaseTitleActivity mActivity = (BaseTitleActivity) getActivity();

        //城市异常才显示帮助按钮
        if (launchType == 1) {
            ImageView helpIcon = new ImageView(mActivity);
            helpIcon.setImageResource(R.drawable.sim_card_question_icon);
            // Only right padding is set, taken from the default horizontal margin, so the icon
            // sits inset from the screen edge.
            helpIcon.setPadding(0,0,getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin),0);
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
}
