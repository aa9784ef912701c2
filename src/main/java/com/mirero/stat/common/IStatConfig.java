/*
 * Supplies the report URL, the log directory, the number of entries cached per upload, and the
 * strategy list the config managers sort.
 */
package com.mirero.stat.common;

import com.mirero.stat.controller.IStrategy;

import java.util.List;

public interface IStatConfig {

    /**
     * 上报的URL
     */
    String getReportUrl();

    /**
     * 日志文件保存目录
     */
    String getFileSaveDirectory();

    /**
     * 上报时缓存日志条数
     */
    int getCacheLogsCount();

    /**
     * 日志上报处理策略
     */
    List<IStrategy> getStrategies();
}
