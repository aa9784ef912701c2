/*
 * A log entry that converts to and from a string and reports its type.
 */
package com.mirero.stat.entity;

public interface IWandaLog {

    IWandaLog parse(String log);

    String toLogString();

    /**
     * 获取该日志的类型
     * <p>用来区分该日志是属于那种类型的日志</p>
     */
    String getLogType();
}
