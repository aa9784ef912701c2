/*
 * A single-image item view. inflate builds it from its layout resource, and onFinishInflate caches
 * its one image view. getImageView hands that view to the caller, which loads the image into it.
 * getView returns the item itself to satisfy ViewProvider.
 */
package com.galvalio.o2o.business.mycontribution.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ContributionUploadImgContainerItemView extends LinearLayout implements ViewProvider {
    private GalvalioImageView imageView;
    public ContributionUploadImgContainerItemView(Context context) {
        super(context);
    }

    public ContributionUploadImgContainerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContributionUploadImgContainerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout root to be this class, otherwise it throws ClassCastException.
     */
    public static ContributionUploadImgContainerItemView inflate (ViewGroup parent){
        return (ContributionUploadImgContainerItemView) ViewInflater.inflate(parent,R.layout.contribution_upload_img_container_item);
    }
    @Override
    public View getView() {
        return this;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null until inflation finishes, or if the layout lacks this id.
        imageView = (GalvalioImageView) findViewById(R.id.iv_container_item);
    }
    public GalvalioImageView getImageView(){
        return imageView;
    }
}
