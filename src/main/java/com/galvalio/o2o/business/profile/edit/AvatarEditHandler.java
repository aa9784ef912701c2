/*
 * Drives an avatar change from start to end: show() opens a bottom sheet whose buttons start a
 * gallery pick, a camera capture or a dismiss. Results come back through handleActivityResult,
 * which sends the picked or captured image to the system crop screen and, once the crop returns,
 * saves the bitmap to avatarFilePath and uploads it. A successful upload stores the server's file
 * name in avatarName, updateAvatarOnServer sets that name as the user's headPortrait, and
 * applyLocalAvatar then renames the saved file to it and records the path. When the activity is a
 * BaseAsyncActivity, the loading view is shown before each request and hidden in that request's
 * callback.
 */
package com.galvalio.o2o.business.profile.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.request.UploadPictureRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像修改处理
 */
public class AvatarEditHandler {

    /**
     * The sheet now shown, or null; dismissDialog clears it, so each show builds a new one.
     */
    private Dialog dialog;

    /**
     * Request codes for startActivityForResult; the listeners pass the literals 1 and 2, which
     * must stay equal to requestPick and requestCamera for handleActivityResult to match them.
     */
    private final int requestPick = 1;
    private final int requestCamera = 2;
    private final int requestCrop = 3;

    /**
     * Output size in pixels asked of the crop screen; with the 1:1 aspect the result is a 150 x
     * 150 square.
     */
    private final int cropWidth = 150;
    private final int cropHeight = 150;

    private final String externalDir = Environment.getExternalStorageDirectory().getPath();
    private final String avatarDir = externalDir + "/Wanda/GalvaLio/Head";

    private final String imageExtension = ".jpg";

    private final String avatarPrefix = "head";

    /**
     * Where the camera writes its photo, at the root of external storage rather than in avatarDir;
     * package-private so TakePictureListener can pass it as EXTRA_OUTPUT, and read back by the
     * requestCamera branch.
     */
    final String cameraFilePath = externalDir + "/" + avatarPrefix
            + imageExtension;

    /**
     * Fixed temporary path for the cropped avatar, avatarDir + "/head.jpg"; saveBitmap writes it,
     * uploadAvatar sends it and applyLocalAvatar renames it.
     */
    private final String avatarFilePath = avatarDir + "/" + avatarPrefix
            + imageExtension;

    /**
     * Package-private so the click listeners can start activities and reach the package manager.
     */
    Activity activity;
    /**
     * File name returned by the upload; it stays unset until an upload succeeds, and the profile
     * update and the local rename both read it, so they must run after the upload.
     */
    private String avatarName;

    public AvatarEditHandler(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // dismissDialog always leaves the field null, so the check below always passes and each
        // call builds a fresh dialog.
        dismissDialog();
        if (dialog == null) {
            dialog = new Dialog(activity,
                    R.style.SquaredShareMenuStyle);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().getAttributes().dimAmount = 0.5f;

            View view = LayoutInflater.from(activity).inflate(
                    R.layout.layout_pick_head_select, null);
            // Setting the minimum width to the screen width makes the bottom-anchored sheet span
            // the whole width.
            view.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);

            view.findViewById(R.id.select_from_gallery).setOnClickListener(new PickFromGalleryListener(this));
            view.findViewById(R.id.select_take_a_picture).setOnClickListener(new TakePictureListener(this));
            view.findViewById(R.id.select_cancel).setOnClickListener(new CancelPickListener(this));

            // Cancelling with back or a touch outside also goes through dismissDialog, so the
            // field is cleared.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface di) {
                    dismissDialog();
                }
            });

            dialog.setContentView(view);
            dialog.show();
        }
    }

    /**
     * Package-private and final because the listeners call it before starting their activity; with
     * no dialog it does nothing.
     */
    final void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }

    private void startCrop(Uri uri) {
        // The crop screen is asked to return the cropped bitmap inline through return-data, not as
        // a file; extractCropResult reads it from the "data" extra when requestCrop comes back.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", cropWidth);
        intent.putExtra("outputY", cropHeight);

        intent.putExtra("return-data", true);

        //用来启动剪切页面
        activity.startActivityForResult(intent, requestCrop);
    }

    /**
     * Creates avatarDir when needed and replaces any earlier file at avatarFilePath; an open or
     * write failure is only printed, so callers cannot tell whether the file was written.
     */
    public void saveBitmap(Bitmap b) {
        File dir = new File(avatarDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // 清理旧文件
        File oldFile = new File(avatarFilePath);
        if (oldFile.exists()) {
            oldFile.delete();
        }

        // 保存头像文件
        File f = new File(avatarFilePath);
        try {
            FileOutputStream fOut = new FileOutputStream(f);
            // PNG is lossless and ignores the quality argument.
            b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no extras or no bitmap the file is left as it was, and the caller still uploads
     * afterwards.
     */
    private void extractCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            //通过extras获取到data
            Bitmap head = extras.getParcelable("data");
            if (head != null) {
                saveBitmap(head);
            }
        }
    }

    /**
     * 应用本地头像
     * <p>
     * 1、删除头像配置文件中的原头像
     * 2、删除原头像文件
     * 3、重命名头像文件为新名称
     * 4、保存新头像到配置文件
     * 5、使用重命名的头像
     * </p>
     */
    private void applyLocalAvatar() {
        // Paths are kept per user: for user id 42 the key is "42_headpath".
        SharedPreferences shared = activity.getSharedPreferences("avatar_config", Context.MODE_PRIVATE);

        // 删除历史头像
        String oldPath = shared.getString(WandaAccountManager.getInstance().getUserId() + "_headpath", "");
        if (!TextUtils.isEmpty(oldPath)) {
            File oldFile = new File(oldPath);
            if ((oldFile != null) && (oldFile.exists())) {
                oldFile.delete();
            }
        }
        shared.edit().clear();

        // Runs only if a saved file exists; with avatarName "abc" the file becomes avatarDir +
        // "/abc.jpg", that path is committed under the user's key, and only then is the account
        // manager reloaded.
        File tempFile = new File(avatarFilePath);
        if (tempFile.exists()) {
            String newPath = avatarDir + "/" + avatarName + imageExtension;

            tempFile.renameTo(new File(newPath));
            tempFile.delete();

            shared.edit().putString(WandaAccountManager.getInstance().getUserId() + "_headpath", newPath).commit();

            GalvalioAccountManager2.getInstance().reload();
        }
    }

    private void uploadAvatar() {

        if (activity instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) activity).showLoadingView();
        }

        //构建request和handler，并执行request
        UploadPictureRequest request = new UploadPictureRequest(avatarFilePath);

        new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {

                if (activity instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) activity).dissmissLoadingView();
                }

                //当成功的时候
                if (response.status == 0 && response instanceof UploadPictureRequest.UploadPictureResponse) {
                    avatarName = ((UploadPictureRequest.UploadPictureResponse) response).name;
                    //服务器返回头像文件名，通知头像已更新
                    EventBus.getInstance().post("update_user_avatar", avatarName);

                    updateAvatarOnServer();
                } else {
                    // Falls back to a fixed failure text when the server sends no message.
                    if (response != null && !TextUtils.isEmpty(response.msg)) {
                        ToastUtils2.show(response.msg);
                    } else {
                        ToastUtils2.show(R.string.label_msg_upload_avatar_failed);
                    }
                }
            }
        });
        WandaRestClient.execute(request);
    }

    private void updateAvatarOnServer() {
        // Without a name from the upload, nothing is sent and no loading view is shown.
        if (TextUtils.isEmpty(avatarName)) {
            return;
        }

        // Updates a single profile field chosen by key; the platform user id and login token
        // identify the account.
        UpdateUserRequest request = new UpdateUserRequest();
        request.setKey("headPortrait");
        request.setValue(avatarName);
        request.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());

        request.setTypedCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object object) {
                handleModifyResult((BaseErrorModel) object);
            }

            public void handleModifyResult(BaseErrorModel errorModel) {

                // Hidden before the result is checked, so it goes away on success and on failure
                // alike.
                if (activity instanceof BaseAsyncActivity) {
                    ((BaseAsyncActivity) activity).dissmissLoadingView();
                }

                if (errorModel != null && ResponseUtils.isSuccess(errorModel.getStatus())) {
                    // The local file is renamed and recorded only after the server accepts the new
                    // name, so a failed update leaves it at the temporary path.
                    ToastUtils2.show(R.string.label_txt_data_modify_success);

                    // 应用新头像
                    applyLocalAvatar();
                } else {
                    if (errorModel != null && !TextUtils.isEmpty(errorModel.getMessage())) {
                        ToastUtils2.show(errorModel.getMessage());
                    } else {
                        ToastUtils2.show(R.string.label_txt_data_modify_failed);
                    }
                }
            }
        });

        if (activity instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) activity).showLoadingView();
        }

        request.build().execute();
    }

    /**
     * No result code is passed in, so each branch relies on data being non-null or, for the
     * camera, on the photo file existing.
     */
    public void handleActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case requestPick:
                if (data != null) {
                    startCrop(data.getData());
                }
                break;

            case requestCamera:
                // The camera was told to write to cameraFilePath, so this branch reads that file
                // and not data; a missing file shows a save-failed toast.
                File f = new File(cameraFilePath);
                if (f.exists()) {
                    startCrop(Uri.fromFile(f));
                } else {
                    ToastUtils2.show(R.string.label_save_picture_failed);
                }
                break;
            case requestCrop:
                if (data != null) {
                    // Saving comes first because uploadAvatar reads the file at avatarFilePath.
                    extractCropResult(data);

                    uploadAvatar();
                }
                break;
            default:
                break;
        }
    }
}
