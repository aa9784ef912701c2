/*
 * Compound header view that inflates widget_bill_info_head into itself and sets a state icon, a
 * state line and a description line through chainable setters, each of which returns this. Both
 * constructors inflate the same layout, so the view can be built in code or from XML.
 */
package com.dalvonor.kuaiqian.framework.widget.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;

public class TradeInfoHead extends RelativeLayout {

    private ImageView stateIcon;
    private TextView stateText;
    private TextView descText;

    public TradeInfoHead(Context context) {
        super(context);
        initView(context);
    }

    public TradeInfoHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_bill_info_head, this);

        stateIcon = (ImageView) findViewById(R.id.iv_state);
        stateText = (TextView) findViewById(R.id.tv_state);
        descText = (TextView) findViewById(R.id.tv_desc);
    }

    /**
     * True colors the state text blue and false sets it to title_color; the color is looked up
     * from resources on each call.
     */
    public TradeInfoHead setHighlighted(boolean highlight) {
        if (highlight) {
            stateText.setTextColor(getResources().getColor(R.color.blue));
        } else {
            stateText.setTextColor(getResources().getColor(R.color.title_color));
        }

        return this;
    }

    public TradeInfoHead setStateIcon(@DrawableRes int iconResId) {
        stateIcon.setImageResource(iconResId);

        return this;
    }

    /**
     * Null or empty text hides the state line; any other text is set without changing visibility,
     * so a line hidden this way stays hidden.
     */
    public TradeInfoHead setStateText(CharSequence str) {
        if (TextUtils.isEmpty(str)) {
            stateText.setVisibility(GONE);
        } else {
            stateText.setText(str);
        }

        return this;
    }

    /**
     * Same rule as setStateText, applied to the description line.
     */
    public TradeInfoHead setDescText(String str) {
        if (TextUtils.isEmpty(str)) {
            descText.setVisibility(GONE);
        } else {
            descText.setText(str);
        }

        return this;
    }
}
