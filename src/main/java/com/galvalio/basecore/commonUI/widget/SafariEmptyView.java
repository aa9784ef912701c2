/*
 * Adds to GalvalioEmptyView only a static factory that inflates the home_feature_empty_view
 * layout.
 */
package com.galvalio.basecore.commonUI.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.R;
import com.mirero.base.utils.ViewInflater;

public class SafariEmptyView extends GalvalioEmptyView {

    /**
     * Both constructors only pass through to GalvalioEmptyView.
     */
    public SafariEmptyView(Context context) {
        super(context);
    }
    
    public SafariEmptyView(Context context,AttributeSet attr){
        super(context,attr);
    }

    /**
     * 返回自定义样式的空态页面
     */
    public static GalvalioEmptyView createEmptyView(Context context) {
        // The cast requires the root of home_feature_empty_view to be a GalvalioEmptyView.
        return (GalvalioEmptyView)ViewInflater.inflate(context, R.layout.home_feature_empty_view);
    }
}
