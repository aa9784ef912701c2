/*
 * A section of life services with a header row and a nested LifeServiceViewGroup. Instances come
 * from the static inflate method, and onFinishInflate finds the children, so the setters work only
 * after inflation. setTypeName reveals the header row and divider for a non-empty name. setMoreUrl
 * shows the "more" label and makes the header row route to the given URL through
 * LifeServiceTypeGroupClickListener. An empty name or URL leaves the views in their layout state.
 */
package com.galvalio.pay.sub.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class LifeServiceTypeGroup extends LinearLayout implements ViewProvider {

    private TextView typeNameView;

    private TextView moreView;
    private LifeServiceViewGroup serviceGroup;

    private View divider;
    private RelativeLayout typeLayout;

    public LifeServiceTypeGroup(Context context) {
        super(context);
    }

    public LifeServiceTypeGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LifeServiceTypeGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LifeServiceTypeGroup inflate(Context context) {
        // The cast requires the layout's root to be a LifeServiceTypeGroup; any other root throws
        // ClassCastException.
        return  (LifeServiceTypeGroup)ViewInflater.inflate(context,R.layout.layout_life_service_type_group);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        typeNameView = (TextView) findViewById(R.id.service_type_name);
        serviceGroup = (LifeServiceViewGroup) findViewById(R.id.service_group);
        divider = findViewById(R.id.divider);
        typeLayout = (RelativeLayout)findViewById(R.id.rl_service_type);
        moreView = (TextView)findViewById(R.id.tv_ffan_card_more);
    }


    public LifeServiceViewGroup getServiceViewGroup() {
        return this.serviceGroup;
    }

    public void setTypeName(String name) {
        // Visibility is only ever set to VISIBLE here, so an empty name never hides a header that
        // is already shown.
        if (!TextUtils.isEmpty(name)) {
            typeNameView.setVisibility(VISIBLE);
            typeNameView.setText(name);
            divider.setVisibility(VISIBLE);
            typeLayout.setVisibility(VISIBLE);
        }
    }

    public void setMoreUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            moreView.setVisibility(VISIBLE);
            // Each call attaches a new listener holding this URL and replaces any earlier one.
            typeLayout.setOnClickListener(new LifeServiceTypeGroupClickListener(this,url));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
