/*
 * Menu row with a name, a main icon, an optional extra icon and a "new" marker. The children are
 * found by ids from the o2ocommon R class, so the inflated layout must use those ids. Callers set
 * content through resource ids and toggle the marker with a visibility constant.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;

public class MainMyListItemView extends RelativeLayout {

    private TextView name;
    private ImageView extraIcon;
    private ImageView icon;
    private ImageView isNewIcon;

    public MainMyListItemView(Context context) {
        super(context);
    }

    public MainMyListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainMyListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        name = (TextView) findViewById(R.id.name);
        extraIcon = (ImageView) findViewById(R.id.extra_icon);
        icon = (ImageView) findViewById(R.id.icon);
        isNewIcon = (ImageView) findViewById(R.id.is_new_icon);
    }

    /**
     * Both arguments are resource ids: a string for the name and a drawable for the icon.
     */
    public void setItem(int nameStringRsId, int iconDrawableRsId) {
        name.setText(nameStringRsId);
        icon.setImageResource(iconDrawableRsId);
    }

    /**
     * Setting an extra icon also makes it visible; no method here hides it again.
     */
    public void setExtraIcon(int resId) {
        extraIcon.setImageResource(resId);
        extraIcon.setVisibility(VISIBLE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE, and passes it straight
     * through.
     */
    public void setIsNewIconVisibility(int visibility) {
        isNewIcon.setVisibility(visibility);
    }
}
