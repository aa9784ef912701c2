/*
 * Binds one inbox row in one of two modes. In selection mode, a tap toggles the row's checkbox
 * through CheckToggleListener. In reading mode, a tap marks the row read through
 * ReadClickListener. Both listeners call back into this controller's package-private
 * selectionCallback, applyReadStyle and markMessageRead. Unread rows show a status marker with c2
 * text, and read rows hide the marker and use c4. markMessageRead shows a loading view, sends a
 * MailInboxStatusRequest and dismisses the loading view when the callback fires.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.model.MessageDataModel;
import com.galvalio.o2o.business.profile.mvc.view.MyMessageItemView;
import com.galvalio.o2o.business.profile.request.MailInboxStatusRequest;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class MyMessageController extends BaseBinder<MyMessageItemView, MessageDataModel.MessageItemModel> {

    /**
     * Supplied by the list's owner. isSelectionMode is read on every bind, and onSelectionChanged
     * is called by both click handlers after a row changes.
     */
    public interface SelectionCallback {
        boolean isSelectionMode();

        void onSelectionChanged();
    }

    /**
     * Package-private so the click listeners can reach it. When it is null, every row binds in
     * reading mode.
     */
    SelectionCallback selectionCallback;

    public void setSelectionCallback(SelectionCallback callback) {
        this.selectionCallback = callback;
    }

    @Override
    public void bind(final MyMessageItemView view, final MessageDataModel.MessageItemModel data) {
        if (null != data) {
            // Computed once, so the listener choice and the type-icon visibility below agree
            // within a single bind.
            final boolean selectionMode = selectionCallback != null && selectionCallback.isSelectionMode();
            if (selectionMode) {
                view.getMsgCheckBox().setVisibility(View.VISIBLE);
                view.getMsgCheckBox().setChecked(data.isChecked());
                view.getView().setOnClickListener(new CheckToggleListener(this, data, view));
            } else {
                view.getMsgCheckBox().setVisibility(View.GONE);
                view.getView().setOnClickListener(new ReadClickListener(this, data, view));
            }
            if (!selectionMode) {
                view.getMsgType().setVisibility(View.VISIBLE);
                // Mail type "1" gets the messages icon. Any other value, including null, gets the
                // notice icon.
                if (TextUtils.equals(data.getMailType(), "1")) {
                    // 消息
                    view.getMsgType().setImageResource(R.drawable.profile_messages_icon_messages);
                } else {
                    // 通知
                    view.getMsgType().setImageResource(R.drawable.profile_messages_icon_notice);
                }
            } else {
                view.getMsgType().setVisibility(View.GONE);
            }
            // Read state is styled independently of mode, so rows in selection mode still show
            // unread styling.
            if (data.isMsgUnRead()) {
                view.getMsgStatus().setVisibility(View.VISIBLE);

                int textColor = view.getResources().getColor(R.color.c2);
                view.getMsgAbstract().setTextColor(textColor);
                view.getMsgCreateTime().setTextColor(textColor);
            } else {
                applyReadStyle(view);
            }
            view.getMsgAbstract().setText(data.getContent());
            // createTime is treated as seconds and scaled to milliseconds. The long factor keeps
            // the product in long arithmetic, so 1500000000 becomes 1500000000000 rather than
            // overflowing an int.
            view.getMsgCreateTime().setText(DateFormatUtils.formatMessageTime(data.getCreateTime() * (long) 1000));
        }
    }

    /**
     * Package-private so ReadClickListener can restyle a row right after a tap without a full
     * rebind.
     */
    void applyReadStyle(MyMessageItemView view) {
        view.getMsgStatus().setVisibility(View.INVISIBLE);
        int textColor = view.getResources().getColor(R.color.c4);
        view.getMsgAbstract().setTextColor(textColor);
        view.getMsgCreateTime().setTextColor(textColor);
    }

    void markMessageRead(final Context context, MessageDataModel.MessageItemModel data) {
        // Only a BaseAsyncActivity context sends the request. For any other context, the method
        // does nothing and no status update is sent.
        if (context instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) context).showLoadingView();
            final MailInboxStatusRequest request = new MailInboxStatusRequest();
            request.setMailId(data.getMailInboxId()).withDataCallback(new DataCallback() {
                @Override
                public void onDataCallback(Object object) {
                    handleResponse((BaseErrorModel) object);
                }

                public void handleResponse(BaseErrorModel response) {
                    ((BaseAsyncActivity) context).dissmissLoadingView();
                    // The loading view is dismissed for every response. A null response shows
                    // nothing; only a non-null response whose status is not a success toasts its
                    // message.
                    if (response != null && !ResponseUtils.isSuccess(response.getStatus())) {
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            request.build().start();
        }
    }
}
