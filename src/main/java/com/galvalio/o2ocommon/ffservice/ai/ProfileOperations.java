package com.galvalio.o2ocommon.ffservice.ai;

import android.content.Context;
import android.content.Intent;

/**
 * 个人中心操作入口
 */
public interface ProfileOperations {
    /**
     * 启动登录页面
     */
    void launchLogin(Context context);

    /**
     * 启动个人页面
     */
    void launchProfile(Context context);

    /**
     * 创建登录指定页面
     * @return
     */
    Intent buildIntent(Context context);

}
