package com.galvalio.o2o.debugtool.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.DebugManager;
import com.galvalio.o2o.debugtool.c.DebugUrls;

/**
 * The A/B test choice: three options (types 0, 1, 2); saving keeps the chosen type, which
 * DebugManager.initFromPreference hands to the home page's tab index at each start, and applies it
 * at once.
 */
public class ABTestActivity extends BaseActivity implements View.OnClickListener {

    RadioButton firstOptionButton;
    RadioButton secondOptionButton;
    RadioButton thirdOptionButton;
    int selectedType;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ABTestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab_test);
        firstOptionButton = (RadioButton) findViewById(R.id.ab_test_option_first);
        secondOptionButton = (RadioButton) findViewById(R.id.ab_test_option_second);
        thirdOptionButton = (RadioButton) findViewById(R.id.ab_test_option_third);
        selectedType = DebugManager.getDMInstance().getABTestType();
        RadioButton[] buttons = {firstOptionButton, secondOptionButton, thirdOptionButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setTag(i);
            buttons[i].setChecked(i == selectedType);
            buttons[i].setOnClickListener(new ABTestActivity$1(this));
        }
        findViewById(R.id.ab_test_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DebugManager.getDMInstance().saveABValueToPreference(selectedType);
        DebugUrls.setHomeTabIndex(selectedType);
        finish();
    }
}
