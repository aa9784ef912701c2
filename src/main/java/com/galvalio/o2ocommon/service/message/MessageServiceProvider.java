package com.galvalio.o2ocommon.service.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galvalio.o2o.business.profile.activity.MessageCenterActivity;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.config.AppContextHolder;

/**
 * Hands out the message center's MessageService. A module may set its own; until then a message
 * detail opens its H5 page, or the message center when it has none.
 */
public class MessageServiceProvider {

    private static final MessageServiceProvider instance = new MessageServiceProvider();

    private MessageService messageService = new DefaultMessageService();

    private MessageServiceProvider() {
    }

    public static MessageServiceProvider getInstance() {
        return instance;
    }

    public MessageService getMessageService() {
        return messageService;
    }

    public void setMessageService(MessageService service) {
        if (service != null) {
            messageService = service;
        }
    }

    private static class DefaultMessageService implements MessageService {

        @Override
        public void openDetail(int id, String detail, String content, String detailH5Url, String subId) {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return;
            }
            if (!TextUtils.isEmpty(detailH5Url)) {
                H5Service.getH5Service().with(context).setUrl(detailH5Url).setTitle(detail)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
            } else {
                context.startActivity(MessageCenterActivity.newIntent(context));
            }
        }
    }
}
