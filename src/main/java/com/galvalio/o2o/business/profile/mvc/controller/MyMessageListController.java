/*
 * Binds a message-list row: it shows the title (falling back to the content), a formatted time and
 * a read or unread status label. It then attaches a MyMessageListClickListener that calls back
 * into openMessageDetail, markRead and applyReadStyle. markRead sends a MailInboxStatusRequest
 * with error toasts turned off. On success, it notifies every listener registered with
 * ProfileListenerHub; on failure, it does nothing further.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.edit.ProfileListenerHub;
import com.galvalio.o2o.business.profile.model.MyMessageDataModel.MyMessageListItemDetailModel;
import com.galvalio.o2o.business.profile.mvc.view.MyMessageListItemView;
import com.galvalio.o2o.business.profile.request.MailInboxStatusRequest;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class MyMessageListController extends BaseBinder<MyMessageListItemView, MyMessageListItemDetailModel> {


    @Override
    public void bind(MyMessageListItemView view, MyMessageListItemDetailModel data) {
        if (null != data) {
            String title = data.getTitle();
            // An empty or null title falls back to the content, so a titleless message still shows
            // text.
            if (TextUtils.isEmpty(title)) { // title 为空时显示内容
                title = data.getContent();
            }
            view.getMessageContentView().setText(title);
            // Seconds are scaled to milliseconds in long arithmetic before formatting.
            view.getMessageTimeView().setText(DateFormatUtils.formatListItemTime(data.getCreateTime() * (long) 1000));
            if (data.isMsgUnRead()) {
                applyUnreadStyle(view);
            } else {
                applyReadStyle(view);
            }
            // A fresh listener is set on every bind, so a recycled view always carries the current
            // model.
            view.setOnClickListener(new MyMessageListClickListener(this, data, view));
        }
    }

    /**
     * The detail URL is built from the mail id and user type. The page is started from the
     * Activity that hosts the tapped view.
     */
    void openMessageDetail(View v, MyMessageListItemDetailModel data) {
        H5Service service = H5Service.getH5Service();
        service.with(ActivityUtils.findActivity(v)).setUrl(H5Pages.CAMPAIGN_NEWS.getUrl(data.getMailInboxId(), data.getUserType())).start();
    }

    private void applyUnreadStyle(MyMessageListItemView view) {
        view.getMessageStatusView().setText(ResourceUtils.getString(R.string.message_no_read));
        view.getMessageStatusView().setTextColor(view.getResources().getColor(R.color.message_no_read));
    }

    /**
     * Package-private and final so the click listener can restyle a row in place after it opens
     * the detail page.
     */
    final void applyReadStyle(MyMessageListItemView view) {
        view.getMessageStatusView().setText(ResourceUtils.getString(R.string.message_yes_read));
        view.getMessageStatusView().setTextColor(view.getResources().getColor(R.color.c2));
    }

    void markRead(String messageId) {
        final MailInboxStatusRequest request = new MailInboxStatusRequest();
        request.setMailId(messageId);
        request.withDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                handleResponse((BaseErrorModel) object);
            }

            public void handleResponse(BaseErrorModel response) {
                // A null response or a non-success status stops here, and the listeners are not
                // notified.
                if (response == null || !ResponseUtils.isSuccess(response.getStatus())) {
                    return;
                }

                ProfileListenerHub.getInstance().notifyListeners();
            }
        });
        // Error toasts are turned off for this request, so a failed mark-read shows nothing to the
        // user.
        request.setIsNeedToastError(false);
        request.build().start();
    }
}
