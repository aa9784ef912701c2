package com.galvalio.o2o.business.illegalpay.mvc.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.fragment.SuppleMaterialFragment;
import com.galvalio.o2o.business.illegalpay.fragment.SupplePicReviewFragment;
import com.galvalio.o2o.business.illegalpay.manager.PictureUploadManager;
import com.galvalio.o2o.business.illegalpay.mvc.view.UploadMaterialView;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.model.UploadPictureListModel;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.mirero.mvc.BaseBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a material form's pictures in its UploadMaterialView, one placeholder each. With a
 * manager attached, a picture opens the picture review (SupplePicReviewFragment), which removes
 * pictures through that manager.
 */
public class UploadMaterialPresenter extends BaseBinder<UploadMaterialView, UploadPictureListModel> {

    private UploadMaterialView view;
    private final List<UploadPictureItemModel> shown = new ArrayList<UploadPictureItemModel>();
    private PictureUploadManager manager;

    @Override
    public void bind(UploadMaterialView view, UploadPictureListModel model) {
        this.view = view;
        shown.clear();
        if (model != null && model.getPictureList() != null) {
            for (UploadPictureItemModel item : model.getPictureList()) {
                if (!shown.contains(item)) {
                    shown.add(item);
                }
            }
        }
        refresh();
    }

    public void attach(PictureUploadManager manager) {
        this.manager = manager;
    }

    public void addPicture(UploadPictureItemModel item) {
        if (item != null && !shown.contains(item)) {
            shown.add(item);
        }
        refresh();
    }

    public void removePicture(UploadPictureItemModel item) {
        shown.remove(item);
        refresh();
    }

    /** The last picture goes (the supplementary page keeps one picture a group). */
    public void removePicture() {
        if (!shown.isEmpty()) {
            shown.remove(shown.size() - 1);
        }
        refresh();
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        LinearLayout container = view.getUploadedPictureContainerView();
        container.removeAllViews();
        for (int i = 0; i < shown.size(); i++) {
            ImageView picture = new ImageView(container.getContext());
            picture.setImageResource(R.drawable.ai_default);
            final int index = i;
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReview(v, index);
                }
            });
            container.addView(picture);
        }
    }

    private void openReview(View v, int index) {
        if (manager == null) {
            return;
        }
        SuppleMaterialFragment.sharedUploadManager = manager;
        UploadPictureListModel list = new UploadPictureListModel();
        list.setPictureList(new ArrayList<UploadPictureItemModel>(shown));
        Bundle bundle = new Bundle();
        bundle.putSerializable("PICTURE", list);
        bundle.putInt("currentReview", index);
        FFSimpleFragmentUI.launch(v.getContext(), SupplePicReviewFragment.class, bundle);
    }
}
