/*
 * A title bar built from the ffpay_title layout with a title text and a left icon. initView
 * inflates the layout, finds the children and reads title_text and left_src from the attributes
 * into fields. onFinishInflate then copies those values into the views through updateViews. A bar
 * created in code without XML inflation never runs onFinishInflate, so only setTitleText fills its
 * title.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;

public class FfpayTitleView extends LinearLayout {


    TextView titleView;

    ImageView leftImage;

    CharSequence titleText;

    Drawable leftIcon;
    LinearLayout leftContainer;

    public FfpayTitleView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public FfpayTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public FfpayTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateViews();
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.ffpay_title, this);
        titleView = (TextView) findViewById(R.id.ffpay_title_title_text);
        leftImage = (ImageView) findViewById(R.id.ffpay_title_left__image) ;
        leftContainer = (LinearLayout) findViewById(R.id.ffpay_title_left_container);
        // defStyle is passed as the default style attribute and 0 as the default style resource.
        // When attrs is null, as with the one-argument constructor, the values come only from the
        // theme or remain null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.FfpayTitleView, defStyle, 0);
        titleText = typedArray.getText(R.styleable.FfpayTitleView_title_text);
        leftIcon = typedArray.getDrawable(R.styleable.FfpayTitleView_left_src);
        typedArray.recycle();
    }

    private void updateViews() {
        // A null title or icon read from the attributes clears the corresponding view.
        titleView.setText(titleText);
        leftImage.setImageDrawable(leftIcon);
    }

    /**
     * A null listener is ignored, so this method cannot remove a listener once one is set.
     */
    public void setOnLeftClickListener(View.OnClickListener listener) {
           if (listener != null) {
               leftContainer.setOnClickListener(listener);
           }
    }

    /**
     * Writes straight to the view. A title set before inflation finishes is overwritten by
     * updateViews with the attribute value.
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

}
