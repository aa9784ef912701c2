package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * Row of the pictures attached to a feedback. The add button is always the last child of the
 * picture container; UploadPictureController inserts the pictures before it.
 */
public class UploadPictureView extends LinearLayout implements ViewProvider {

    private LinearLayout uploadedPictureContainer;
    private ImageView btnAddPicture;
    private OnAddButtonClickListener onAddButtonClickListener;

    public interface OnAddButtonClickListener {
        void onAddButtonClick();
    }

    public UploadPictureView(Context context) {
        super(context);
        initViews(context);
    }

    public UploadPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        uploadedPictureContainer = new LinearLayout(context);
        uploadedPictureContainer.setOrientation(HORIZONTAL);
        addView(uploadedPictureContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        int size = getResources().getDimensionPixelSize(R.dimen.feedback_picture_icon_size);
        btnAddPicture = new ImageView(context);
        btnAddPicture.setScaleType(ImageView.ScaleType.FIT_XY);
        btnAddPicture.setImageResource(R.drawable.icon_note_add_photo);
        uploadedPictureContainer.addView(btnAddPicture, new LayoutParams(size, size));
        btnAddPicture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddButtonClickListener != null) {
                    onAddButtonClickListener.onAddButtonClick();
                }
            }
        });
    }

    public void setOnAddButtonClickListener(OnAddButtonClickListener listener) {
        this.onAddButtonClickListener = listener;
    }

    public LinearLayout getUploadedPictureContainerView() {
        return uploadedPictureContainer;
    }

    public View getBtnAddPicture() {
        return btnAddPicture;
    }

    @Override
    public View getView() {
        return this;
    }
}
