/*
 * A handler for events or logs; the controllers call isProcessLog and then process(IWandaLog), and
 * getPriority orders strategies with the highest first.
 */
package com.mirero.stat.controller;

import com.mirero.stat.entity.IEvent;
import com.mirero.stat.entity.IWandaLog;

public interface IStrategy {

    /**
     * 判断出是否处理该事件
     */
    boolean isProcessEvent(IEvent e);

    /**
     * 判断出是否处理该日志
     */
    boolean isProcessLog(IWandaLog log);

    /**
     * 处理事件
     */
    void process(IEvent e);

    /**
     * 处理日志
     */
    void process(IWandaLog log);

    /**
     * 优先级
     */
    int getPriority();
}
