package com.galvalio.locatesdk.beaconscan.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvalio.indoorlocation.network.SignatureUtil;
import com.galvalio.locatesdk.beaconscan.model.BeaconsResponse;
import com.galvalio.locatesdk.beaconscan.network.ApiClient;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * The BeaconUuidStore provides the list of uuids currently subscribed for the scan operation.
 * On {@link #init(Context)} it uses the default uuids or the locally stored ones
 * and tries to get an updated uuid list from the server.
 * Once the uuid list is updated successfully, the changes are persisted
 * locally for the next initialization.
 */
public class BeaconUuidStore {
    private static final String[] DEFAULT_UUIDS = new String [] {"A3FCE438-627C-42B7-AB72-DC6E55E137AC", "ECB33B47-781F-4C16-8513-73FCBB7134F2"};
    /**
     * Created eagerly. init must run before any save, because prefs is only set there.
     */
    private static final BeaconUuidStore INSTANCE = new BeaconUuidStore();

    public static BeaconUuidStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs;
    private Gson gson = new Gson();
    private Subscription subscription;
    private String[] uuids;


    /**
     * A private constructor specified by the instance factory pattern.
     */
    private BeaconUuidStore(){
        // do nothing here
    }

    /**
     * Initialize the BeaconUuidStore
     * It will apply the default uuids or read the last values from local storage
     * then try to update the uuids list from the remote server.
     * @param context
     */
    public void init(Context context) {
        prefs = context.getSharedPreferences("beacon_scan_uuid_list", Context.MODE_PRIVATE);

        // An empty string means nothing is stored yet, so the defaults apply.
        String data = prefs.getString("uuids", "");
        String[] uuids = DEFAULT_UUIDS;

        if (!TextUtils.isEmpty(data)) {
            uuids = gson.fromJson(data, String[].class);
        }

        // On the first init this.uuids is null, so the loaded list is always assigned and written
        // back.
        saveUuids(uuids);

        // The server list replaces the current one only if it differs.
        fetchUuids();
    }

    /**
     * Update the cache of uuids.
     * It will check whether the new uuids list is the same as current one, make nothing if yes,
     * or replace and persist them with the new ones.
     * @param uuids new uuids list
     */
    private void saveUuids(String[] uuids) {

        // Skips the write when both lists hold the same strings in any order.
        if (!sameUuids(this.uuids, uuids)) {
            this.uuids = uuids;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("uuids", gson.toJson(this.uuids));
            // apply writes asynchronously, but the in-memory list is already updated.
            editor.apply();
        }
    }

    /**
     * Check whether the two uuids list is same or not, if they are equal
     * or all null, returns true, otherwise returns false.
     * Both arrays are sorted in place.
     * @param uuids1 uuids list to be compared
     * @param uuids2 uuids list to be compared
     * @return true if they are equal or false if not.
     */
    private static boolean sameUuids(String[] uuids1, String[] uuids2) {
        boolean same = true;
        if (uuids1 == null && uuids2 == null) {
            same = true;
        } else if (uuids1 == null || uuids2 == null) {
            same = false;
        } else if (uuids1 == uuids2) {
            same = true;
        } else if (uuids1.length != uuids2.length){
            same = false;
        } else {
            // Sorting makes the comparison order-independent, e.g. [B, A] equals [A, B]. It also
            // reorders the callers' arrays.
            Arrays.sort(uuids1);
            Arrays.sort(uuids2);
            for (int index = 0, length = uuids1.length; index < length; index++) {
                same = TextUtils.equals(uuids1[index], uuids2[index]);
                if (!same) break;
            }
        }
        return same;
    }

    /**
     * Called when BeaconUuidStore is initiated.
     * It requests the latest uuids list from the server and syncs it
     * to the local storage.
     */
    private void fetchUuids() {
        // A non-null subscription means a request is in flight, so a repeated init does not start
        // another.
        if (subscription == null) {
            Map<String, String> params = new HashMap<>();
            Map<String, String> toSign = new HashMap<>();
            params.put("callId", "CALL_ID_PLACEHOLDER");
            toSign.put("callId", "CALL_ID_PLACEHOLDER");
            String reqTime = String.valueOf(System.currentTimeMillis());
            params.put("reqTime", reqTime);
            toSign.put("reqTime", reqTime);
            // The signature covers only callId and reqTime.
            params.put("signValue",SignatureUtil.sign(toSign));
            subscription = ApiClient.getInstance().getBeaconApi().fetchUuids(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BeaconsResponse>() {
                @Override
                public void onCompleted() {
                    // Cleared on completion so that a later init can fetch again.
                    subscription = null;
                }

                @Override
                public void onError(Throwable e) {
                    // Cleared on error so that a later init can retry.
                    subscription = null;
                }

                @Override
                public void onNext(BeaconsResponse beaconsResponse) {
                    handleResponse(beaconsResponse);
                }

                private void handleResponse(BeaconsResponse response) {
                    String[] uuids = response.getUuids();
                    // Null or empty server lists are ignored, and the current uuids are kept.
                    if (uuids != null && uuids.length > 0) {
                        saveUuids(uuids);
                    }
                }
            });
        }
    }

}
