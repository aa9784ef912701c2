package com.galvalio.o2o.business.profile.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 品牌关注列表项：品牌 logo、更新标记、品牌名、已关注按钮和底部分割线。
 * The row is built in code; the divider's layout params are RelativeLayout params so the binder
 * can set its left margin.
 */
public class SubscriberListItemView extends RelativeLayout implements ViewProvider {

    private RelativeLayout content;
    private GalvalioImageView picture;
    private ImageView icon;
    private TextView name;
    private TextView subscriber;
    private View line;

    public SubscriberListItemView(Context context) {
        this(context, null);
    }

    public SubscriberListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static SubscriberListItemView inflate(ViewGroup parent) {
        SubscriberListItemView view = new SubscriberListItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        content = new RelativeLayout(context);
        content.setId(View.generateViewId());
        content.setPadding(dp(12), dp(10), dp(12), dp(10));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        picture = new GalvalioImageView(context);
        picture.setId(View.generateViewId());
        LayoutParams pictureParams = new LayoutParams(dp(48), dp(48));
        pictureParams.addRule(CENTER_VERTICAL);
        content.addView(picture, pictureParams);

        // The update mark sits on the logo's top right corner.
        icon = new ImageView(context);
        icon.setImageResource(R.drawable.setting_icon_new);
        icon.setVisibility(View.INVISIBLE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(ALIGN_TOP, picture.getId());
        iconParams.addRule(ALIGN_RIGHT, picture.getId());
        content.addView(icon, iconParams);

        subscriber = new TextView(context);
        subscriber.setId(View.generateViewId());
        subscriber.setText(R.string.label_subscribed);
        subscriber.setGravity(Gravity.CENTER);
        LayoutParams subscriberParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subscriberParams.addRule(ALIGN_PARENT_RIGHT);
        subscriberParams.addRule(CENTER_VERTICAL);
        content.addView(subscriber, subscriberParams);

        name = new TextView(context);
        name.setSingleLine(true);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RIGHT_OF, picture.getId());
        nameParams.addRule(LEFT_OF, subscriber.getId());
        nameParams.addRule(CENTER_VERTICAL);
        nameParams.leftMargin = dp(10);
        content.addView(name, nameParams);

        line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(BELOW, content.getId());
        addView(line, lineParams);
    }

    @Override
    public View getView() {
        return this;
    }

    public View getContent() {
        return content;
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public TextView getSubscriber() {
        return subscriber;
    }

    public View getLine() {
        return line;
    }
}
