/*
 * A page item that holds one TagImageView and is inflated from a layout into a given parent. The
 * image view is looked up once after inflation and handed out through getImageView.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class GpuImageItemView extends RelativeLayout implements ViewProvider {
    
    private TagImageView imageView;
    
    public GpuImageItemView(Context context) {
        super(context);
    }

    public GpuImageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GpuImageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast holds only if the layout's root element is this class.
     */
    public static GpuImageItemView create(ViewGroup root){
        return (GpuImageItemView) ViewInflater.inflate(root,R.layout.photo_edit_gpuimage_viewpage);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }
    
    private void initViews(){
        // The layout must contain this id as a TagImageView, or the cast throws or the field stays
        // null.
        imageView = (TagImageView) findViewById(R.id.gpu_image);
    }
    
    /**
     * Returns null for an instance built through a constructor without inflation, because
     * onFinishInflate then never runs.
     */
    public TagImageView getImageView(){
        return this.imageView;
    }

    @Override
    public View getView() {
        return this;
    }
}
