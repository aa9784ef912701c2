/*
 * One order state tile, made of a title TextView and a MessageEntryView that are both found once
 * inflation finishes. setItemContent fills them, and getOnCountChangerListener hands out the
 * MessageEntryView so the owner can update the tile through it.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.title.MessageEntryView;

/**
 * 我的订单Item(待付款、待提货、待评价)
 * 
 *
 */
public class ProfileOrderStateItemView extends RelativeLayout {

    public ProfileOrderStateItemView(Context context) {
        super(context);
    }

    public ProfileOrderStateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileOrderStateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        messageEntry = (MessageEntryView) findViewById(R.id.item_state_view);
        titleView = (TextView) findViewById(R.id.item_txt_title);
    }
    
    /**
     * 设置 Item 里面的内容
     * 
     * @param textId 文字
     * @param imageId 图片id
     */
    public void setItemContent(int textId, int imageId) {
        // Ids of 0 or below are skipped, so passing 0 for either argument leaves that part as the
        // layout defined it.
        if (textId > 0) {
            titleView.setText(textId);
        }
        if (imageId > 0) {
            messageEntry.setMessageEntryImage(imageId);
        }
    }
    
    /**
     * Returns null if called before onFinishInflate.
     */
    public MessageEntryView getOnCountChangerListener() {
        return messageEntry;
    }

    private MessageEntryView messageEntry;
    private TextView titleView;

}
