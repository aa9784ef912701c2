/*
 * Reacts to changes reported by the ChoosenPhotoAdapter for UploadTipDetailFragment. It is also
 * the object the picker dialog's gallery, camera, cancel and dialog-cancel listeners hold to reach
 * the fragment through its fragment field.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ugc.mytip.adapter.ChoosenPhotoAdapter;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;

import java.util.List;

class PhotosChangedListener implements ChoosenPhotoAdapter.OnPhotosChangedListener  {
        final UploadTipDetailFragment fragment;

        PhotosChangedListener(UploadTipDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPhotosChanged(List<ImageItemWithMd5> imageItems, int position) {

            if (position == 0) {
                // Position 0 adopts the adapter's list as the fragment's imageList, so both refer
                // to one list object, then refreshes the remaining-count text.
                fragment.imageList=imageItems;
                
                fragment.updateImageNumText();
            } else {
                fragment.dismissPickerDialog();
                // dismissPickerDialog leaves pickerDialog null, so this branch runs on every
                // non-zero position and replaces any open dialog.
                if (fragment.pickerDialog == null) {
                    fragment.pickerDialog = new Dialog(fragment.getActivity(), R.style.SquaredShareMenuStyle);
                    fragment.pickerDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                    
                    fragment.pickerDialog.getWindow().getAttributes().dimAmount = 0.5f;
                    
                    View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_pick_head_select, null);
                    
                    // A minimum width equal to the screen width makes the bottom-anchored sheet
                    // span the display.
                    view.setMinimumWidth(fragment.getActivity().getResources().getDisplayMetrics().widthPixels);

                    view.findViewById(R.id.select_from_gallery).setOnClickListener(new GalleryClickListener(this));
                    view.findViewById(R.id.select_take_a_picture).setOnClickListener(new CameraClickListener(this));
                    view.findViewById(R.id.select_cancel).setOnClickListener(new CancelClickListener(this));

                    fragment.pickerDialog.setOnCancelListener(new PickerCancelListener(this));
                    fragment.pickerDialog.setContentView(view);
                    fragment.pickerDialog.show();
                }
            }
        }
    }
