/*
 * Fills a message-center category row with its name, icon and unread badge. It then attaches a
 * CategoryClickListener, which routes taps either to the message list or to login. A null view or
 * model leaves the row untouched.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.model.MessageCenterCategoryModel;
import com.galvalio.o2o.business.profile.mvc.view.MessageCenterCategoryView;
import com.mirero.mvc.BaseBinder;

public class MessageCenterCategoryController extends BaseBinder<MessageCenterCategoryView, MessageCenterCategoryModel> {

    @Override
    public void bind(MessageCenterCategoryView view, MessageCenterCategoryModel data) {

        if (view != null && data != null) {
            view.getPushMessageCenterCategoryName().setText(data.getName());
            view.getPushMessageIcon().setBackgroundResource(data.getResource());
            // Badge rule: zero hides the badge, 99 or more shows "99+", and any other value shows
            // the number. For example, 5 shows "5", while 99 and 150 both show "99+". A negative
            // count falls to the last branch and is shown as is.
            if (data.getUnreadNum() == 0) {
                view.getPushMessageNumberShow().setVisibility(View.GONE);
            } else if (data.getUnreadNum() >= 99) {
                view.getPushMessageNumberShow().setVisibility(View.VISIBLE);
                view.getPushMessageNumberShow().setText("99+");
            } else {
                view.getPushMessageNumberShow().setVisibility(View.VISIBLE);
                view.getPushMessageNumberShow().setText(String.valueOf(data.getUnreadNum()));
            }
            // A new listener is set on every bind and replaces whatever the view held before.
            view.setOnClickListener(new CategoryClickListener(this));
        }

    }
}
