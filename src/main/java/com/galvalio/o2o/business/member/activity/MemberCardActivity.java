/*
 * Opens the member card screen, either directly or through a routing method that may send the user
 * to another member page or an H5 page instead. start packs the platform user id, business id and
 * login token into a bundle. launchWithBundle builds the intent from it, asks the account manager
 * to launch it after login, then records the user id for event logs and logs a statistics event.
 * onCreate creates MemberCardFragment and gives it those extras unchanged as its arguments.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.MemberCardFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.GlobalConfig;
import com.wbtech.ums.model.EventLogIds;

public class MemberCardActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, MemberCardFragment.class.getName());
        contentFragment.setArguments(getIntent().getExtras());
        showFragment(contentFragment);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting an
     * activity from a non-Activity context needs a new task. The event-log user id and the
     * MSG_MEMBER_LIST event are set right after the launch request, even when the user still has
     * to log in first.
     */
    private static void launchWithBundle(Context context, Bundle extra) {
        Intent intent = new Intent(context, MemberCardActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (extra != null) {
            intent.putExtras(extra);
        }

        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);

        EventLogIds.getInstance().setPuid(GalvalioAccountManager.getInstance().getPlatformUserId());

        StatEventLogger.logEvent(GlobalConfig.getContext(), "MSG_MEMBER_LIST");
    }
    
    public static void start(Context context, String puid, String bizId, String pLoginToken) {
        Bundle params = new Bundle();
        params.putString("PUid", puid);
        params.putString("bizId", bizId);
        params.putString("pLoginToken", pLoginToken);

        launchWithBundle(context, params);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.member_card_title);
    }

    /**
     * Routes on type and status. Type 1 with status 10001 starts FFMemberActivity with the text
     * "10001". Type 1 with any other status opens this screen with puid, bizId and the token. Any
     * other type opens the MEMBER_APPLY H5 page built from the status text; for example, status 42
     * calls getUrl("42"). puid, bizId and pLoginToken are used only on the type 1 path.
     */
    public static void startByType(Context context, String puid, String bizId, String pLoginToken, int type, long status) {
        if (type == 1) {
            // 10001 opens the Galvalio member card page
            if (10001L == status) {
                FFMemberActivity.start(context, String.valueOf(status));
                return;
            }

            MemberCardActivity.start(context, puid, bizId, pLoginToken);
        } else {
            H5Activity.startWithUrl(context, H5Pages.MEMBER_APPLY.getUrl(String.valueOf(status)));
        }
    }
    
  

}
