package com.galvalio.o2o.business.userprofile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.fragment.Home2GuideGenderFragment;
import com.galvalio.o2o.business.userprofile.fragment.Home2GuideHabitFragment;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel;
import com.galvalio.o2o.business.userprofile.model.UserHabitSubmitModel;
import com.galvalio.o2o.business.userprofile.request.HabitSubmitRequest;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.mirero.base.config.PreferenceStore;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide before the home page: the gender step (Home2GuideGenderFragment) and then the habit step
 * (Home2GuideHabitFragment). The steps post GUIDE_STEP_EVENT: 10001 when a gender was picked,
 * 10000 when the habits are done. The config groups come in the intent extra "data".
 */
public class Home2GuideActivity extends AppCompatActivity {
    public static final String GUIDE_STEP_EVENT = "home2_guide_step_event";

    private List<UserCustomResponseModel.ConfigGroup> configGroups;
    private Home2GuideGenderFragment genderFragment;
    private Home2GuideHabitFragment habitFragment;
    private Observable<Object> stepObservable;

    public List<UserCustomResponseModel.ConfigGroup> getConfigGroups() {
        return configGroups;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2_guide);
        configGroups = (List<UserCustomResponseModel.ConfigGroup>) getIntent().getSerializableExtra("data");
        stepObservable = EventBus.getInstance().register(GUIDE_STEP_EVENT);
        stepObservable.subscribe(new Home2GuideActivity$1(this));
        genderFragment = new Home2GuideGenderFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.guide_container, genderFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(GUIDE_STEP_EVENT, stepObservable);
        super.onDestroy();
    }

    /** Habits done (10000): submits the choice, opens home and ends the guide. */
    void onPrimaryEvent() {
        List<UserHabitSubmitModel> habits = new ArrayList<UserHabitSubmitModel>();
        if (genderFragment != null && genderFragment.getSelectedConfig() != null) {
            UserCustomResponseModel.ConfigGroup.ConfigBean gender = genderFragment.getSelectedConfig();
            habits.add(new UserHabitSubmitModel(gender.getItemId(), gender.getTitle()));
        }
        if (habitFragment != null) {
            for (UserCustomResponseModel.ConfigGroup.ConfigBean bean : habitFragment.getSelectedItems()) {
                habits.add(new UserHabitSubmitModel(bean.getItemId(), bean.getTitle()));
            }
        }
        new HabitSubmitRequest().setHabits(habits).enqueue(new CustomHabitActivity.SubmitCallback());
        PreferenceStore.getInstance().putBoolean("custom_habit_showed", true);
        HomeService homeService = HomeService.getHomeService();
        if (homeService != null) {
            homeService.getRouter().openHome(this);
        }
        finish();
    }

    /** Gender picked (10001): moves on to the habit step. */
    void onSecondaryEvent() {
        if (habitFragment == null) {
            habitFragment = new Home2GuideHabitFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.guide_container, habitFragment).commitAllowingStateLoss();
    }
}
