/*
 * Wraps the new-user panel layout, whose single picture widget is found by ID once inflation
 * finishes and is returned to callers so they can load an image into it.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BaihuoNewUserView extends LinearLayout implements ViewProvider{
    
    private GalvalioImageView newUserPic;
    
    public BaihuoNewUserView(Context context) {
        super(context);
    }
    
    public BaihuoNewUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The result is cast to this class, so the layout's root must be of this type.
     */
    public static BaihuoNewUserView inflate(ViewGroup parent) {
        return (BaihuoNewUserView) ViewInflater.inflate(parent, R.layout.baihuo_new_user_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews() {
        // Stays null if the layout has no such ID, or if the view is created in code without
        // inflation.
        newUserPic = (GalvalioImageView) findViewById(R.id.baihuo_new_user_pic);
    }

    @Override
    public View getView() {
        return this;
    }

    public GalvalioImageView getBaihuoNewUserPic() {
        return newUserPic;
    }

}
