package com.mirero.sdk.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.mirero.sdk.platform.api.sharedpreferences.SharedPreferencesSaverManager;
import com.mirero.sdk.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecoverableAlarmReceiver extends BroadcastReceiver {

  private static final String ALARM_PREFERENCE_KEY = "alarm_preference_key";
  private static final String ALARM_ID_KEY = "alarm_id_key";

  private static final String BROADCAST_INTENT = "INTENT_EXTRA_BROADCAST_CONTENT";
  private static final String SERVICE_INTENT = "INTENT_EXTRA_SERVICE_CONTENT";
  private static final String ACTIVITY_INTENT = "INTENT_EXTRA_ACTIVITY_CONTENT";
  private static final String NOTIFICATION_INTENT = "INTENT_EXTRA_NOTIFICATION_INTENT";
  private static final String NOTIFICATION_INTENT_VIBRATE =
    "INTENT_EXTRA_NOTIFICATION_BIBRATE";
  private static final String NOTIFICATION_INTENT_ICON =
    "INTENT_EXTRA_NOTIFICATION_ICON";
  private static final String NOTIFICATION_INTENT_CONTENT_TITLE =
    "INTENT_EXTRA_NOTIFICATION_CONTENT";

  private static final String ACTION_ALARM_RECEIVER =
    "com.mirero.sdk.receiver.AlarmReceiver.ACTION_ALARM_RECEIVER";
  private static final String ACTION_ALARM_RECEIVER_PARAM_ID =
    "com.mirero.sdk.receiver.AlarmReceiver.ALARM_ID";

  private static List<ScheduleAlarm> sScheduleAlarms;

  public final static class ScheduleAlarm implements Parcelable {

    /**
     * If only one shot, then the alarm will be removed after it fired. <p/>
     * user should provide the alarm name, such that the user can remove the alarm via
     * that name.
     */
    private final String mAlarmName;

    /**
     * the id of the alarm. generate internally.
     */
    private final int mAlarmId;

    /**
     * the time the alarm going to be scheduled. <p/>
     * if the time is passed, and this flag is <code>false</code>, then it will be discarded.
     */
    private final long mTriggerAtMillis;

    /**
     * the time interval this alarm going to be scheduled, start from the time when the alarm received.
     * the different between <code>mLatestTriggerMillis</code> and this field is valid when this field greater than <code>0</code>
     * it could be used with <code>mTriggerAtMillis</code>, but the premise is that, this alarm won't be fire again,
     * that is to say <code>mRepeatingIntervalMillis</code> is <code>0</code>
     */
    private final long mTriggerIntervalMillis;

    /**
     * the time interval will the alarm repeatedly fire.
     * the different between <code>mLatestTriggerMillis</code> and <code>mRepeatingIntervalMillis</code>
     * is valid when this field greater than <code>0</code>
     */
    private final long mRepeatingIntervalMillis;

    /**
     * the intent will fired when the alarm is trigger. which includes,
     * broadcast intent, service intent, activity intent and notification intent.
     */
    private final Intent mIntent;

    /**
     * the latest time the alarm received.
     * It is set when the alarm is built, and automatically updated every time it received the alarm.
     */
    private long mLatestTriggerMillis;

    /**
     * flag of if the alarm will be awake again after phone reboot.
     */
    private final boolean mRecoveralbe;

    /**
     * a flag when the alarm need to be fired although its trigger time passed already.
     */
    private final boolean mValidWhenTimeExpired;

    public static Parcelable.Creator<ScheduleAlarm> CREATOR =
      new Parcelable.Creator<ScheduleAlarm>() {
        public ScheduleAlarm createFromParcel(Parcel source) {
          return new ScheduleAlarm(source);
        }

        public ScheduleAlarm[] newArray(int size) {
          return new ScheduleAlarm[size];
        }
      };

    private ScheduleAlarm(final Builder builder) {
      this.mIntent = new Intent();
      if (builder.mActivityIntent != null) {
        this.mIntent.putExtra(ACTIVITY_INTENT, builder.mActivityIntent);
      }

      if (builder.mBroadcastIntent != null) {
        this.mIntent.putExtra(BROADCAST_INTENT, builder.mBroadcastIntent);
      }

      if (builder.mServiceIntent != null) {
        this.mIntent.putExtra(SERVICE_INTENT, builder.mServiceIntent);
      }

      if (builder.mNotificationIntent != null) {
        this.mIntent.putExtra(NOTIFICATION_INTENT, builder.mNotificationIntent);
        this.mIntent.putExtra(NOTIFICATION_INTENT_CONTENT_TITLE, builder.mNotificationtTitle);
        this.mIntent.putExtra(NOTIFICATION_INTENT_ICON, builder.mNotificationIcon);
        this.mIntent.putExtra(NOTIFICATION_INTENT_VIBRATE, builder.mNotificationVibrate);
      }

      this.mAlarmName = builder.mAlarmName;
      this.mLatestTriggerMillis = builder.mLatestTriggerMillis;
      this.mAlarmId = builder.mAlarmId;
      this.mTriggerAtMillis = builder.mTriggerAtMillis;
      this.mTriggerIntervalMillis = builder.mTriggerIntervalMillis;
      this.mRepeatingIntervalMillis = builder.mRepeatingIntervalMillis;
      this.mRecoveralbe = builder.mRecoveralbe;
      this.mValidWhenTimeExpired = builder.mValidWhenTimeExpired;
    }

    public ScheduleAlarm(Parcel src) {
      this.mAlarmId = src.readInt();
      this.mAlarmName = src.readString();
      this.mTriggerAtMillis = src.readLong();
      this.mTriggerIntervalMillis = src.readLong();
      this.mRepeatingIntervalMillis = src.readLong();
      this.mLatestTriggerMillis = src.readLong();
      this.mRecoveralbe = src.readInt() == 1;
      this.mValidWhenTimeExpired = src.readInt() == 1;
      this.mIntent = src.readParcelable(Intent.class.getClassLoader());
    }

    public int describeContents() {
      return 0;
    }

    public void writeToParcel(Parcel dest, int flag) {
      dest.writeInt(this.mAlarmId);
      dest.writeString(this.mAlarmName);
      dest.writeLong(this.mTriggerAtMillis);
      dest.writeLong(this.mTriggerIntervalMillis);
      dest.writeLong(this.mRepeatingIntervalMillis);
      dest.writeLong(this.mLatestTriggerMillis);
      dest.writeInt(this.mRecoveralbe ? 1 : 0);
      dest.writeInt(this.mValidWhenTimeExpired ? 1 : 0);
      dest.writeParcelable(this.mIntent, 0);
    }

    private static final String SPLIT_CHAR = " ";

    static List<ScheduleAlarm> unBoxing(final String str) {
      List<ScheduleAlarm> intents = new ArrayList<ScheduleAlarm>();
      if (!TextUtils.isEmpty(str)) {
        String[] array = str.split(SPLIT_CHAR);
        for (String string : array) {
          Parcel p = Parcel.obtain();
          byte[] ba = Base64.decode(string, Base64.DEFAULT);
          p.unmarshall(ba, 0, ba.length);
          p.setDataPosition(0);
          ScheduleAlarm alarm = (ScheduleAlarm) p.readValue(ScheduleAlarm.class.getClassLoader());
          p.recycle();
          intents.add(alarm);
        }
      }
      return intents;
    }

    static String boxing(final List<ScheduleAlarm> alarms) {
      StringBuffer buffer = new StringBuffer();
      if (alarms != null && !alarms.isEmpty()) {
        for (int index = 0; index < alarms.size(); index++) {
          Parcel p = Parcel.obtain();
          p.writeValue(alarms.get(index));
          buffer.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
          p.recycle();
          if (index < (alarms.size() - 1)) {
            buffer.append(SPLIT_CHAR);
          }
        }
      }
      return buffer.toString();
    }

    public static class Builder {

      private String mAlarmName;

      private int mAlarmId;

      private long mTriggerAtMillis;
      private long mTriggerIntervalMillis;
      private long mLatestTriggerMillis;
      private long mRepeatingIntervalMillis;

      private Intent mBroadcastIntent;
      private Intent mServiceIntent;
      private Intent mActivityIntent;

      private String mNotificationtTitle;
      private int mNotificationIcon;
      private Intent mNotificationIntent;
      private boolean mNotificationVibrate;
      private boolean mRecoveralbe;
      private boolean mValidWhenTimeExpired;

      public Builder(final Context context) {
        this.mAlarmId = getNextScheduleAlarmId(context);
        this.mLatestTriggerMillis = System.currentTimeMillis();
        this.mRepeatingIntervalMillis = 0;
        this.mTriggerAtMillis = 0;
        this.mTriggerIntervalMillis = 0;
        this.mRecoveralbe = false;
        this.mValidWhenTimeExpired = false;
      }

      /**
       * name the Alarm Name
       *
       * @param name name of the AlarmName
       * @return builder
       */
      public Builder alarmName(final String name) {
        mAlarmName = name;
        return this;
      }

      /**
       * the time of the alarm going to be scheduled, start from the time when the alarm received. <p/>
       * this api will override <code>triggerAt</code> api.
       *
       * @param millis the time of the alarm going to be scheduled, start from the time when the alarm received.
       * @return builder
       */
      public Builder triggerInterval(final long millis) {
        this.mTriggerAtMillis = 0;
        this.mTriggerIntervalMillis = millis;
        return this;
      }

      /**
       * the time the alarm going to be scheduled.<p/>
       * this api will override <code>triggerInterval</code> api.
       *
       * @param millis the time the alarm going to be scheduled
       * @return builder
       */
      public Builder triggerAt(final long millis) {
        this.mTriggerAtMillis = millis;
        this.mTriggerIntervalMillis = 0;
        return this;
      }

      /**
       * the time interval the alarm going to repeatedly fire.<p/>
       * Note please make sure <code>triggerAt</code> or <code>triggerInterval</code>
       * api has called.
       *
       * @param millis the time interval that the alarm going to be fire
       * @return builder
       */
      public Builder repeatingInterval(final long millis) {
        this.mRepeatingIntervalMillis = millis;
        return this;
      }

      /**
       * set a broadcast intent for the alarm
       *
       * @param intent broadcast intent
       * @return builder
       */
      public Builder broadcastIntent(final Intent intent) {
        this.mBroadcastIntent = intent;
        return this;
      }

      /**
       * set a service intent for the alarm
       *
       * @param intent service intent
       * @return builder
       */
      public Builder serviceIntent(final Intent intent) {
        this.mServiceIntent = intent;
        return this;
      }

      /**
       * set an activity intent for the alarm
       *
       * @param intent activity intent
       * @return builder
       */
      public Builder activityIntent(final Intent intent) {
        this.mActivityIntent = intent;
        return this;
      }

      public Builder notificationIntent(final Intent intent,
                                        final String title,
                                        final int icon,
                                        final boolean vibrate) {
        this.mNotificationIntent = intent;
        this.mNotificationtTitle = title;
        this.mNotificationIcon = icon;
        this.mNotificationVibrate = vibrate;
        return this;
      }

      /**
       * recoverable schedule alarm will be recover to alarm manger when phone reboot
       *
       * @param recoverable recoverable flag
       * @return builder
       */
      public Builder recoverable(final boolean recoverable) {
        this.mRecoveralbe = recoverable;
        return this;
      }

      public Builder validWhenTimeExpired(final boolean valid) {
        this.mValidWhenTimeExpired = valid;
        return this;
      }

      public ScheduleAlarm builder() {
        initEmptyFiledsWithDefaultValues();
        return new ScheduleAlarm(this);
      }

      private void initEmptyFiledsWithDefaultValues() {

        // nothing need be configured
      }
    }
  }

  public static synchronized void init(final Context context) {

    if (sScheduleAlarms == null) {

      sScheduleAlarms = new ArrayList<ScheduleAlarm>();

      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
      String p = sp.getString(ALARM_PREFERENCE_KEY, "");

      List<ScheduleAlarm> alarms = ScheduleAlarm.unBoxing(p);
      Iterator<ScheduleAlarm> it = alarms.iterator();
      while (it.hasNext()) {
        ScheduleAlarm alarm = it.next();

        if (!alarm.mValidWhenTimeExpired && alarm.mRepeatingIntervalMillis == 0) {

          // 一次性的alarm，已过期则丢弃：
          //    绝对时间：  触发时间已经过了
          //    相对时间：  最后触发时间 + 触发间隔 小于 当前时间
          if ((alarm.mTriggerAtMillis > 0 && alarm.mTriggerAtMillis < System.currentTimeMillis())
              || (alarm.mTriggerAtMillis == 0
                  && alarm.mLatestTriggerMillis + alarm.mTriggerIntervalMillis < System.currentTimeMillis())) {

            continue;

          }
        }
        scheduleAlarm(context, alarm);
        sScheduleAlarms.add(alarm);
      }
    }
  }

  public static ScheduleAlarm findScheduleAlarm(final String alarmName) {
    ScheduleAlarm alarm = null;
    synchronized (sScheduleAlarms) {
      for (ScheduleAlarm obj : sScheduleAlarms) {
        if (!TextUtils.isEmpty(obj.mAlarmName) && obj.mAlarmName.equals(alarmName)) {
          alarm = obj;
          break;
        }
      }
    }
    return alarm;
  }

  public static void addAlarm(final Context context, final ScheduleAlarm alarm) {
    if (alarm != null && alarm.mIntent != null) {
      synchronized (sScheduleAlarms) {
        sScheduleAlarms.add(alarm);
        if (alarm.mRecoveralbe) {
          persistPreferences(context);
        }
      }
      scheduleAlarm(context, alarm);
    }
  }

  public static void replaceAlarm(final Context context, final ScheduleAlarm newAlarm) {
    if (newAlarm != null && newAlarm.mIntent != null) {
      removeAlarm(context, newAlarm.mAlarmName);
      addAlarm(context, newAlarm);
    }
  }

  public static void removeAlarm(final Context context, final String alarmName) {
    if (!TextUtils.isEmpty(alarmName)) {
      PendingIntent pendingIntent;
      synchronized (sScheduleAlarms) {
        boolean removed = false;

        Iterator<ScheduleAlarm> it = sScheduleAlarms.iterator();
        while (it.hasNext()) {

          ScheduleAlarm alarm = it.next();
          if (!TextUtils.isEmpty(alarm.mAlarmName) && alarm.mAlarmName.equals(alarmName)) {
            it.remove();
            pendingIntent = getAlarmPendingIntent(context, alarm);
            AlarmManager aMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            aMgr.cancel(pendingIntent);
            removed = true;
            break;
          }
        }
        if (removed) {
          persistPreferences(context);
        }
      }
    }
  }

  private static void persistPreferences(final Context context) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    SharedPreferences.Editor editor = sp.edit();
    List<ScheduleAlarm> recoverableAlarms = new ArrayList<ScheduleAlarm>();
    for (ScheduleAlarm obj : sScheduleAlarms) {
      if (obj.mRecoveralbe) {
        recoverableAlarms.add(obj);
      }
    }
    editor.putString(ALARM_PREFERENCE_KEY, ScheduleAlarm.boxing(recoverableAlarms));
    new SharedPreferencesSaverManager().build().asyncSave(editor);
  }

  private static PendingIntent getAlarmPendingIntent(final Context context,
                                                     final ScheduleAlarm alarm) {

    Intent intent = new Intent(context, RecoverableAlarmReceiver.class);
    intent.setAction(ACTION_ALARM_RECEIVER);
    intent.setData(Uri.parse(alarm.mAlarmName != null ? alarm.mAlarmName : String.valueOf(alarm.mAlarmId)));
    intent.putExtra(ACTION_ALARM_RECEIVER_PARAM_ID, alarm.mAlarmId);

    Intent notificationIntent = alarm.mIntent.getParcelableExtra(NOTIFICATION_INTENT);
    if (notificationIntent != null) {
      intent.putExtra(NOTIFICATION_INTENT, notificationIntent);
      intent.putExtra(NOTIFICATION_INTENT_CONTENT_TITLE,
                      alarm.mIntent.getStringExtra(NOTIFICATION_INTENT_CONTENT_TITLE));
      intent.putExtra(NOTIFICATION_INTENT_ICON,
                      alarm.mIntent.getIntExtra(NOTIFICATION_INTENT_ICON, 0));

      intent.putExtra(NOTIFICATION_INTENT_VIBRATE,
                      alarm.mIntent.getBooleanExtra(NOTIFICATION_INTENT_VIBRATE, false));
    }

    Intent broadcastIntent = alarm.mIntent.getParcelableExtra(BROADCAST_INTENT);
    if (broadcastIntent != null) {
      intent.putExtra(BROADCAST_INTENT, broadcastIntent);
    }

    Intent serviceIntent = alarm.mIntent.getParcelableExtra(SERVICE_INTENT);
    if (serviceIntent != null) {
      intent.putExtra(SERVICE_INTENT, serviceIntent);
    }

    Intent activityIntent = alarm.mIntent.getParcelableExtra(ACTIVITY_INTENT);
    if (activityIntent != null) {
      activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from a non-activity context
      intent.putExtra(ACTIVITY_INTENT, activityIntent);
    }

    PendingIntent pendingIntent = PendingIntent
      .getBroadcast(context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

    return pendingIntent;
  }

  private static void scheduleAlarm(final Context context, final ScheduleAlarm alarm) {
    PendingIntent pendingIntent = getAlarmPendingIntent(context, alarm);
    AlarmManager aMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // make sure the other one been canceled
    aMgr.cancel(pendingIntent);

    long currentTime = System.currentTimeMillis();
    long triggerAtMillis;
    if (alarm.mTriggerAtMillis == 0) {
      if (alarm.mLatestTriggerMillis + alarm.mTriggerIntervalMillis > currentTime) {
        triggerAtMillis = alarm.mLatestTriggerMillis + alarm.mTriggerIntervalMillis;
      } else {
        // the trigger time already pass
        if (alarm.mValidWhenTimeExpired || (alarm.mRepeatingIntervalMillis > 0)) {
          triggerAtMillis = currentTime + alarm.mTriggerIntervalMillis;
        } else {
          // remove it.
          removeAlarm(context, alarm.mAlarmName);
          return;
        }
      }
    } else {
      if (alarm.mTriggerAtMillis < currentTime) {
        if (alarm.mValidWhenTimeExpired) {
          triggerAtMillis = alarm.mTriggerAtMillis;
        } else {
          if (alarm.mRepeatingIntervalMillis > 0) {
            triggerAtMillis = currentTime + alarm.mRepeatingIntervalMillis;
          } else {
            // remove it.
            removeAlarm(context, alarm.mAlarmName);
            return;
          }
        }
      } else {
        triggerAtMillis = alarm.mTriggerAtMillis;
      }
    }

    if (alarm.mRepeatingIntervalMillis > 0) {
      aMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                        triggerAtMillis,
                        alarm.mRepeatingIntervalMillis,
                        pendingIntent);
    } else {
      aMgr.set(AlarmManager.RTC_WAKEUP,
               triggerAtMillis,
               pendingIntent);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    String action = intent.getAction();
    if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
      RecoverableAlarmReceiver.init(context);
    } else if (ACTION_ALARM_RECEIVER.equals(action)) {
      int alarmId = intent.getIntExtra(ACTION_ALARM_RECEIVER_PARAM_ID, 0);
      if (alarmId > 0) {
        synchronized (sScheduleAlarms) {
          Iterator<ScheduleAlarm> it = sScheduleAlarms.iterator();
          while (it.hasNext()) {
            ScheduleAlarm alarm = it.next();
            if (alarm.mAlarmId == alarmId) {
              alarm.mLatestTriggerMillis = System.currentTimeMillis();
              if (alarm.mRepeatingIntervalMillis == 0) {
                removeAlarm(context, alarm.mAlarmName);
              }
              break;
            }
          }
        }
      }
      redirectIntent(context, intent);
    }
  }

  private void redirectIntent(final Context context, final Intent intent) {
    Intent notificationIntent = intent.getParcelableExtra(NOTIFICATION_INTENT);
    if (notificationIntent != null) {
      NotificationUtils.showNotification(context,
                                         notificationIntent,
                                         intent.getStringExtra(NOTIFICATION_INTENT_CONTENT_TITLE),
                                         intent.getIntExtra(NOTIFICATION_INTENT_ICON, 0),
                                         intent.getBooleanExtra(NOTIFICATION_INTENT_VIBRATE, false));
    }

    Intent i = intent.getParcelableExtra(BROADCAST_INTENT);
    if (i != null) {
      context.sendBroadcast(i);
    }

    i = intent.getParcelableExtra(SERVICE_INTENT);
    if (i != null) {
      context.startService(i);
    }

    i = intent.getParcelableExtra(ACTIVITY_INTENT);
    if (i != null) {
      context.startActivity(i);
    }
  }

  private static int getNextScheduleAlarmId(final Context context) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    int id = sp.getInt(ALARM_ID_KEY, 0);
    if (++id > 0x7FFD) { // 32765
      id = 1;
    }
    SharedPreferences.Editor editor = sp.edit();
    editor.putInt(ALARM_ID_KEY, id);
    new SharedPreferencesSaverManager().build().asyncSave(editor);
    return id;
  }
}
