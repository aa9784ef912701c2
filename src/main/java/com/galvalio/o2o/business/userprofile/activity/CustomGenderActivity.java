package com.galvalio.o2o.business.userprofile.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel;

import java.util.List;

/**
 * First custom step: the user picks one of the two gender cards of config group 0, then the habit
 * step (CustomHabitActivity) opens. The config groups come in the intent extra "data".
 */
public class CustomGenderActivity extends AppCompatActivity {
    List<UserCustomResponseModel.ConfigGroup> configGroups;
    UserCustomResponseModel.ConfigGroup.ConfigBean selectedConfig;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gender);
        configGroups = (List<UserCustomResponseModel.ConfigGroup>) getIntent().getSerializableExtra("data");

        GalvalioImageView firstImage = (GalvalioImageView) findViewById(R.id.iv_gender_first);
        GalvalioImageView secondImage = (GalvalioImageView) findViewById(R.id.iv_gender_second);
        TextView firstTitle = (TextView) findViewById(R.id.tv_gender_first);
        TextView secondTitle = (TextView) findViewById(R.id.tv_gender_second);
        View passView = findViewById(R.id.tv_pass);

        if (configGroups != null && !configGroups.isEmpty()) {
            List<UserCustomResponseModel.ConfigGroup.ConfigBean> items = configGroups.get(0).getItems();
            if (items != null && items.size() > 1) {
                firstImage.setImageUrl(items.get(0).getImg1());
                firstTitle.setText(items.get(0).getTitle());
                secondImage.setImageUrl(items.get(1).getImg1());
                secondTitle.setText(items.get(1).getTitle());
            }
            // The checked card is passed first, the other one second.
            firstImage.setOnClickListener(new CustomGenderActivity$2(this, firstImage, secondImage, configGroups));
            secondImage.setOnClickListener(new CustomGenderActivity$3(this, secondImage, firstImage, configGroups));
        }
        passView.setOnClickListener(new CustomGenderActivity$1(this));
    }
}
