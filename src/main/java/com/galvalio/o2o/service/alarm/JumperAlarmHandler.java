/*
 * Alarm task that asks the shared router to refresh on every alarm, ignoring the context and the
 * alarm info it is given.
 */
package com.galvalio.o2o.service.alarm;

import android.content.Context;

import com.galvalio.o2o.jumper.router.JumperRouter;
import com.mirero.base.service.AlarmService;

/** 定时触发时刷新路由数据。 */
public class JumperAlarmHandler implements AlarmService.AlarmTask {

    @Override
    public void onAlarm(Context context, AlarmService.AlarmInfo intent) {
        JumperRouter.getInstance().refresh();
    }

}
