/*
 * A title bar that inflates its internal layout into itself at construction time. It reads its
 * title string from the LockerTitleBar styleable attributes and shows that title once its own
 * inflation finishes. The back arrow and help icon are only exposed, so callers attach their own
 * behaviour.
 */
package com.galvalio.o2o.business.smartlocker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * smartlocker展示的titlebar
 */
public class LockerTitleBar extends RelativeLayout {
    private ImageView backArrow;
    private ImageView helpIcon;
    private TextView titleView;
    private String titleText;


    public LockerTitleBar(Context context) {
        this(context , null);
    }

    public LockerTitleBar(Context context , AttributeSet attrs) {
        this(context , attrs , 0);
    }

    public LockerTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_locker_title_bar_internal, this);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.LockerTitleBar);
        // Index 0 is the first attribute in the LockerTitleBar styleable. When the attribute is
        // absent, getString returns null and the title ends up without text.
        titleText =  ta.getString(0);
        // The TypedArray must not be read after recycle, so every value it holds is copied out
        // first.
        ta.recycle();
    }

    /**
     * onFinishInflate only runs when this bar is itself inflated from XML. A bar built with new in
     * code keeps null view fields and shows no title.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        helpIcon = (ImageView) findViewById(R.id.iv_help);
        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText(titleText);
    }

    public ImageView getBackArrow() {
        return backArrow;
    }

    public ImageView getHelpIcon() {
        return helpIcon;
    }

    public TextView getTitle() {
        return titleView;
    }
}
