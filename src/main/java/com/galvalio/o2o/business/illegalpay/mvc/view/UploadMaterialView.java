/*
 * Screen section for uploading vehicle material. After inflation it caches a container layout, an
 * info image and two labels, and exposes them to the code that fills the screen. No inflate helper
 * exists here, so instances must come from XML, and the fields stay null until onFinishInflate
 * runs.
 */
package com.galvalio.o2o.business.illegalpay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 上传图片界面
 */
public class UploadMaterialView extends RelativeLayout implements ViewProvider {

	private LinearLayout uploadedPictureContainer;
	private ImageView tishi;
	private TextView vehicleLicense;
	private TextView vehiclePhoto;

	public UploadMaterialView(Context context) {
        super(context);
    }

    public UploadMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public View getView() {
        return this;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }
    
    private void initViews() {
    	// getUploadedPictureContainerView returns this container, which is found under the id
    	// ll_add_image.
    	uploadedPictureContainer = (LinearLayout) findViewById(R.id.ll_add_image);
        tishi = (ImageView) findViewById(R.id.btn_image_info);
        vehicleLicense = (TextView) findViewById(R.id.vehicle_license);
        vehiclePhoto = (TextView) findViewById(R.id.vehicle_photo);
    }

    public LinearLayout getUploadedPictureContainerView() {
        return uploadedPictureContainer;
    }
    public ImageView getTishi() {
		return tishi;
	}

	public TextView getVehicleLicense(){
		return vehicleLicense;
	}
	
	public TextView getVehiclePhoto(){
		return vehiclePhoto;
	}
}
