package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.title.ProfileTitleMessageEntryView;
import com.mirero.mvc.ViewProvider;

/**
 * 我的页面标题栏：标题和消息入口，背景和标题随页面滚动渐显
 */
public class ProfileTitleView extends RelativeLayout implements ViewProvider {

    private TextView titleView;
    private ProfileTitleMessageEntryView messageEntryView;

    public ProfileTitleView(Context context) {
        super(context);
    }

    public ProfileTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.txt_title);
        messageEntryView = (ProfileTitleMessageEntryView) findViewById(R.id.layout_message_entry_view);
    }

    public ProfileTitleMessageEntryView getMessageEntryView() {
        return messageEntryView;
    }

    public void setBackgroundAlpha(int alpha) {
        if (getBackground() != null) {
            getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * @param alphaPercentage 0~1
     */
    public void setTitleAlpha(float alphaPercentage) {
        if (titleView != null) {
            titleView.setAlpha(alphaPercentage);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
