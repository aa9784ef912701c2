/*
 * A title bar whose back and title images stay hidden until a caller fades them in. After
 * inflation it looks up both images and sets the background and title alpha to zero. It also
 * serves as a ViewProvider by returning itself from getView.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.account.R;
import com.mirero.mvc.ViewProvider;

public class LoginTitleView extends RelativeLayout implements ViewProvider{
    private ImageView backView;
    private ImageView titleView;

    public ImageView getTitle() {
        return titleView;
    }

    public ImageView getBack() {
        return backView;
    }

    public LoginTitleView(Context context) {
        super(context);
    }

    public LoginTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (ImageView) findViewById(R.id.txt_title);
        resetAlpha();
    }

    private void resetAlpha() {
        setBackgroundAlpha(0);
        setTitleAlpha(0);
    }

    public void setBackgroundAlpha(int alpha) {
        if (getBackground() != null){
            // mutate() gives this view its own drawable state, so other views sharing the
            // background drawable keep their alpha. Drawable alpha runs from 0 (clear) to 255
            // (opaque).
            getBackground().mutate().setAlpha(alpha);
        }
    }

    /**
     * titleView is set only in onFinishInflate, so this must not be called before inflation
     * finishes.
     */
    public void setTitleAlpha(float alpha) {
        // Values at or below 0.8 hide the title entirely, so it appears abruptly. For example, 0.5
        // gives 0 and 0.9 gives 0.9.
        if(alpha > 0.8f){
            titleView.setAlpha(alpha);
        }else{
            titleView.setAlpha(0);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
