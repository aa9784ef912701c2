/*
 * Holds a failure panel whose reset control is found after inflation and handed out through
 * getButton, so a caller can attach its own retry handling; the panel returns itself as its view.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ProfileInfoFailView extends RelativeLayout implements ViewProvider {
    private TextView resetButton;
    
    public ProfileInfoFailView(Context context) {
        super(context);
    }

    public ProfileInfoFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoFailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // Stays null if the layout has no button_reset, and getButton then returns null.
        resetButton = (TextView) findViewById(R.id.button_reset);
    }
    
    public TextView getButton() {
        return resetButton;
    }
    
    @Override
    public View getView() {
        return this;
    }
}
