/*
 * Runs an OAuth2 authorization screen whose content depends on login state. A logged-in user gets
 * OAuthGrantFragment plus a close button in the title bar, while others get
 * OAuthLoginAndGrantFragment. Either fragment receives the launching intent's extras as its
 * arguments. Pressing back returns a result carrying the USER_CANCEL error code under
 * grant_error_code.
 */
package com.galvalio.o2o.business.oauth2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.oauth2.ErrorStatus;
import com.galvalio.o2o.business.oauth2.fragment.OAuthGrantFragment;
import com.galvalio.o2o.business.oauth2.fragment.OAuthLoginAndGrantFragment;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ScreenUtils;

public class OAuth2Activity extends GalvalioBaseTitleActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 用户是否登陆
        if (GalvalioAccountManager.getInstance().isLogin()) {
            // The close button is added only for logged-in users; the login-and-grant path gets no
            // close button.
            setupCloseButton();
            contentFragment = (BaseFragment) Fragment.instantiate(this, OAuthGrantFragment.class.getName(), null);
        } else {
            contentFragment = (BaseFragment) Fragment.instantiate(this, OAuthLoginAndGrantFragment.class.getName(), null);
        }
        
        Bundle bundle = this.getIntent().getExtras();
        contentFragment.setArguments(bundle);
        showFragment(contentFragment);
    }
    
    private void setupCloseButton(){
        // 左侧按钮，占位用
        ImageView imageViewLeft = new ImageView(this);
        setLeftTitleView(imageViewLeft);
        // 右侧关闭按钮
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.oauth_close);
        imageView.setOnClickListener(new OAuth2Activity$1(this));
        // 设置宽度、高度和右边距
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 30dp right margin converted to pixels for the device density, for example 60px at
        // density 2.
        imageParams.rightMargin = ScreenUtils.dpToPx(30.0F, AppConfig.getContext());
        addRightTitleView(imageView, imageParams);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.oauth2_login_title);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("grant_error_code", ErrorStatus.USER_CANCEL.getErrorCode());
        // RESULT_OK is used even for cancellation, so the caller has to read grant_error_code
        // rather than the result code to detect it. setResult must run before the activity
        // finishes, or the caller won't receive the result.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
    }
}
