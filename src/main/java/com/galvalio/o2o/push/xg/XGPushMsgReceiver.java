/*
 * Handles callbacks from the push SDK; only the notification-shown and notification-clicked
 * callbacks do work, and the others are empty. Both parse the notification's custom content as
 * JSON into a message-center model through parseCategoryModel. A click passes that model to
 * openMessageDetail, which opens the message detail through the message service when the model
 * holds a positive numeric detail id. A shown notification is reported to AppConfig.
 */
package com.galvalio.o2o.push.xg;

import android.content.Context;

import com.galvalio.basecore.AppConfig;
import com.galvalio.o2o.business.profile.model.MessageCenterCategoryModel;
import com.galvalio.o2ocommon.service.message.MessageServiceProvider;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.mirero.base.utils.GsonProvider;

/**
 * 信鸽接收Receiver
 */
public class XGPushMsgReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {

    }
    
    /**
     * 点击后找到对应的消息
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        // A null model from empty content is handled by openMessageDetail, which then does
        // nothing.
        MessageCenterCategoryModel pushDataModel = parseCategoryModel(message.getCustomContent());
        openMessageDetail(pushDataModel);
    }
    
    /**
     * 打开消息中心地址
     * @param pushDataModel
     */
    private void openMessageDetail(MessageCenterCategoryModel pushDataModel) {
        if (pushDataModel != null) {
            String detailId = pushDataModel.getDetailId();
            String detail = pushDataModel.getDetail();
            String detailContent = pushDataModel.getContent();
            String detailH5Url = pushDataModel.getDetailH5Url();
            String subId = pushDataModel.getSubId();

            // The -1 stays when detailId is null or not an integer, e.g. "abc", so such pushes
            // open nothing, while "42" opens detail 42.
            int id = -1;
            try {
                id = Integer.parseInt(detailId);
            }catch(Exception e){}
            
            // Zero and negative ids are skipped as well.
            if (id > 0) {
                MessageServiceProvider.getInstance().getMessageService().openDetail(id, detail, detailContent, detailH5Url, subId);
            }
        }
    }

    /**
     * 通知已展示
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        parseCategoryModel(message.getCustomContent());
        // 接收到通知
        AppConfig.onPushNotificationShown();
    }    


    /**
     * 将推送的自定义内容解析为消息模型
     * @param jsonAllData
     * @return
     */
    private MessageCenterCategoryModel parseCategoryModel(String jsonAllData) {
        MessageCenterCategoryModel categoryModel = null;
        // Null or empty content yields null without calling Gson; surrounding whitespace is
        // trimmed before parsing, and malformed JSON makes fromJson throw.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jsonAllData)) {
            categoryModel = GsonProvider.getGson().fromJson(
                    jsonAllData.trim(), MessageCenterCategoryModel.class);
        }
        return categoryModel;
    }
}
