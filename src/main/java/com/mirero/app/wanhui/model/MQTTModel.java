/*
 * Keeps the push token, the MQTT server address and two daily push alarms in sync with the server
 * and the default shared preferences. The constructor loads saved values, falls back to the device
 * UDID as token and calls uploadPushToken, which either only schedules the alarms when a recent
 * upload is on record, or uploads the token first and schedules them on success. start asks the
 * server for an MQTT address and starts the MQTT service there, falling back to the saved address
 * on failure; stop shuts the service down. The alarms fire near 10:00 and 22:00 with a random
 * spread of up to 3 minutes.
 */
package com.mirero.app.wanhui.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mirero.app.wanhui.MainApp;
import com.mirero.app.wanhui.model.indoorlocation.AlarmReceiver;
import com.mirero.app.wanhui.net.UtilAPIUploadPushToken;
import com.mirero.app.wanhui.net.push.MQTTParasImpl;
import com.mirero.app.wanhui.net.push.MQTTServerAddress;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.mqtt.MQTTService;
import com.mirero.sdk.receiver.RecoverableAlarmReceiver;

import java.util.Calendar;
import java.util.Random;

public class MQTTModel {
    private final static String PERSIST_PUSHTOKEN_KEY = "pushtoken";
    private final static String PRESIST_UPLOADTIME_KEY = "uploadtime";

    private final static String PERSIST_PUSHIP_KEY = "puship";
    private final static String PERSIST_PUSHPORT_KEY = "pushport";

    private final static String PUSH_START_ALARM_NAME = "pushStart";
    private final static String PUSH_END_ALARM_NAME = "pushEnd";
    private final static int PUSH_ALARM_START_TIME_HOUR = 10;
    private final static int PUSH_ALARM_END_TIME_HOUR = 22;
    /**
     * Up to 180,000 ms; Random.nextInt gives 0 to 179,999 ms, which is added to each alarm time.
     */
    private final static int PUSH_ALARM_HASHED_MILLIS = 3 * 60 * 1000; // random spread added to push alarm time


    private Context mContext;
    private String mPushToken;
    private long mUploadTime;
    private int mPushPort;
    private String mPushIp;
    private final SharedPreferences mSP;

    public MQTTModel(Context context) {
        mContext = context;
        mSP = PreferenceManager.getDefaultSharedPreferences(mContext);
        loadSharedPreference();
        // A fresh install has no saved token, so the UDID is used; mUploadTime is still 0, so the
        // uploadPushToken call below takes the upload branch.
        if (TextUtils.isEmpty(mPushToken)) {
            mPushToken = MainApp.getInst().getUDID();
        }

        uploadPushToken();
    }

    /**
     * An empty token means nothing was uploaded yet, so it uploads instead of connecting; the
     * service starts only when a token exists.
     */
    public void start() {
        if (TextUtils.isEmpty(mPushToken)) {
            uploadPushToken();
        } else {
            MQTTServerAddress api = new MQTTServerAddress(mPushToken);
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (response.status == 0) {
                        MQTTServerAddress.MQTTServerAddressResponse r = (MQTTServerAddress.MQTTServerAddressResponse) response;
                        // The token is reset to the UDID in memory only; only the IP and port are
                        // persisted here.
                        mPushToken = MainApp.getInst().getUDID();
                        //不需要保存push token
                        SharedPreferences.Editor e = mSP.edit();
                        e.putString(PERSIST_PUSHIP_KEY, r.mIP);
                        e.putInt(PERSIST_PUSHPORT_KEY, r.mPort);
                        e.commit();

                        startMqttService(r.mIP, r.mPort);
                    } else {
                        // On failure it falls back to the address from an earlier success, but
                        // only when both an IP and a positive port were saved; otherwise no
                        // service starts.
                        if (!TextUtils.isEmpty(mPushIp) && mPushPort > 0) {
                            startMqttService(mPushIp, mPushPort);
                        }
                    }
                }

            });
            WandaRestClient.execute(api);
        }
    }


    public void stop() {
        MQTTService.actionStop(MainApp.getInst().getApplicationContext());
    }

    public void uploadPushToken() {
        // The 2160-hour window is 7,776,000,000 ms, larger than an int can hold, so the L suffix
        // keeps the product in long arithmetic.
        if (!TextUtils.isEmpty(mPushToken) && (mUploadTime != 0)
                && (System.currentTimeMillis() - mUploadTime) <= 2160L * 60 * 60 * 1000) { // that is 90 days
            setupPushStartAlarm();
            setupPushEndAlarm();
        } else {
            // Uploads the UDID rather than mPushToken; on success that same UDID becomes the saved
            // token with the current time, which restarts the 90-day window.
            UtilAPIUploadPushToken api = new UtilAPIUploadPushToken(MainApp.getInst().getUDID());
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (response.status == 0) {
                        mPushToken = MainApp.getInst().getUDID();
                        SharedPreferences.Editor e = mSP.edit();
                        e.putString(PERSIST_PUSHTOKEN_KEY, mPushToken);
                        e.putLong(PRESIST_UPLOADTIME_KEY, System.currentTimeMillis());
                        e.commit();

                        setupPushStartAlarm();
                        setupPushEndAlarm();
                    }
                }

            });
            WandaRestClient.execute(api);
        }

    }

    public String getPushToken() {
        return mPushToken;
    }

    /**
     * Reads mPushToken at call time, so the token set in start's callback is the one passed to the
     * service.
     */
    private void startMqttService(String ip, int port) {
        MQTTParasImpl mMQTTParams = new MQTTParasImpl(
                MainApp.getInst().getApplicationContext(), mPushToken, ip,
                port);
        MQTTService.actionStart(MainApp.getInst()
                .getApplicationContext(), mMQTTParams);
    }

    /**
     * Missing keys read as null, 0, null and 0; a zero port is what stops start from using a saved
     * address.
     */
    private void loadSharedPreference() {
        mPushToken = mSP.getString(PERSIST_PUSHTOKEN_KEY, null);
        mUploadTime = mSP.getLong(PRESIST_UPLOADTIME_KEY, 0);
        mPushIp = mSP.getString(PERSIST_PUSHIP_KEY, null);
        mPushPort = mSP.getInt(PERSIST_PUSHPORT_KEY, 0);
    }
    /**
     * Time is today at 10:00:00.000 local plus the random spread, e.g. a spread of 95,000 ms gives
     * 10:01:35; if that moment has already passed it is still passed on as today's time.
     */
    public void setupPushStartAlarm() {
        Random random = new Random();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, PUSH_ALARM_START_TIME_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        int hashMillis = random.nextInt(PUSH_ALARM_HASHED_MILLIS);

        schedulePushStartAlarm(calendar.getTimeInMillis() + hashMillis);
    }

    private void schedulePushStartAlarm(long triggleAtMillis) {
        Intent broadcastInent = new Intent(mContext, AlarmReceiver.class);
        broadcastInent.setAction("com.mirero.app.wanhui.receiver.AlarmReceiver.ACTION_PUSH_START");
        
        RecoverableAlarmReceiver.ScheduleAlarm.Builder builder = new RecoverableAlarmReceiver.ScheduleAlarm.Builder(mContext);
        builder.alarmName(PUSH_START_ALARM_NAME);
        builder.serviceIntent(null);
        builder.broadcastIntent(broadcastInent);
        builder.recoverable(true);
        builder.validWhenTimeExpired(true);
        // 1440 * 60 * 1000 = 86,400,000 ms, so the alarm repeats once a day.
        builder.repeatingInterval(1440 * 60 * 1000);
        builder.triggerAt(triggleAtMillis);

        RecoverableAlarmReceiver.ScheduleAlarm alarm = builder.builder();

        // Only schedule alarm when not have same alarm, do we worry the problem
        // of "validWhenTimeExpired"?
        if (null == RecoverableAlarmReceiver.findScheduleAlarm(PUSH_START_ALARM_NAME)) {
            RecoverableAlarmReceiver.replaceAlarm(mContext, alarm);
        }
    }

    /**
     * Same computation as the start alarm but at 22:00, with its own random spread.
     */
    public void setupPushEndAlarm() {
        Random random = new Random();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, PUSH_ALARM_END_TIME_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        int hashMillis = random.nextInt(PUSH_ALARM_HASHED_MILLIS);
        schedulePushEndAlarm(calendar.getTimeInMillis() + hashMillis);
    }

    private void schedulePushEndAlarm(long triggleAtMillis) {
        Intent broadcastInent = new Intent(mContext, AlarmReceiver.class);
        broadcastInent.setAction("com.mirero.app.wanhui.receiver.AlarmReceiver.ACTION_PUSH_END");
        RecoverableAlarmReceiver.ScheduleAlarm.Builder builder = new RecoverableAlarmReceiver.ScheduleAlarm.Builder(mContext);
        builder.alarmName(PUSH_END_ALARM_NAME);
        builder.serviceIntent(null);
        builder.broadcastIntent(broadcastInent);
        // Unlike the start alarm, the end alarm is built with recoverable false.
        builder.recoverable(false);
        builder.validWhenTimeExpired(true);
        builder.repeatingInterval(1440 * 60 * 1000);
        builder.triggerAt(triggleAtMillis);

        RecoverableAlarmReceiver.ScheduleAlarm alarm = builder.builder();

        // Only schedule alarm when not have same alarm, do we worry the problem
        // of "validWhenTimeExpired"?
        if (null == RecoverableAlarmReceiver.findScheduleAlarm(PUSH_END_ALARM_NAME)) {
            RecoverableAlarmReceiver.replaceAlarm(mContext, alarm);
        }
    }

    /**
     * Cancels by name only, matching the name used when the start alarm was scheduled.
     */
    public void removePushStartAlarm() {
        RecoverableAlarmReceiver.removeAlarm(mContext, PUSH_START_ALARM_NAME);
    }

    public void removePushEndAlarm() {
        RecoverableAlarmReceiver.removeAlarm(mContext, PUSH_END_ALARM_NAME);
    }

}
