/*
 * Shows the sale entrance as a dialog-like screen over a transparent background. The entrance type
 * from the intent is remembered, and all of the intent's extras go to SafariSaleEntranceFragment.
 * On start, the current city and plaza ids are stored on the event log ids just before the
 * SD_REDPACK event is logged. finish plays a dismiss animation and reports the remembered entrance
 * type to SaleEntranceManager, and the login and plaza-switch confirmations are both turned off.
 */
package com.galvalio.o2o.business.sales.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.classic.manager.SaleEntranceManager;
import com.galvalio.o2o.business.sales.fragment.SafariSaleEntranceFragment;
import com.galvalio.o2o.business.sales.type.EntranceType;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;
import com.wbtech.ums.model.EventLogIds;

/**
 * 该Activity模拟Dialog效果，透明处理
 */
public class TransparentActivity extends GalvalioBaseActivity {

    /**
     * Set in onCreate and passed to SaleEntranceManager in finish. It stays null when the activity
     * had no intent.
     */
    private EntranceType entranceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the container's background lets the previous screen show through.
        findViewById(R.id.fragment_container).setBackgroundColor(getResources().getColor(R.color.transparent));
        Intent intent = getIntent();
        Bundle args = null;
        if (intent != null) {
            entranceType = (EntranceType) intent.getSerializableExtra("type_entrance");
            // The whole extras bundle, including type_entrance, becomes the fragment's arguments.
            // With no intent the fragment gets null.
            args = intent.getExtras();
        }
        contentFragment = (BaseFragment) Fragment.instantiate(this, SafariSaleEntranceFragment.class.getName(), args);
        setContentFragment(contentFragment);
        
        // The current city and plaza ids are copied into the event log ids right before the
        // SD_REDPACK event is logged.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        StatEventLogger.logEventWithContext(AppConfig.getContext(), "SD_REDPACK");
    }

    public static void launch(Context context, EntranceType entranceType) {
        context.startActivity(createIntent(context, entranceType));
    }

    // Same as createIntent.
    public static Intent buildIntent(Context context, EntranceType type) {
        // Only delegates, so both names build identical intents.
        return createIntent(context, type);
    }

    public static Intent createIntent(Context context, EntranceType type) {
        Intent intent = new Intent(context, TransparentActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type_entrance", type);

        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        // The override only applies on API levels above 4. The 0 means the screen beneath gets no
        // enter animation, while this screen leaves with the dismiss animation.
        if (Build.VERSION.SDK_INT > 4) {
            overridePendingTransition(0, R.anim.animation_dismiss_from_self);
        }
        // Runs on every finish, so the manager is told of the dismissal however the screen was
        // closed.
        SaleEntranceManager.getInstance().onEntranceDismissed(entranceType);
    }

    @Override
    public boolean needLoginConfirm() {
        // Returning false turns off the base activity's login confirmation for this screen.
        return false;
    }
    
    @Override
    public boolean needPlazaSwitchConfirm() {
        // Returning false likewise turns off the plaza-switch confirmation.
        return false;
    }

}
