/*
 * Lays out an upload's pictures as a row of square thumbnails inside the view's picture container.
 * bind keeps the model's picture list and the container, then calls addPictureView for each entry.
 * Each thumbnail gets its model as its tag and its own UploadPictureClickListener, which reads
 * pictureList back to find the tapped index. removePicture takes a thumbnail out of the container
 * by matching its tag.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.model.UploadPictureListModel;
import com.galvalio.o2o.business.setting.mvc.view.UploadPictureView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

import java.util.List;

/**
 * 
 * 上传图片多张图片列表
 *
 */

public class UploadPictureController extends BaseBinder<UploadPictureView, UploadPictureListModel> {
    
    private int pictureSize = 0;
    
    private int pictureMarginRight = 0;
    
    List<UploadPictureItemModel> pictureList;
    
    /** 图片所在容器 */

    private LinearLayout container;

    public UploadPictureController() {
        // getDimensionPixelSize rounds the size to whole pixels, while getDimensionPixelOffset
        // truncates the margin.
        pictureSize = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.feedback_picture_icon_size);
        pictureMarginRight = AppContextHolder.getContext().getResources().getDimensionPixelOffset(R.dimen.feedback_picture_margin_right);
        
    }

    @Override
    public void bind(UploadPictureView view, UploadPictureListModel model) {
        if (null != model && null != model.getPictureList()) {
            // The field holds the same list object the model returns rather than a copy, so
            // UploadPictureClickListener's indexOf sees later changes made through that list.
            pictureList = model.getPictureList();
            container = view.getUploadedPictureContainerView();
            for (int i = 0; i < model.getPictureList().size(); i++) {
                addPictureView(model.getPictureList().get(i));
            }
        }
    }
    
    /**
     * 移除截图，要遍历
     * @param model
     */
    public void removePicture(UploadPictureItemModel model) {
        // This does nothing until bind has supplied a container. Only the thumbnail view is
        // removed; pictureList is left as it is.
        if (null != container) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View view = container.getChildAt(i);
                if (null == view) {
                    container.removeViewAt(i);
                } else if (view.getTag() instanceof UploadPictureItemModel
                        && ((UploadPictureItemModel) view.getTag()).equals(model)) {
                    container.removeViewAt(i);
                    return;
                }
            }
        }
    }
       
     /**
      * 若model不为null，则添加一个显示图片的view
      * */
     public void addPictureView(UploadPictureItemModel model){
        // container is set only in bind, so a call made before bind adds nothing.
        if (null != container && null != model) {
            GalvalioImageView imageView = new GalvalioImageView(AppContextHolder.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pictureSize,pictureSize);
            lp.setMargins(0, 0, pictureMarginRight, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(lp);
            if (! TextUtils.isEmpty(model.getMd5())) {
                imageView.loadImageByMd5(model.getMd5());
            } else {
                imageView.loadImageByPath(model.getPath(), R.drawable.default_photo_small_layer);
            }
            
            imageView.setTag(model);
            imageView.setOnClickListener(new UploadPictureClickListener(this));
            // Inserts the thumbnail before the container's last child, which keeps that child at
            // the end. For example, with 3 children the thumbnail goes to index 2, and with an
            // empty container the index is -1, which ViewGroup.addView treats as appending.
            container.addView(imageView, container.getChildCount() - 1 );
        }
         
     }
}
