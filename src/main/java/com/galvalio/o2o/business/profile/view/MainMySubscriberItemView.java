/*
 * Subscription row with a name, an icon, and two "new" markers, one text and one image. All four
 * children are cached after inflation. Only the two markers are exposed through getters, so
 * callers control them directly. No method here sets the name or icon.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

public class MainMySubscriberItemView extends RelativeLayout {

    private TextView name;
    private TextView isNew;
    private ImageView icon;
    private ImageView isNewIcon;

    public MainMySubscriberItemView(Context context) {
        super(context);
    }

    public MainMySubscriberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainMySubscriberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        name = (TextView) findViewById(R.id.name);
        isNew = (TextView) findViewById(R.id.is_new);
        icon = (ImageView) findViewById(R.id.icon);
        isNewIcon = (ImageView) findViewById(R.id.is_new_icon);
    }

    /**
     * Returns null until inflation has finished and initViews has run.
     */
    public TextView getIsNew() {
        return isNew;
    }

    public ImageView getIsNewIcon() {
        return isNewIcon;
    }
}
