/*
 * Hosts the anchor's live room fragment and manages resources around it. A screen-bright wake lock
 * is held between onResume and onPause. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy, and it asks the fragment to re-run initSignatures whenever the
 * network changes. Back presses and activity results are also passed to the fragment.
 */
package com.galvalio.o2o.business.fvchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.galvalio.o2o.business.fvchart.fragment.AnchorRoomFragment;
import com.galvalio.o2o.business.fvchart.receiver.ConnectChangedBroadCastReceiver;

/**
 * 主播管理直播间页面
 *
 */
public class AnchorRoomActivity extends FVChatBaseActivity {

    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    public static String wakeLockTag = AnchorRoomActivity.class.getName();
    private ConnectChangedBroadCastReceiver connectReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracker's user id comes from the account manager and is set before anything else in
        // onCreate runs.
        ChatStatTracker.setUserId(GalvalioAccountManager.getInstance().getUserId());
        super.onCreate(savedInstanceState);
        this.setLoadingCancelable(true);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while held. The lock is only
        // created here and is taken in onResume.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, wakeLockTag);
        contentFragment = (BaseFragment) Fragment.instantiate(this, AnchorRoomFragment.class.getName(), getIntent().getExtras());
        attachFragment(contentFragment);
        //监听网络连接变化
        connectReceiver = new ConnectChangedBroadCastReceiver(new AnchorNetworkListener());
        IntentFilter changeFilter = new IntentFilter();
        // Only connectivity-change broadcasts reach the receiver.
        changeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectReceiver, changeFilter);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        Intent starter = new Intent(context, AnchorRoomActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return starter;
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; the default back handling closes the page only when
        // handleBackPressed returns false.
        if (!((AnchorRoomFragment)contentFragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wakeLock != null) {
            // Each acquire here is matched by a release in onPause, so the lock is held only while
            // the page is in the foreground.
            wakeLock.acquire();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectReceiver != null) {
            // The field is cleared after unregistering, so the null check stops the same receiver
            // from being unregistered twice.
            unregisterReceiver(connectReceiver);
            connectReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((AnchorRoomFragment)contentFragment).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 网络状态监听
     *
     */
    public class AnchorNetworkListener implements ConnectChangedBroadCastReceiver.NetworkChangeListener{

        @Override
        public void onNetworkChanged() {
            // Skips the refresh when no fragment is set.
            if( contentFragment != null ) {
                ((AnchorRoomFragment)contentFragment).initSignatures();
            }
        }
    }
}
