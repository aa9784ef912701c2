/*
 * Lets the user choose male or female and saves the choice as soon as a different button is
 * checked. The current value arrives as an intent extra and preselects a button, and its id is
 * kept as a baseline. A change is sent to the user model only when it differs from the stored sex.
 * The chosen value is returned as the activity result under the same key.
 */
package com.mirero.app.wanhui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.member.User;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;

public class ProfileChangeSex extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The same key carries the starting sex in the launch intent and the chosen sex in the result.
     */
    public static final String INTENT_DATA_CHANGE_SEX = "change_sex";

    /**
     * Id of the button checked at start, which is -1 when none is checked. Events on this id are
     * not treated as a new choice.
     */
    private int mRadioGroupCheckedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_change_sex);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    private void initView() {
        // The default 0 matches neither 1 nor 2, so no button starts checked.
        int sex = getIntent().getIntExtra(INTENT_DATA_CHANGE_SEX, 0);

        TextView tvTitle = (TextView) findViewById(R.id.title_bar_title);
        tvTitle.setText(R.string.my_profile_sex_change);

        ImageButton btnLeft = (ImageButton) findViewById(R.id.title_bar_left_btn);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(this);

        RadioGroup rgSex = (RadioGroup) findViewById(R.id.rg_profile_sex);
        RadioButton rbMale = (RadioButton) findViewById(R.id.rb_profile_sex_male);
        RadioButton rbFemale = (RadioButton) findViewById(R.id.rb_profile_sex_female);

        User user = Global.getInst().mUserModel.getUser();
        // Without a user, no button is preselected, even when the extra holds a valid value.
        if (user != null) {
            if (sex == 1) {
                rgSex.check(R.id.rb_profile_sex_male);
            } else if (sex == 2) {
                rgSex.check(R.id.rb_profile_sex_female);
            }
        }
        // Read before the listeners are attached, so the preselection above does not count as a
        // choice.
        mRadioGroupCheckedId = rgSex.getCheckedRadioButtonId();

        rbMale.setOnCheckedChangeListener(this);
        rbFemale.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 1 = male, 2 = female
        int sex = 2;
        int checkedId = buttonView.getId();
        if (checkedId != mRadioGroupCheckedId) {
            if (checkedId == R.id.rb_profile_sex_male) {
                sex = 1;
            }
            int orgSex = Global.getInst().mUserModel.getUser().getSex();
            if (sex != orgSex) {
                // A null listener means the update result is not awaited; the screen returns its
                // result and closes right away.
                Global.getInst().mUserModel.updateSex(sex, null);
            }
            mRadioGroupCheckedId = checkedId;
            setResult(RESULT_OK, new Intent().putExtra(INTENT_DATA_CHANGE_SEX, sex));
            finish();
        }
    }

    public static Intent buildIntent(Context context, int sex) {
        Intent intent = new Intent(context, ProfileChangeSex.class);
        intent.putExtra(INTENT_DATA_CHANGE_SEX, sex);
        return intent;
    }
}
