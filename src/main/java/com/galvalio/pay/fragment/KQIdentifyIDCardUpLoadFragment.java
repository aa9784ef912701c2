/*
 * Lets the user supply front and back photos of an ID card, from the camera or the gallery, and
 * uploads both for identity verification. Tapping either card view asks ImageChooser for a
 * picture. onActivityResult then decodes a downsampled bitmap into mFrontBitMap or mReverseBitMap
 * by request code, and the submit button is enabled once both are set. submitIdCard converts both
 * bitmaps to PNG bytes on a new thread, sends them and posts the response back to the main thread.
 * On success it records status 3 and opens the result screen.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.manager.IdentifyStatusManager;
import com.galvalio.pay.model.IdentityCardPassResultModel;
import com.galvalio.pay.mvc.view.IdentifyCaptureImageView;
import com.galvalio.pay.request.OccupationSubmitRequest;
import com.galvalio.pay.util.ImageChooser;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.listener.ResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 个人身份认证 用户上传身份证照片
 */
public class KQIdentifyIDCardUpLoadFragment extends BaseFragment implements View.OnClickListener {

    private IdentifyCaptureImageView mFrontImageLayout; //正面图片layout
    private IdentifyCaptureImageView mReverseImageLayout; // 反面图片layout

    /**
     * Created lazily by whichever click handler runs first, then shared by all of them.
     */
    private ImageChooser mImageChooser; // 从相机或本地相册获取图片工具


    /**
     * Each bitmap stays until a later pick for the same side replaces it; submitIdCard reads both
     * from a background thread.
     */
    private Bitmap mFrontBitMap; //正面图片缓存
    private Bitmap mReverseBitMap; //反面图片缓存

    private TextView mConfirmButton; // 提交 layout

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {

        mFrontImageLayout = (IdentifyCaptureImageView) rootView.findViewById(R.id.front_image_layout);
        mReverseImageLayout = (IdentifyCaptureImageView) rootView.findViewById(R.id.reverse_image_layout);
        mConfirmButton = (TextView) rootView.findViewById(R.id.pocket_add_idcard_image_confirm);
        // Submit starts disabled, and onActivityResult enables it only after both sides hold a
        // bitmap.
        mConfirmButton.setEnabled(false);

        mFrontImageLayout.setOnClickListener(this);
        mFrontImageLayout.setClickCaptureListener(new IdentifyCaptureImageView.OnCaptureClickListener() {
            @Override
            public void onCaptureClick() {
                if (mImageChooser == null) {
                    mImageChooser = new ImageChooser(getActivity());
                }
                // The front view passes 1 to the chooser and the back view passes 2, both from the
                // capture control here and from a click on the view itself in onClick.
                mImageChooser.showChooser(1);
            }
        });
        mReverseImageLayout.setOnClickListener(this);
        mReverseImageLayout.setClickCaptureListener(new IdentifyCaptureImageView.OnCaptureClickListener() {
            @Override
            public void onCaptureClick() {
                if (mImageChooser == null) {
                    mImageChooser = new ImageChooser(getActivity());
                }
                mImageChooser.showChooser(2);
            }
        });
        mConfirmButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kq_identify_idcard_upload;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (mImageChooser == null) {
            mImageChooser = new ImageChooser(getActivity());
        }
        int id = v.getId();
        if (id == R.id.front_image_layout) { // 身份证正面识别
            mImageChooser.showChooser(1);
        } else if (id == R.id.reverse_image_layout) { // 身份证反面识别
            mImageChooser.showChooser(2);
        } else if (id == R.id.pocket_add_idcard_image_confirm) { // 提交身份证照片
            submitIdCard();
        }
    }

    /**
     * Request codes handled in onActivityResult: 1 and 2 fill the front image, 3 and 4 the back;
     * even codes read the camera file, odd codes a gallery URI.
     */
    private static final int IMAGE_FACE_GOTO_CAMERA = 2;

    private static final int IMAGE_FACE_GOTO_PHOTOS = 1;

    private static final int IMAGE_REVERSE_GOTO_CAMERA = 4;

    private static final int IMAGE_REVERSE_GOTO_PHOTOS = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick changes nothing, so an earlier image for that side is kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        switch (requestCode) {
            case IMAGE_FACE_GOTO_CAMERA:
            case IMAGE_REVERSE_GOTO_CAMERA:
                // Camera results are read from the fixed file path in ImageChooser; if that file
                // is missing, a toast reports the save failure.
                if (!new File(ImageChooser.CAMERA_FILE_PATH).exists()) {
                    ToastUtils2.showToastRes(R.string.label_save_picture_failed);
                    return;
                }
                bitmap = decodeSampledBitmap(ImageChooser.CAMERA_FILE_PATH);
                break;
            case IMAGE_FACE_GOTO_PHOTOS:
            case IMAGE_REVERSE_GOTO_PHOTOS:
                // Gallery results carry the picked image as a URI in the intent, so without an
                // intent there is nothing to decode.
                if (data == null) {
                    return;
                }
                String strImg = getPathFromUri(data.getData());
                // getPathFromUri returns an empty string for URIs it cannot resolve, so those
                // leave bitmap null and return below.
                if (strImg != null && !strImg.isEmpty()) {
                    bitmap = decodeSampledBitmap(strImg);
                }
                break;
            default:
                break;
        }

        // Unknown request codes also reach here with a null bitmap and return without touching
        // either side.
        if (bitmap == null) {
            return;
        }

        switch (requestCode) {
            case IMAGE_FACE_GOTO_CAMERA:
            case IMAGE_FACE_GOTO_PHOTOS:
                mFrontBitMap = bitmap;
                BitmapDrawable frontDrawable = new BitmapDrawable(getResources(), mFrontBitMap);
                mFrontImageLayout.showCapturedImage(frontDrawable);
                break;
            case IMAGE_REVERSE_GOTO_CAMERA:
            case IMAGE_REVERSE_GOTO_PHOTOS:
                mReverseBitMap = bitmap;
                BitmapDrawable reverseDrawable = new BitmapDrawable(getResources(), mReverseBitMap);
                mReverseImageLayout.showCapturedImage(reverseDrawable);
                break;
            default:
                break;
        }
        // Enabling only happens here and nothing disables the button again, so later replacements
        // keep it enabled.
        if (mFrontBitMap != null && mReverseBitMap != null) {
            mConfirmButton.setEnabled(true);
        }
    }

    /**
     * 提交身份证照片
     * 发起网络请求
     */
    public void submitIdCard() {

        // The loading dialog is shown only when the host is a BaseAsyncActivity; the response
        // handler dismisses it under the same check.
        if (getActivity() instanceof BaseAsyncActivity) {
            ((BaseAsyncActivity) getActivity()).showLoadingDialog();
        }

        // 两面都有，开始构建接口，准备调用提交接口
        if (mReverseBitMap == null || mFrontBitMap == null) {
            ToastUtils2.showToast(getString(R.string.pocket_upload_need_face_back_image));
            return;
        }

        // The request is built and started from this thread, and PNG compression of both full
        // bitmaps also runs here rather than on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OccupationSubmitRequest request = new OccupationSubmitRequest();
                request.setFrontImage(bitmapToBytes(mFrontBitMap));
                request.setBackImage(bitmapToBytes(mReverseBitMap));
                request.setResponseListener(new ResponseListener<IdentityCardPassResultModel>() {
                    @Override
                    public void onResponse(final IdentityCardPassResultModel error) {
                        // The response is posted to the main handler, so the dialog, toast and
                        // activity calls run on the UI thread; the loading dialog is dismissed
                        // before the attached check.
                        ToastUtils2.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() instanceof BaseAsyncActivity) {
                                    ((BaseAsyncActivity) getActivity()).dismissLoadingDialog();
                                }

                                if (error == null || !isAdded()) {
                                    return;
                                }
                                if (!ResponseUtils.isSuccess(error.getStatus())) {
                                    ToastUtils2.showToast(error.getMessage());
                                } else {
                                    // Status 3 is recorded in the shared IdentifyStatusManager
                                    // before the result screen is started with code 101 and this
                                    // activity is finished.
                                    IdentifyStatusManager.getInstance().setStatus(3);
                                    IdentifyResultActivity.startIdentifyResult(getActivity(), 101);
                                    getActivity().finish();

                                }
                            }
                        });

                    }
                }).build().start();

            }
        }).start();

    }

    private byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the bytes hold the sampled
        // bitmap exactly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * content URIs are resolved through the MediaStore DATA column, taking the first row; file
     * URIs have the scheme prefix removed; anything else yields an empty string.
     */
    private String getPathFromUri(Uri uri) {
        String filePath = "";
        if (uri.toString().contains("content://")) {
            String pro[] = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, pro, null, null, null);
            int columnIndex = cursor.getColumnIndex(pro[0]);
            // A cursor with no rows, or one without the DATA column, leaves the path empty.
            if (cursor.moveToFirst() && columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        } else if (uri.toString().contains("file://")) {
            filePath = uri.toString().replace("file://", "");
        }
        return filePath;
    }

    private Bitmap decodeSampledBitmap(String filePath) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: it fills outWidth and outHeight without allocating pixels.
        NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);

        final float width = options.outWidth;
        final float height = options.outHeight;

        final float referenceWidth = (height > width) ? height : width;
        // 按较长边约500像素计算采样率
        final float IMAGE_REQUIRE_SIZE = 500;

        // The sample size is the longer side divided by 500, truncated. A 4000x3000 photo gives 8,
        // a 900-pixel image gives 1, and anything under 500 gives 0, which is raised to 1 below so
        // the image is decoded at full size.
        int inSampleSize = (int) (referenceWidth / IMAGE_REQUIRE_SIZE);
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        // Turning the bounds flag off makes the second call decode pixels at the computed sample
        // size.
        options.inJustDecodeBounds = false;

        return NBSBitmapFactoryInstrumentation.decodeFile(filePath, options);
    }
}
