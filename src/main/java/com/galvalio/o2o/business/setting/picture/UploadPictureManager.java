package com.galvalio.o2o.business.setting.picture;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.request.UploadPictureRequest;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;
import com.mirero.sdk.net.http.BasicResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The feedback pictures: the picker menu (gallery, camera, cancel), the chosen pictures, and their
 * upload one after another before the feedback is submitted. Request code 1 is a gallery pick and
 * 2 a camera capture.
 * <p>
 * Listener roles follow the feedback page: PictureRemovedListener.onPictureSelected is told of a
 * picture that was added, PictureAddedListener.onPictureChanged of one that was removed.
 */
public class UploadPictureManager {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;

    final Activity activity;
    /** File the camera writes the photo to; null when the last choice was the gallery. */
    String pendingImagePath;

    private Dialog dialog;
    private final List<UploadPictureItemModel> pictures = new ArrayList<UploadPictureItemModel>();
    private final List<PictureRemovedListener> selectedListeners = new ArrayList<PictureRemovedListener>();
    private final List<PictureAddedListener> removedListeners = new ArrayList<PictureAddedListener>();

    public UploadPictureManager(Activity activity) {
        this.activity = activity;
    }

    public void addRemovedListener(PictureRemovedListener listener) {
        if (listener != null && !selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void addAddedListener(PictureAddedListener listener) {
        if (listener != null && !removedListeners.contains(listener)) {
            removedListeners.add(listener);
        }
    }

    public List<UploadPictureItemModel> getPictures() {
        return pictures;
    }

    /**
     * Shows the bottom menu: pick from gallery, take a picture, cancel.
     */
    public void openPicker() {
        clearCurrentPicture();
        dialog = new Dialog(activity, R.style.SquaredShareMenuStyle);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().dimAmount = 0.5f;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_pick_head_select, null);
        view.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);
        view.findViewById(R.id.select_from_gallery).setOnClickListener(new PickImageClickListener(this));
        view.findViewById(R.id.select_take_a_picture).setOnClickListener(new CaptureImageClickListener(this));
        view.findViewById(R.id.select_cancel).setOnClickListener(new ClearPictureClickListener(this));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                clearCurrentPicture();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Closes the picker menu, if shown.
     */
    public void clearCurrentPicture() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Sets pendingImagePath to a new file in the camera directory; left null when the directory
     * cannot be made.
     */
    public void prepareCaptureFile() {
        File dir = new File(CameraPaths.cameraDirectory);
        if (!dir.exists() && !dir.mkdirs()) {
            pendingImagePath = null;
            return;
        }
        pendingImagePath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getPath();
    }

    /**
     * Takes a gallery pick or a camera capture as a new picture.
     */
    public void onActivityResult(int requestCode, Intent data) {
        String path = null;
        if (requestCode == REQUEST_PICK) {
            if (data != null && data.getData() != null) {
                path = queryImagePath(data.getData());
            }
        } else if (requestCode == REQUEST_CAPTURE) {
            path = pendingImagePath;
            pendingImagePath = null;
        }
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        UploadPictureItemModel item = new UploadPictureItemModel();
        item.setPath(path);
        if (pictures.contains(item)) {
            return;
        }
        pictures.add(item);
        for (PictureRemovedListener listener : new ArrayList<PictureRemovedListener>(selectedListeners)) {
            listener.onPictureSelected(item);
        }
    }

    private String queryImagePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public void removePicture(int index) {
        if (index < 0 || index >= pictures.size()) {
            return;
        }
        UploadPictureItemModel item = pictures.remove(index);
        for (PictureAddedListener listener : new ArrayList<PictureAddedListener>(removedListeners)) {
            listener.onPictureChanged(item);
        }
    }

    /**
     * Uploads the pictures from index on, one after another; each uploaded picture keeps the name
     * the server gave it (as its md5). The callback gets true when all are uploaded, false at the
     * first failure.
     */
    public void startUpload(final int index, final UploadResultCallback callback) {
        if (index >= pictures.size()) {
            if (callback != null) {
                callback.onToggled(true);
            }
            return;
        }
        final UploadPictureItemModel item = pictures.get(index);
        if (!TextUtils.isEmpty(item.getMd5())) {
            startUpload(index + 1, callback);
            return;
        }
        UploadPictureRequest request = new UploadPictureRequest(item.getPath());
        new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response != null && response.status == 0
                        && response instanceof UploadPictureRequest.UploadPictureResponse
                        && !TextUtils.isEmpty(((UploadPictureRequest.UploadPictureResponse) response).name)) {
                    item.setMd5(((UploadPictureRequest.UploadPictureResponse) response).name);
                    startUpload(index + 1, callback);
                } else {
                    if (response != null && !TextUtils.isEmpty(response.msg)) {
                        ToastUtils2.show(response.msg);
                    } else {
                        ToastUtils2.show(R.string.errcode_unknown);
                    }
                    if (callback != null) {
                        callback.onToggled(false);
                    }
                }
            }
        });
        WandaRestClient.execute(request);
    }

    /**
     * The uploaded pictures' names, comma separated ("" when none).
     */
    public String getPicsString() {
        StringBuilder builder = new StringBuilder();
        for (UploadPictureItemModel item : pictures) {
            if (TextUtils.isEmpty(item.getMd5())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(item.getMd5());
        }
        return builder.toString();
    }
}
