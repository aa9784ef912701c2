package com.galvalio.pay.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.pay.R;

import java.io.File;

/**
 * Bottom sheet that takes an identity card photo from the camera or the gallery. The answer goes
 * to the activity's onActivityResult: for side n (1 the card's front, 2 its back) the gallery
 * answers under 2n-1 and the camera under 2n, with the photo written to CAMERA_FILE_PATH.
 */
public class ImageChooser {

    /**
     * The camera writes each capture here, replacing the previous one.
     */
    public static final String CAMERA_FILE_PATH = Environment.getExternalStorageDirectory().getPath()
            + "/wanda/idcard_capture.jpg";

    private final Activity activity;
    private Dialog dialog;

    public ImageChooser(Activity activity) {
        this.activity = activity;
    }

    public void showChooser(final int side) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity, R.style.SquaredShareMenuStyle);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.identify_pick_image_dialog, null);
        sheetView.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);
        sheetView.findViewById(R.id.select_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openGallery(side * 2 - 1);
            }
        });
        sheetView.findViewById(R.id.select_take_a_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openCamera(side * 2);
            }
        });
        sheetView.findViewById(R.id.select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }

    private void openGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void openCamera(int requestCode) {
        File file = new File(CAMERA_FILE_PATH);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // A stale capture must not pass for the new one when the camera is left without saving.
        if (file.exists()) {
            file.delete();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
