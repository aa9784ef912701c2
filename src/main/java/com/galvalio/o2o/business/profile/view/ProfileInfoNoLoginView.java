/*
 * Prompts a visitor who is not signed in with login and register text, each given its own click
 * listener after inflation; the view hands itself out through ViewProvider.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.activity.RegisterActivity;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ProfileInfoNoLoginView extends RelativeLayout implements ViewProvider {
    
    private TextView registerTextView;
    
    private TextView loginTextView;
    

    
    public ProfileInfoNoLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProfileInfoNoLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoNoLoginView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        registerTextView = (TextView)findViewById(R.id.tv_registration);
        // Both ids must be in the layout, or the listener calls below throw on null.
        loginTextView = (TextView)findViewById(R.id.tv_login);   
        // Each listener receives this view as its constructor argument, so every inflated instance
        // gets its own pair.
        loginTextView.setOnClickListener(new ProfileInfoNoLoginView$1(this));
        registerTextView.setOnClickListener(new ProfileInfoNoLoginView$2(this));
    }
    
    @Override
    public View getView() {
        return this;
    }
}
