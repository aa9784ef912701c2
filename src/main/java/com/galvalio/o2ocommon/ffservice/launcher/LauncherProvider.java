package com.galvalio.o2ocommon.ffservice.launcher;

/**
 * 描述：Launcher轮播业务提供器
 */
interface LauncherProvider {

    /**
     * 获取门面
     */
    LauncherApi getApi();
}
