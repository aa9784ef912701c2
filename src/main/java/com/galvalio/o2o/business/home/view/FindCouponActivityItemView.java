package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.mvc.ViewProvider;

/**
 * One coupon activity card: picture, title, description, time and the join button whose text and
 * background show the activity's state. The bound item is the view's tag; a tap opens its detail
 * page.
 */
public class FindCouponActivityItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView title;
    private TextView describe;
    private TextView timeLabel;
    private TextView time;
    private TextView join;

    public FindCouponActivityItemView(Context context) {
        super(context);
        init();
    }

    public FindCouponActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static FindCouponActivityItemView inflate(ViewGroup parent) {
        FindCouponActivityItemView view = new FindCouponActivityItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private TextView newText(float sizeSp, String color) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(Color.parseColor(color));
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private void init() {
        setOrientation(VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding / 2, padding, padding / 2);

        image = new GalvalioImageView(getContext());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, dp(150)));

        title = newText(15, "#333333");
        title.setPadding(0, dp(6), 0, 0);
        addView(title);
        describe = newText(12, "#999999");
        addView(describe);

        LinearLayout bottom = new LinearLayout(getContext());
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(0, dp(6), 0, 0);
        timeLabel = newText(12, "#fd6154");
        timeLabel.setText("开抢时间 ");
        timeLabel.setVisibility(GONE);
        bottom.addView(timeLabel);
        time = newText(12, "#666666");
        bottom.addView(time, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        join = newText(13, "#ffffff");
        join.setGravity(Gravity.CENTER);
        join.setPadding(dp(10), dp(4), dp(10), dp(4));
        bottom.addView(join);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(new FindCouponActivityItemView$1(this));
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescribe() {
        return describe;
    }

    public TextView getTimeLabel() {
        return timeLabel;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getJoin() {
        return join;
    }

    @Override
    public View getView() {
        return this;
    }
}
