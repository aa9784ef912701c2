package com.galvalio.o2ocommon.ffservice.coin;

import android.content.Context;

/**
 * 描述：飞币相关接口
 */
public interface CoinApi {

    /**
     * 启动飞币
     */
    void start(Context context);

    /**
     * 带参数启动飞币
     */
    void startWith(Context context, String args);

    /**
     * 停止飞币
     */
    void stop(Context context);

    /**
     * 暂停飞币
     */
    void pause(Context context);

    /**
     * 继续飞币
     */
    void resume(Context context);

    /**
     * 刷新飞币
     */
    void refresh(Context context);

    /**
     * 同步飞币
     */
    void sync(Context context);

    /**
     * 清除飞币
     */
    void clear(Context context); 

    /**
     * 关闭飞币页面
     */
    void close(Context context);

}
