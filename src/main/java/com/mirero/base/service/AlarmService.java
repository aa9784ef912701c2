package com.mirero.base.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Service woken by an alarm. Each start runs every task of getAlarmTasks in order on the
 * service's worker thread; a failing task does not stop the others.
 */
public abstract class AlarmService extends IntentService {

    public AlarmService() {
        super("AlarmService");
    }

    protected abstract List<AlarmTask> getAlarmTasks();

    @Override
    protected void onHandleIntent(Intent intent) {
        List<AlarmTask> tasks = getAlarmTasks();
        if (tasks == null) {
            return;
        }
        AlarmInfo info = new AlarmInfo(intent);
        for (AlarmTask task : tasks) {
            try {
                task.onAlarm(getApplicationContext(), info);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One job run when the alarm fires.
     */
    public interface AlarmTask {
        void onAlarm(Context context, AlarmInfo intent);
    }

    /**
     * The intent the alarm delivered.
     */
    public static class AlarmInfo {
        private final Intent intent;

        public AlarmInfo(Intent intent) {
            this.intent = intent;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
