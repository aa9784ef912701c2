/*
 * Message center category row with a name label, an icon and a number button. The static inflate
 * builds it from message_center_category_view. onFinishInflate then finds the three children, and
 * getters hand them to binding code.
 */
package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 消息中心的列表项
 */
public class MessageCenterCategoryView extends LinearLayout implements ViewProvider {

    private TextView categoryName;
    private ImageView categoryIcon;
    private Button numberButton;

    public MessageCenterCategoryView(Context context) {
        super(context);
    }

    public MessageCenterCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MessageCenterCategoryView inflate(ViewGroup parentViewGroup) {
        // Relies on the layout's root being a MessageCenterCategoryView; otherwise the cast throws
        // ClassCastException.
        return (MessageCenterCategoryView)ViewInflater.inflate(parentViewGroup,R.layout.message_center_category_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only after the children exist. The getters return null before inflation, or for any
        // id missing from the layout.
        categoryName = (TextView) findViewById(R.id.tv_push_message_center_category_name);
        categoryIcon = (ImageView) findViewById(R.id.iv_push_message_icon);
        numberButton = (Button) findViewById(R.id.btn_push_message_number_show);
    }

    public TextView getPushMessageCenterCategoryName() {
        return categoryName;
    }

    public ImageView getPushMessageIcon() {
        return categoryIcon;
    }

    public Button getPushMessageNumberShow() {
        return numberButton;
    }

    @Override
    public View getView() {
        return this;
    }
}
