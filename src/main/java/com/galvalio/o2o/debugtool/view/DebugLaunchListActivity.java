package com.galvalio.o2o.debugtool.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.a.ItemTextAdapter;
import com.galvalio.o2o.debugtool.c.DebugActions;
import com.galvalio.o2o.debugtool.item.DebugAction;

import java.util.ArrayList;
import java.util.List;

/**
 * What the floating ball opens: the quick debug actions (ItemTextAdapter over DebugActions), an
 * entry to the debug manager, and the switch that turns the launch (the ball) off.
 */
public class DebugLaunchListActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DebugLaunchListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_launch_list);
        findViewById(R.id.debug_open_manager).setOnClickListener(new DebugLaunchListActivity$1(this));
        findViewById(R.id.debug_launch_reset).setOnClickListener(new DebugLaunchListActivity$2(this));

        List<DebugAction> actions = new ArrayList<DebugAction>();
        actions.add(new LaunchAction(getString(R.string.debug_action_clear_sp), LaunchAction.CLEAR_PREFERENCES));
        actions.add(new LaunchAction(getString(R.string.debug_action_crash), LaunchAction.CRASH));
        actions.add(new LaunchAction(getString(R.string.debug_action_anr), LaunchAction.ANR));
        ((ListView) findViewById(R.id.debug_launch_list)).setAdapter(new ItemTextAdapter(this, actions));
    }

    static class LaunchAction extends DebugAction {
        static final int CLEAR_PREFERENCES = 0;
        static final int CRASH = 1;
        static final int ANR = 2;

        private final int kind;

        LaunchAction(String title, int kind) {
            super(title);
            this.kind = kind;
        }

        @Override
        public void execute() {
            switch (kind) {
                case CLEAR_PREFERENCES:
                    DebugActions.clearSharedPreferences();
                    break;
                case CRASH:
                    DebugActions.causeCrash();
                    break;
                case ANR:
                    DebugActions.causeAnr();
                    break;
                default:
                    break;
            }
        }
    }
}
