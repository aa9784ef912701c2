/*
 * Forwards the adapter's selection changes to CustomHabitActivity: it stores the new list and then
 * asks the activity to refresh its selection state.
 */
package com.galvalio.o2o.business.userprofile.activity;

import com.galvalio.o2o.business.userprofile.adapter.UserHabitAdapter;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel;

import java.util.List;

class CustomHabitActivity$5 implements UserHabitAdapter.SelectionListener {
    final CustomHabitActivity activity;

    CustomHabitActivity$5(CustomHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(List<UserCustomResponseModel.ConfigGroup.ConfigBean> list) {
        // The field is assigned before refreshSelectionState is called, so the refresh runs with
        // the new list.
        activity.selectedConfigs = list;
        activity.refreshSelectionState();
    }
}
