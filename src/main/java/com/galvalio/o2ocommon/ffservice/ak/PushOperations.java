package com.galvalio.o2ocommon.ffservice.ak;

import com.galvalio.o2o.push.model.PushMessageModel;

/**
 * 推送服务模块外部操作接口
 */
public interface PushOperations {
    /**
     * 处理通知
     *
     * @param model PushMessageModel
     */
    void handleMessage(PushMessageModel model);

    /**
     * 处理上次未读消息是否出现在通知栏
     */
    boolean isDisplayable(PushMessageModel model);

    /**
     * 获取消息中心未读消息记录数
     */
    int getUnreadCount();

    /**
     * 用户点击了通知栏中的通知
     */
    void onNotificationOpened(PushMessageModel model);

}
