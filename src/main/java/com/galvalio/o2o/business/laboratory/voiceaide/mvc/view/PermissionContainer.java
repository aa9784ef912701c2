/*
 * Shows a permission prompt and exposes its settings control as a plain View, so callers can
 * attach a click listener without knowing its concrete type. The control is found by id once the
 * layout has inflated.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class PermissionContainer extends RelativeLayout {
    private View gotoSetting;

    public PermissionContainer(Context context) {
        super(context);
    }

    public PermissionContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout root to be a PermissionContainer.
     */
    public static PermissionContainer create(Context context) {
        return (PermissionContainer) ViewInflater.inflate(context, R.layout.voiceaide_permission);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gotoSetting = findViewById(R.id.goto_setting);
    }

    public View getGotoSetting() {
        return gotoSetting;
    }
}
