/*
 * Title row of the login header. After inflation it holds a logo image, a title text and an action
 * text, and hands them out through getters for a controller to fill and wire. The row is bound in
 * onFinishInflate, so getters return null before inflation, and getView returns the row itself.
 */
package com.galvalio.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.R;
import com.mirero.mvc.ViewProvider;

/**
 * 顶部标题的一行元素
 */
public class LoginQuickView extends RelativeLayout implements ViewProvider {

    private ImageView logo;
    private TextView title;
    private TextView action;

    public ImageView getLogo() {
        return logo;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getAction() {
        return action;
    }

    public LoginQuickView(Context context) {
        super(context);
    }

    public LoginQuickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginQuickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // These ids come from the row's own layout; a missing one leaves its field null.
        logo = (ImageView) findViewById(R.id.iv_ffan_logo);
        title = (TextView) findViewById(R.id.tv_login_title);
        action = (TextView) findViewById(R.id.btn_login_action);
    }

    @Override
    public View getView() {
        return this;
    }

}
