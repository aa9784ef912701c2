package com.galvalio.o2o.business.fvchart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mirero.base.utils.NetworkUtils;

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION; tells the listener each time the
 * device is connected again, so the room can renew what it got from the server.
 */
public class ConnectChangedBroadCastReceiver extends BroadcastReceiver {

    /** Told when a network became available. */
    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    private final NetworkChangeListener listener;

    public ConnectChangedBroadCastReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (listener != null && NetworkUtils.isNetworkAvailable(context)) {
            listener.onNetworkChanged();
        }
    }
}
