package com.galvalio.o2o.debugtool.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.DebugFloatBallManager;
import com.galvalio.o2o.debugtool.DebugManager;
import com.galvalio.o2o.debugtool.a.DebugInfoListAdapter;

/**
 * The debug manager: the app's information (AppInfoLoader's rows), the server environment switch
 * (EnvironmentSwitchView), the floating ball's launch switch, and the entries to the server
 * address lists, the A/B test choice and the cache screen.
 */
public class DebugManagerActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, DebugManagerActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Activity activity) {
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_manager);
        DebugManager manager = DebugManager.getDMInstance();
        manager.init(DebugManager.DM_CONTENT_TYPE_APPINFO);
        ((ListView) findViewById(R.id.debug_info_list)).setAdapter(
                new DebugInfoListAdapter(this, manager.getItems().getItems(), 1));

        // The ball is up while the launch value is kept on.
        CheckBox launchView = (CheckBox) findViewById(R.id.debug_launch_switch);
        launchView.setChecked(manager.getLaunchValue());
        if (manager.getLaunchValue()) {
            DebugFloatBallManager.getInstance().show();
        }
        launchView.setOnCheckedChangeListener(this);

        findViewById(R.id.debug_api_server).setOnClickListener(this);
        findViewById(R.id.debug_h5_server).setOnClickListener(this);
        findViewById(R.id.debug_stat_server).setOnClickListener(this);
        findViewById(R.id.debug_feiyue_server).setOnClickListener(this);
        findViewById(R.id.debug_ab_test).setOnClickListener(this);
        findViewById(R.id.debug_no_cache).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugManager.getDMInstance().setLaunchValue(isChecked);
        if (isChecked) {
            DebugFloatBallManager.getInstance().show();
        } else {
            DebugFloatBallManager.getInstance().hide();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.debug_api_server:
                DebugConfigListActivity.start(this, DebugManager.DM_CONTENT_TYPE_API_ADDRESS);
                break;
            case R.id.debug_h5_server:
                DebugConfigListActivity.start(this, DebugManager.DM_CONTENT_TYPE_H5_ADDRESS);
                break;
            case R.id.debug_stat_server:
                DebugConfigListActivity.start(this, DebugManager.DM_CONTENT_TYPE_STAT_ADDRESS);
                break;
            case R.id.debug_feiyue_server:
                DebugConfigListActivity.start(this, DebugManager.DM_CONTENT_TYPE_FEIYUE_ADDRESS);
                break;
            case R.id.debug_ab_test:
                ABTestActivity.start(this);
                break;
            case R.id.debug_no_cache:
                DebugNoCacheActivity.start(this);
                break;
            default:
                break;
        }
    }
}
