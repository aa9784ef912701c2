/*
 * Shows the gender step of the guide. It takes the config groups held by the host activity and
 * fills two cat views from items 0 and 1 of group 0. It then attaches the female, male and skip
 * listeners, which read and write the package-private fields here directly. A gender tap records
 * the chosen item and posts a guide-step event, while skip leaves the guide.
 */
package com.galvalio.o2o.business.userprofile.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.activity.Home2GuideActivity;
import com.galvalio.o2o.business.userprofile.fragment.view.Home2GuideCatView;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel;

import java.util.List;

public class Home2GuideGenderFragment extends BaseFragment{

    /**
     * Null until the female or male listener first runs; after that it holds item 0 (female) or
     * item 1 (male) of group 0 and is replaced on each later tap.
     */
    UserCustomResponseModel.ConfigGroup.ConfigBean selectedConfig;
    Home2GuideCatView femaleCat;
    Home2GuideCatView maleCat;
    List<UserCustomResponseModel.ConfigGroup> configGroups;

    public UserCustomResponseModel.ConfigGroup.ConfigBean getSelectedConfig() {
        return selectedConfig;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The host must be a Home2GuideActivity or the cast throws. Group 0 must hold at least two
        // items, since both index 0 and index 1 are read below.
        configGroups = ((Home2GuideActivity)getActivity()).getConfigGroups();
        femaleCat = (Home2GuideCatView) view.findViewById(R.id.h2g_female);
        maleCat = (Home2GuideCatView) view.findViewById(R.id.h2g_male);
        femaleCat.setData(configGroups.get(0).getItems().get(0).getImg1(),configGroups.get(0).getItems().get(0).getImg2(),configGroups.get(0).getItems().get
                (0).getTitle());
        maleCat.setData(configGroups.get(0).getItems().get(1).getImg1(),configGroups.get(0).getItems().get(1).getImg2(),configGroups.get(0).getItems().get
                (1).getTitle());

        // Each listener keeps this fragment so its static handler can reach the views,
        // configGroups and selectedConfig.
        femaleCat.setOnClickListener(new Home2GuideGenderFragment$1(this));
        maleCat.setOnClickListener(new Home2GuideGenderFragment$2(this));
        ((TextView) view.findViewById(R.id.tv_jump_and_see)).setOnClickListener(new Home2GuideGenderFragment$3(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home2_gender;
    }
}
