/*
 * Screen for composing and publishing a store tip: a cover picture, a title, start and end dates,
 * and a detail model edited in a separate activity. The listener classes UploadTipFragment$N read
 * and write this fragment's package-visible fields. onActivityResult receives the picked cover
 * (code 100) and the edited detail (code 101). The cover is uploaded as soon as it is picked, and
 * its URL is kept in uploadedPicUrl. Submit runs checkImagesAndSubmit, then optional compression
 * on a worker thread, one upload per detail image, and publishTip once every upload callback has
 * arrived.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;
import com.galvalio.o2o.business.ugc.mytip.model.TipsDetailModel;
import com.galvalio.o2o.business.ugc.mytip.model.UploadPicResponseModel;
import com.galvalio.o2o.business.ugc.mytip.request.PublishTipsRequestBuilder;
import com.galvalio.o2o.business.ugc.mytip.request.RemainingImageNumRequest;
import com.galvalio.o2o.business.ugc.mytip.view.MaxLengthEditText;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.picker.ImagePicker;
import com.mirero.image.picker.bean.ImageItem;
import com.mirero.image.picker.ui.ImageGridActivity;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 编辑线报Fragment
 */
@NBSInstrumented
public class UploadTipFragment extends AsyncLoadFragment {
    /**
     * Fields without private are read and written directly by the listener classes in this
     * package.
     */
    MaxLengthEditText titleEditText;
    private TextView startTimeText;
    private TextView endTimeText;
    private ImageView deleteButton;
    ImagePicker imagePicker;
    RelativeLayout submitButton;
    String storeId;
    private RelativeLayout detailContainer;
    private TextView detailText;
    private RelativeLayout startTimeContainer;
    private RelativeLayout endTimeContainer;
    
    private RelativeLayout noBackgroundContainer;
    String storeName;
    
    private GalvalioImageView backgroundImage;
    private String selectedImagePath;
    /**
     * Set by CoverUploadCallback on success and cleared to an empty string by the delete dialog;
     * the submit validator treats null and empty alike.
     */
    String uploadedPicUrl;
    /**
     * Non-null only while a pick dialog exists; dismissPickDialog resets it.
     */
    Dialog pickDialog;
    
    /**
     * Dates are held as year-month-day text with unpadded month and day, written by setDateText,
     * and stay null until chosen.
     */
    String startDate;
    String endDate;
    /**
     * Null until the detail activity returns a model; the submit validator ensures it is set
     * before checkImagesAndSubmit reads it.
     */
    TipsDetailModel tipsDetail;
    /**
     * Reset to true when a batch starts and set to false by any failed image upload in that batch.
     */
    private boolean uploadSucceeded;

    /**
     * Counts upload callbacks received in the current batch, successful or not.
     */
    private int uploadedCount = 0;
    /**
     * The Handler binds to the looper of the thread that constructs the fragment; CompressTask
     * posts to it so that uploading resumes on that thread.
     */
    private UploadHandler uploadHandler = new UploadHandler(this);

    private FrameLayout bgContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_upload_tip;
    }

    @Override
    protected void onStartLoading() {}
    
    @Override
    public boolean onBackPressed() {
        // The dialog's buttons go to BackConfirmListener, which finishes the activity on the right
        // button and otherwise only closes the dialog.
        final CommonTwoBtnDialog commonTwoBtnDialog = new CommonTwoBtnDialog();
        commonTwoBtnDialog.setCentered(true).setDescription("您的线报尚未发布，此时返回\n将丢失已编辑的内容。您真的要放弃吗？").setLeftText("我要继续").setRightText("确定返回").setListener(new BackConfirmListener(commonTwoBtnDialog));
        
        commonTwoBtnDialog.showD(getActivity().getSupportFragmentManager());
        
        // The superclass result is returned at once, without waiting for the user's choice in the
        // dialog.
        return super.onBackPressed();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        loadArguments();
        // bindViews must run before setListeners, which dereferences each bound view.
        bindViews();
        setListeners();
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            storeId = bundle.getString("storeId");
            storeName = bundle.getString("storeName");
        }
    }

    private void bindViews() {
        bgContainer = (FrameLayout) mContentView.findViewById(R.id.bg_container);
        // The picker is a shared instance, configured again by the pick handlers before each
        // launch.
        imagePicker = ImagePicker.getInstance();
        noBackgroundContainer = (RelativeLayout) mContentView.findViewById(R.id.my_tips_no_bg_view);
        backgroundImage = (GalvalioImageView) mContentView.findViewById(R.id.my_tips_bg);
        deleteButton = (ImageView) mContentView.findViewById(R.id.delete_bg_btn);
        startTimeContainer = (RelativeLayout) mContentView.findViewById(R.id.my_tips_time_start_container);
        endTimeContainer = (RelativeLayout) mContentView.findViewById(R.id.my_tips_time_end_container);
        startTimeText = (TextView) mContentView.findViewById(R.id.my_tips_start_time_tv);
        endTimeText = (TextView) mContentView.findViewById(R.id.my_tips_end_time_tv);
        detailContainer = (RelativeLayout) mContentView.findViewById(R.id.my_tips_detail_container);
        detailText = (TextView) mContentView.findViewById(R.id.my_tips_detail_tv);
        submitButton = (RelativeLayout) mContentView.findViewById(R.id.my_tips_submit_btn);
        titleEditText = (MaxLengthEditText) mContentView.findViewById(R.id.my_tips_title);
    }

    private void setListeners() {
        
        // Makes the cover container square, with the screen width on both sides, to match the
        // picker's square output.
        bgContainer.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenWidth(getActivity())));
        
        noBackgroundContainer.setOnClickListener(new UploadTipFragment$1(this));
        backgroundImage.setOnClickListener(new UploadTipFragment$5(this));
        startTimeContainer.setOnClickListener(new UploadTipFragment$6(this));
        endTimeContainer.setOnClickListener(new UploadTipFragment$7(this));
        detailContainer.setOnClickListener(new UploadTipFragment$8(this));
        deleteButton.setOnClickListener(new UploadTipFragment$9(this));
        submitButton.setOnClickListener(new UploadTipFragment$10(this));
    }

    /**
     * Submit is disabled until a callback re-enables it, so repeated taps cannot start a second
     * publish. With no detail images the tip is published at once. If any image's size is over 5 *
     * 1000 * 1000, the whole list goes through CompressTask first. Otherwise uploads start
     * directly.
     */
    final void checkImagesAndSubmit() {
        showLoadingView();
        submitButton.setEnabled(false);
        
        if (tipsDetail.getImgList() != null && tipsDetail.getImgList().size() != 0) {
            
            for (int i = 0; i < tipsDetail.getImgList().size(); i++) {
                if (tipsDetail.getImgList().get(i).size > 5 * 1000 * 1000) {
                    compressLargeImages();
                    return;
                }
            }
            uploadImages();
        } else {
            publishTip();
        }
    }

    private void compressLargeImages() {
        new Thread(new CompressTask()).start();
    }

    /**
     * Static with a weak reference so that a queued message does not keep the fragment alive;
     * message 0 signals that compression has finished.
     */
    private static class UploadHandler extends Handler {
        
        private final WeakReference<UploadTipFragment> fragmentRef;
        
        public UploadHandler(UploadTipFragment fragment) {
            fragmentRef = new WeakReference<UploadTipFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // get() is not null-checked, so this expects the fragment to still exist when the
                // message arrives.
                fragmentRef.get().dismissLoadingView();
                fragmentRef.get().uploadImages();
            }
        }
    }

    /**
     * Decodes the image downsampled toward 1280 by 1280, writes it as PNG into cache/compress
     * under a millisecond-timestamp name, and returns a new item with only its path set. It
     * returns null if decoding fails, the fragment has no context, or writing fails.
     */
    private ImageItemWithMd5 compressImage(ImageItemWithMd5 item) {
        BitmapFactory.Options factory = new BitmapFactory.Options();
        factory.inJustDecodeBounds = false;
        factory.inSampleSize = computeInSampleSize(item, 1280, 1280);
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeFile(item.path, factory);
        if (bmp == null) {
            return null;
        }

        Context context = getContext();
        if (context == null) {
            return null;
        }
        String cacheDirPath = context.getCacheDir() + "/compress/";
        File file = new File(cacheDirPath);
        if (!file.exists()) {
            file.mkdir();
        }
        String cacheFilePath = System.currentTimeMillis() + ".png";
        File outFile = new File(cacheDirPath + cacheFilePath);
        // Any existing file with the same name is removed before the new bitmap is written.
        if (outFile.exists()) {
            outFile.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(outFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            
            // Only the path is set on the new item; CompressTask swaps it into the list in place
            // of the original.
            ImageItemWithMd5 compressedItem = new ImageItemWithMd5();
            compressedItem.path = outFile.getAbsolutePath();
            return compressedItem;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a power of two. Example: a 3000-high, 4000-wide image against 1280 by 1280: 2 gives
     * 1500 by 2000, still too big, and 4 gives 750 by 1000, which fits. Then s = 3000*(4000/4)/4 =
     * 750000, which is not above n = 3276800, so 4 is returned. An image within the target on both
     * sides returns 1.
     */
    private int computeInSampleSize(ImageItem item, int dfWidth, int dfHeight) {
        
        int rawH = item.height;
        int rawW = item.width;
        int inSampleSize = 1;
        
        if (rawH > dfHeight || rawW > dfWidth) {
            // halve until both sides fit, then keep halving while the pixel count exceeds twice the target area
            inSampleSize = 2;
            while (rawH / inSampleSize > dfHeight || rawW / inSampleSize > dfWidth) {
                inSampleSize *= 2;
            }
            
            long s = rawH * (rawW / inSampleSize) / inSampleSize;
            
            long n = dfWidth * dfHeight * 2;
            
            while (s > n) {
                s /= 2;
                inSampleSize *= 2;
            }
            return inSampleSize;
        }
        return inSampleSize;
    }

    /**
     * The counter and flag are reset before the loop so each submit starts a fresh batch. One
     * request goes out per image without waiting, so callbacks can arrive in any order.
     */
    private void uploadImages() {
        uploadedCount = 0;
        uploadSucceeded = true;
        for (final ImageItemWithMd5 item : tipsDetail.getImgList()) {
            showLoadingView();
            RemainingImageNumRequest request = new RemainingImageNumRequest(item.path, storeId);
            WandaHttpResponseHandler wandaHttpResponseHandler = new WandaHttpResponseHandler(request, new ImageUploadCallback(item));
            WandaRestClient.execute(request);
        }
        
    }

    /**
     * Sends the publish request with the store, both dates, the detail model (whose image entries
     * now carry the pic values stored by ImageUploadCallback), the cover URL and the trimmed
     * title; UploadTipFragment$2 handles the reply.
     */
    private void publishTip() {
        PublishTipsRequestBuilder builder = new PublishTipsRequestBuilder();
        builder.setStoreId(storeId).setEndDate(endDate).setStartDate(startDate).setActivityDetail(tipsDetail)
                .setHeadImg(uploadedPicUrl).setTitle(titleEditText.getText().toString().trim())
                .setDataCallback(new UploadTipFragment$2(this)).build().execute();
    }
    
    /**
     * Does nothing when the field is null; otherwise it dismisses the dialog if showing and always
     * clears the field, so the next tap builds a new dialog.
     */
    final void dismissPickDialog() {
        if (null != pickDialog) {
            if (pickDialog.isShowing()) {
                pickDialog.dismiss();
            }
            pickDialog = null;
        }
    }

    final void setDateText(boolean isStart, int year, int month, int date) {
        if (isStart) {
            // Calendar months are zero-based, so one is added; no zero padding is applied, and
            // month index 0 becomes "1".
            startDate = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(date);
            startTimeText.setText(startDate);
        } else {
            endDate = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(date);
            endTimeText.setText(endDate);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cover result needs ImageGridActivity.RESULT_CODE_ITEMS together with code 100, and
        // only the first picked item is used. Any other result code with code 101 is treated as
        // the detail editor's reply.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (null != data && requestCode == 100) {
                ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_result_items");
                if (null != imageItems && !imageItems.isEmpty()) {
                    selectedImagePath = imageItems.get(0).path;
                    uploadCoverPic();
                }
            }
        } else if (null != data && requestCode == 101) {
            // data.getExtras() is assumed non-null for code 101; a null model still overwrites
            // tipsDetail with null but leaves the previous label.
            tipsDetail = (TipsDetailModel) data.getExtras().getSerializable("TipsDetail");
            if (null != tipsDetail) {
                detailText.setText("已编辑");
            }
        }
    }

    /**
     * The upload starts before the preview appears. The preview comes from the local file, so it
     * shows even if the upload later fails, in which case uploadedPicUrl keeps its previous value.
     */
    private void uploadCoverPic() {
        
        RemainingImageNumRequest request = new RemainingImageNumRequest(selectedImagePath, storeId);
        WandaHttpResponseHandler wandaHttpResponseHandler = new WandaHttpResponseHandler(request, new CoverUploadCallback());
        WandaRestClient.execute(request);
        
        backgroundImage.setImageURI(Uri.parse("file://" + selectedImagePath));
        backgroundImage.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the preview and the delete button; uploadedPicUrl is cleared by the caller,
     * UploadTipFragment$9$1.
     */
    final void clearImage() {
        backgroundImage.setImageURI("");
        backgroundImage.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
    }

    // Named, not anonymous: the names UploadTipFragment$N belong to the listener files.
    private class BackConfirmListener implements DialogClickListener {
        private final CommonTwoBtnDialog commonTwoBtnDialog;

        BackConfirmListener(CommonTwoBtnDialog commonTwoBtnDialog) {
            this.commonTwoBtnDialog = commonTwoBtnDialog;
        }

        @Override
        public void onDialogButtonClick(View v) {
            // The right button leaves the screen without closing the dialog first; any other
            // button id only closes it.
            switch(v.getId()) {
            case R.id.tv_right_common_dialog:
                getActivity().finish();
                break;
            default:
                if(commonTwoBtnDialog.isShowing()) {
                    commonTwoBtnDialog.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }

    /**
     * Runs on a worker thread started by compressLargeImages. Each oversized item is replaced in
     * place when compression succeeds and kept as it was otherwise.
     */
    private class CompressTask implements Runnable {
        @Override
        public void run() {
            for (int j = 0; j < tipsDetail.getImgList().size(); j++) {
                ImageItemWithMd5 item = tipsDetail.getImgList().get(j);
                if (tipsDetail.getImgList().get(j).size > 5 * 1000 * 1000) {
                    ImageItemWithMd5 compressedItem = compressImage(item);
                    if (compressedItem != null) {
                        tipsDetail.getImgList().set(j, compressedItem);
                    }
                }
            }
            // Sent even when some compressions failed, so those images are uploaded uncompressed.
            uploadHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Completion callback for one detail-image upload. Every callback shares uploadedCount and
     * uploadSucceeded, and only the one that brings the count up to the list size chooses between
     * the retry toast and publishTip.
     */
    private class ImageUploadCallback implements BasicResponse.APIFinishCallback {
        private final ImageItemWithMd5 item;

        ImageUploadCallback(ImageItemWithMd5 item) {
            this.item = item;
        }

        @Override
        public void OnRemoteApiFinish(BasicResponse response) {
            if (response.status == 0) {
                if (response instanceof UploadPicResponseModel) {
                    for (ImageItemWithMd5 image : tipsDetail.getImgList()) {
                        // The list entry is matched by equals against the item this callback was
                        // created for, and the returned pic is then stored through setMd5.
                        if (image.equals(item)) {
                            image.setMd5(((UploadPicResponseModel) response).getPic());
                            break;
                        }
                    }
                }
                uploadedCount ++;
                // Example: three images where the second fails. The flag turns false at that
                // callback, the count reaches 3 on whichever callback arrives last, and the user
                // gets the retry toast with submit re-enabled instead of a publish.
                if (uploadedCount == tipsDetail.getImgList().size()) {
                    dismissLoadingView();
                    if (!uploadSucceeded) {
                        ToastUtils2.show("图片上传失败  请重试");
                        submitButton.setEnabled(true);
                    } else {
                        publishTip();
                    }
                }
            } else {
                // A failure marks the batch before it is counted, so the last callback to arrive
                // sees the flag whatever the order.
                uploadSucceeded = false;
                uploadedCount ++;
                if (uploadedCount == tipsDetail.getImgList().size()) {
                    dismissLoadingView();
                    if (!uploadSucceeded) {
                        ToastUtils2.show("图片上传失败  请重试");
                        submitButton.setEnabled(true);
                    } else {
                        publishTip();
                    }
                }
            }
        }
    }

    private class CoverUploadCallback implements BasicResponse.APIFinishCallback {
        @Override
        public void OnRemoteApiFinish(BasicResponse response) {
            // Only a status 0 UploadPicResponseModel sets the URL. A failure toasts the server
            // message if there is one, or else a generic retry text, and leaves uploadedPicUrl
            // unchanged.
            if (response.status == 0 && response instanceof UploadPicResponseModel) {
                uploadedPicUrl = ((UploadPicResponseModel) response).getPic();
            } else if (null != response && !TextUtils.isEmpty(response.msg)) {
                ToastUtils2.show(response.msg);
            } else {
                ToastUtils2.show("上传失败，请稍后重试");
            }
        }
    }
}
