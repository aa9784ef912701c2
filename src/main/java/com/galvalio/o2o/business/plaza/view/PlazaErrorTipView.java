/*
 * Error placeholder that shows an image and a message and can retry on click. onFinishInflate
 * finds the child views, and show needs that done first, since it fills them and wires the retry
 * click.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class PlazaErrorTipView extends RelativeLayout {

    private ImageView errorImage;
    private TextView errorTip;
    private TextView errorButton;

    public PlazaErrorTipView(Context context) {
        super(context);
    }

    public PlazaErrorTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaErrorTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        errorImage = (ImageView) findViewById(R.id.error_img);
        errorTip = (TextView) findViewById(R.id.error_tip);
        errorButton = (TextView) findViewById(R.id.error_btn);
    }

    /**
     * The retry click goes on the whole view. A null listener leaves any earlier click listener in
     * place. show does not change visibility, so a view hidden by hide stays GONE.
     */
    public void show(int resId,String error,OnRetryListener listener){
        errorImage.setImageResource(resId);
        errorTip.setText(error);
        if(listener != null) {
            setOnClickListener(new PlazaErrorTipView$1(this, listener));
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface OnRetryListener {
        /**重试*/
        void onRetry();
    }
}
