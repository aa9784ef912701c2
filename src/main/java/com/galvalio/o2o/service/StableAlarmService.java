/*
 * Supplies the base alarm service with the tasks to run when its alarm fires, here a new list
 * holding a single router-refresh task.
 */
package com.galvalio.o2o.service;

import com.galvalio.o2o.service.alarm.JumperAlarmHandler;
import com.mirero.base.service.AlarmService;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供定时服务需要执行的任务列表。
 */
public class StableAlarmService extends AlarmService {
    @Override
    protected List<AlarmTask> getAlarmTasks() {
        List<AlarmTask> runnables = new ArrayList<AlarmTask>();
        runnables.add(new JumperAlarmHandler());
        return runnables;
    }
}
