/*
 * Hosts the viewer's live video fragment. A screen-bright wake lock keeps the display on between
 * onResume and onPause. A connectivity receiver, registered in onCreate and removed in onDestroy,
 * makes the fragment re-run initSignatures after network changes. Back presses stop playback
 * first, and activity results are passed on to the fragment.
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

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.fvchart.fragment.LivingVideoFragment;
import com.galvalio.o2o.business.fvchart.receiver.ConnectChangedBroadCastReceiver;

/**
 * 视频直播页面
 *
 */
public class LivingVideoActivity extends FVChatBaseActivity {

    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    public static String wakeLockTag = LivingVideoActivity.class.getName();
    private ConnectChangedBroadCastReceiver connectReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLoadingCancelable(true);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The lock is only created here. It is taken in onResume and given back in onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, wakeLockTag);
        contentFragment = (BaseFragment) Fragment.instantiate(this, LivingVideoFragment.class.getName(), getIntent().getExtras());
        attachFragment(contentFragment);

        //监听网络连接变化
        connectReceiver = new ConnectChangedBroadCastReceiver(new LivingNetworkListener());
        IntentFilter changeFilter = new IntentFilter();
        changeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Only connectivity-change broadcasts reach the receiver.
        registerReceiver(connectReceiver, changeFilter);
    }

    public static void start(Context context, String channelId, long chatId) {
        context.startActivity(createIntent(context, channelId, chatId));
    }

    /**
     * Puts the channel id under extra_room_id and the chat id under extra_count. In onCreate these
     * extras become the fragment's arguments.
     */
    public static Intent createIntent(Context context, String channelId, long chatId) {
        Intent starter = new Intent(context, LivingVideoActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("extra_room_id", channelId);
        starter.putExtra("extra_count", chatId);
        return starter;
    }

    @Override
    public void onBackPressed() {
        ((LivingVideoFragment)contentFragment).stopPlayback();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wakeLock != null) {
            // Each acquire here is matched by a release in onPause, so the screen stays on only
            // while the page is in the foreground.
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
            unregisterReceiver(connectReceiver);
            // Cleared after unregistering, so the same receiver is never unregistered twice.
            connectReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((LivingVideoFragment)contentFragment).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 网络状态监听
     *
     */
    public class LivingNetworkListener implements ConnectChangedBroadCastReceiver.NetworkChangeListener{

        @Override
        public void onNetworkChanged() {
            // Skips the refresh when no fragment is set.
            if( contentFragment != null ) {
                ((LivingVideoFragment)contentFragment).initSignatures();
            }
        }
    }
}
