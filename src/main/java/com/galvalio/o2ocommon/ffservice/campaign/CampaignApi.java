package com.galvalio.o2ocommon.ffservice.campaign;

import android.content.Context;
import android.content.Intent;

/**
 * 描述：Campaign接口定义
 */
public interface CampaignApi {

    /**
     * 构造Intent对象
     */
    Intent buildIntent(Context context);

    /**
     * 启动并展示单个活动
     */
    void open(Context context, String id, String entry);

    void openWithParams(Context context, String id, String entry, String mark, String payLabel, String owner, String virter);
    /**
     * 关闭活动
     */
    void close(Context context, String id, String key);
}
