/*
 * Bottom sheet offering share targets. Callers store a bitmap and an image path through the
 * setters before showing it. onViewCreated then binds four listener objects that read those fields
 * directly: three for sharing and one for cancel.
 */
package com.galvalio.o2o.business.laboratory.starface.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.galvalio.laboratory.R;

public class ShareBottomSheetDialogFragment extends BottomSheetDialogFragment{

    /**
     * Package-private so the listeners can read it. It stays null until setBitmap is called, and
     * in that case every share button only dismisses the sheet.
     */
    Bitmap bitmap;
    String imagePath;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout params are not resolved
        // against the container.
        return inflater.inflate(R.layout.share_botton_dialog, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.rl_wechat).setOnClickListener(new ShareBottomSheetDialogFragment$1(this));
        view.findViewById(R.id.tv_wechat_friends).setOnClickListener(new ShareBottomSheetDialogFragment$2(this));
        view.findViewById(R.id.rl_qq).setOnClickListener(new ShareBottomSheetDialogFragment$3(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new ShareBottomSheetDialogFragment$4(this));

    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
