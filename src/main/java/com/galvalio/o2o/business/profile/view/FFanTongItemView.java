/*
 * Service tile with an icon, a corner badge icon, a name and a description. Instances come from
 * the static inflate, and the children are cached in onFinishInflate. The getters hand these
 * children to callers, who bind the images and text themselves. As a ViewProvider the tile returns
 * itself, so a container can use it directly as its view.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FFanTongItemView extends LinearLayout implements ViewProvider {
    
    private GalvalioImageView icon;
    private GalvalioImageView cornerIcon;
    private TextView name;
    private TextView des;
    
    public FFanTongItemView(Context context) {
        super(context);
    }
    
    public FFanTongItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FFanTongItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static FFanTongItemView inflate(Context context) {
        // The cast only succeeds if the root element of layout_ffan_tong_item is this class; any
        // other root type throws ClassCastException.
        return (FFanTongItemView) ViewInflater.inflate(context, R.layout.layout_ffan_tong_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Children are looked up only after inflation completes. Until then every getter returns
        // null.
        initViews();
    }
    
    private void initViews() {
        icon = (GalvalioImageView) findViewById(R.id.service_icon);
        cornerIcon = (GalvalioImageView) findViewById(R.id.service_corner_icon);
        name = (TextView) findViewById(R.id.service_name);
        des = (TextView) findViewById(R.id.service_description);
    }
    
    public GalvalioImageView getIcon() {
        return icon;
    }
    
    public TextView getName() {
        return name;
    }
    
    public TextView getDes() {
        return des;
    }
    
    public GalvalioImageView getCornerIcon() {
        return cornerIcon;
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Only the name's text color changes; the description keeps the color set in the layout.
     */
    public void setServiceNameColor(int color) {
        name.setTextColor(color);
    }
}
