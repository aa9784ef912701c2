package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.RegisterActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

/**
 * Logged-out panel like ProfileInfoNoLoginView, with an avatar that also opens login.
 */
public class ProfileInfoNoLoginViewV2 extends RelativeLayout implements ViewProvider {
    private TextView registerTextView;
    
    private TextView loginTextView;
    
    private CircleAsyncImageView userIcon;
    
    public ProfileInfoNoLoginViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProfileInfoNoLoginViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoNoLoginViewV2(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Called only after XML inflation. All three ids must exist in the layout, since a null lookup
     * makes the listener setup throw.
     */
    private void initViews() {
        registerTextView = (TextView)findViewById(R.id.tv_registration);
        loginTextView = (TextView)findViewById(R.id.tv_login);
        userIcon = (CircleAsyncImageView) findViewById(R.id.icon_user_head);
        
        loginTextView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                LoginActivity.start(v.getContext());
            }
        });
        // Tapping the avatar opens the same login screen as the login text, giving a second way
        // in.
        userIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(v.getContext());
            }
        });
        registerTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.start(v.getContext());
            }
        });
    }
    
    @Override
    public View getView() {
        return this;
    }
}
