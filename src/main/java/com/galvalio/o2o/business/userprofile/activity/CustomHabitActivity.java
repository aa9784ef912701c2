package com.galvalio.o2o.business.userprofile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.adapter.UserHabitAdapter;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel;
import com.galvalio.o2o.business.userprofile.model.UserHabitSubmitModel;
import com.galvalio.o2o.business.userprofile.request.HabitSubmitRequest;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.base.config.PreferenceStore;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Second custom step: the gender chosen before can be switched on top, the habits of config
 * group 1 are picked in a grid, and the choice (gender plus habits) is submitted.
 * Extras: "data" (the config groups) and "selected" (the gender item).
 */
public class CustomHabitActivity extends AppCompatActivity {
    List<UserCustomResponseModel.ConfigGroup> configGroups;
    UserCustomResponseModel.ConfigGroup.ConfigBean selectedConfig;
    List<UserCustomResponseModel.ConfigGroup.ConfigBean> selectedConfigs = new ArrayList<UserCustomResponseModel.ConfigGroup.ConfigBean>();

    private TextView firstGenderView;
    private TextView secondGenderView;
    private View confirmView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_habit);
        configGroups = (List<UserCustomResponseModel.ConfigGroup>) getIntent().getSerializableExtra("data");
        selectedConfig = (UserCustomResponseModel.ConfigGroup.ConfigBean) getIntent().getSerializableExtra("selected");

        firstGenderView = (TextView) findViewById(R.id.tv_gender_first);
        secondGenderView = (TextView) findViewById(R.id.tv_gender_second);
        confirmView = findViewById(R.id.tv_confirm);
        View passView = findViewById(R.id.tv_pass);
        GridView gridView = (GridView) findViewById(R.id.gridview);

        if (configGroups != null && !configGroups.isEmpty()) {
            List<UserCustomResponseModel.ConfigGroup.ConfigBean> genders = configGroups.get(0).getItems();
            if (genders != null && genders.size() > 1) {
                firstGenderView.setText(genders.get(0).getTitle());
                secondGenderView.setText(genders.get(1).getTitle());
            }
            if (configGroups.size() > 1) {
                gridView.setAdapter(new UserHabitAdapter(this, configGroups.get(1).getItems(), new CustomHabitActivity$5(this)));
            }
        }
        firstGenderView.setOnClickListener(new CustomHabitActivity$1(this));
        secondGenderView.setOnClickListener(new CustomHabitActivity$2(this));
        confirmView.setOnClickListener(new CustomHabitActivity$3(this));
        passView.setOnClickListener(new CustomHabitActivity$4(this));
        applySelectedConfig();
        refreshSelectionState();
    }

    /** Marks the gender item that is selectedConfig. */
    void applySelectedConfig() {
        boolean first = selectedConfig != null && configGroups != null && !configGroups.isEmpty()
                && configGroups.get(0).getItems().size() > 0
                && configGroups.get(0).getItems().get(0).getItemId() == selectedConfig.getItemId();
        boolean second = selectedConfig != null && !first;
        firstGenderView.setSelected(first);
        secondGenderView.setSelected(second);
    }

    /** The confirm button is usable only when at least one habit is picked. */
    void refreshSelectionState() {
        confirmView.setEnabled(selectedConfigs != null && !selectedConfigs.isEmpty());
    }

    /**
     * Submits the gender and the picked habits, then opens home; the guide is marked as shown.
     */
    void confirmSelection() {
        List<UserHabitSubmitModel> habits = new ArrayList<UserHabitSubmitModel>();
        if (selectedConfig != null) {
            habits.add(new UserHabitSubmitModel(selectedConfig.getItemId(), selectedConfig.getTitle()));
        }
        if (selectedConfigs != null) {
            for (UserCustomResponseModel.ConfigGroup.ConfigBean bean : selectedConfigs) {
                habits.add(new UserHabitSubmitModel(bean.getItemId(), bean.getTitle()));
            }
        }
        new HabitSubmitRequest().setHabits(habits).enqueue(new SubmitCallback());
        PreferenceStore.getInstance().putBoolean("custom_habit_showed", true);
        HomeService homeService = HomeService.getHomeService();
        if (homeService != null) {
            homeService.getRouter().openHome(this);
        }
        finish();
    }

    /** The submit result is not shown; the user has already moved on to home. */
    static class SubmitCallback extends DataCallback<BaseErrorModel> {
        @Override
        public void onDataCallback(BaseErrorModel data) {
        }
    }
}
