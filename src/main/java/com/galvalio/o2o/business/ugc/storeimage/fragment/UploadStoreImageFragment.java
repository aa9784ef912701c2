/*
 * Lets a user pick up to min(maxImageCount, 9) photos for a store and publish them. On inflate it
 * asks the server how many images are still allowed, then wires the adapter listener ($2) and the
 * submit listener ($3). Picker results come back through onActivityResult into imageItems, which
 * the adapter, the count labels, compression and upload all share. On submit, large images may be
 * compressed on a worker thread that signals FragmentHandler with message 0. Each image is then
 * uploaded with its own request, and replies are counted; once every one succeeds, a single
 * publish request is sent and its reply goes to $6.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;
import com.galvalio.o2o.business.ugc.mytip.model.UploadPicResponseModel;
import com.galvalio.o2o.business.ugc.mytip.request.RemainingImageNumRequest;
import com.galvalio.o2o.business.ugc.mytip.view.NoScrollGridView;
import com.galvalio.o2o.business.ugc.storeimage.adapter.StoreImageAdapter;
import com.galvalio.o2o.business.ugc.storeimage.request.UploadStoreImageRequestBuilder;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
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
import java.util.List;

/**
 * 店铺晒图_上传图片fragment
 */
@NBSInstrumented
public class UploadStoreImageFragment extends AsyncLoadFragment {

    /**
     * Holds the fragment only through a weak reference, so a pending message does not by itself
     * keep the fragment reachable. The no-argument Handler constructor binds it to the Looper of
     * the thread that builds the fragment, so the UI calls in handleMessage run there and not on
     * the compression thread.
     */
    private static class FragmentHandler extends Handler {

        // 弱引用
        private final WeakReference<UploadStoreImageFragment> fragmentRef;

        public FragmentHandler(UploadStoreImageFragment fragment) {
            fragmentRef = new WeakReference<UploadStoreImageFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what == 0, sent by compressOversizedImages when it finishes, is handled; other
            // codes are ignored.
            if (msg.what == 0) {// 图片压缩完成通知
                // 压缩完成关闭弹窗
                fragmentRef.get().dismissLoadingView();
                // 开始上传
                fragmentRef.get().uploadImages();
            }
        }
    }

    /** 门店id */
    private String storeId;

    /** 门店名称 */
    private String storeName;

    /** 门店照片的列表 */
    private NoScrollGridView gridView;

    /** 图片adapter */
    private StoreImageAdapter      imageAdapter;

    /**
     * Left empty; the first load starts in onInflated.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_upload_store_image;
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        // readArguments must run first because storeId goes into the request below. initViews must
        // run before the reply because setupAdapter uses gridView and submitText.
        readArguments();
        initViews();
        ((BaseAsyncActivity) getActivity()).setCancelable(false);
        showLoadingView();
        RemainingImageNumRequest request = new RemainingImageNumRequest("", storeId);
        new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {

            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // Only a status of 0 with an UploadPicResponseModel reply sets the allowed count
                // and wires the adapter and submit button. Every other outcome shows a toast and
                // finishes the activity.
                if (response.status == 0) {
                    dismissLoadingView();
                    if (response instanceof UploadPicResponseModel) {
                        // The server count replaces the default 9 for later limits, which are
                        // still capped at 9.
                        maxImageCount = ((UploadPicResponseModel) response).getNum();
                        setupAdapter();
                    } else {
                        ToastUtils2.showToast("获取剩余图片数量失败");
                        getActivity().finish();
                    }
                } else {
                    dismissLoadingView();
                    ToastUtils2.showToast("获取剩余图片数量失败");
                    getActivity().finish();
                }
            }
        });
        WandaRestClient.execute(request);
    }

    private void setupAdapter() {
        // The adapter gets the same imageItems list object, along with the $2 listener that opens
        // the pick dialog.
        imageAdapter = new StoreImageAdapter(getActivity(), imageItems, new UploadStoreImageFragment$2(this));
        gridView.setAdapter(imageAdapter);
        // The submit listener is attached only after the allowed count is known.
        submitText.setOnClickListener(new UploadStoreImageFragment$3(this));
    }

    /**
     * Null whenever no pick dialog exists. It is package-private so the $2 classes can build, show
     * and clear it.
     */
    Dialog pickDialog;

    /**
     * Can be called at any time: it dismisses only a showing dialog and always drops the
     * reference, which lets $2 build a new dialog next time.
     */
    final void dismissPickDialog() {
        if (pickDialog != null) {
            if (pickDialog.isShowing()) {
                pickDialog.dismiss();
            }
            pickDialog = null;
        }
    }

    TextView submitText;

    /**
     * Shared by the adapter, the picker launches, the compression thread and the upload callbacks.
     * $2 can replace the object itself when it receives change code 0.
     */
    List<ImageItemWithMd5> imageItems = new ArrayList<ImageItemWithMd5>();

    /**
     * initViews assigns the picker again before configuring it.
     */
    ImagePicker imagePicker = ImagePicker.getInstance();

    private TextView imageNumText;

    /** 压缩大于5M的图片 */
    final void compressOversizedImages() {
        // Runs on a new thread. Each item whose size is above 5,000,000 is replaced in place by
        // compressImage's result when that result is not null, so an item whose write failed stays
        // as it was. Message 0 is always sent at the end, even when nothing was replaced, so the
        // upload always follows.
        new Thread(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < imageItems.size(); i++) {
                    ImageItemWithMd5 imageItem = imageItems.get(i);
                    if (imageItems.get(i).size > 5000000) {
                        ImageItemWithMd5 compressedItem = compressImage(imageItem);
                        if (compressedItem != null) {
                            imageItems.set(i, compressedItem);
                        }
                    }
                }
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * Decodes the file at a power-of-two sample size aimed at 1280×1280 and writes it as a PNG to
     * cache/compress/<millis>.png. It returns a new item with only its path set. If decoding fails
     * or the fragment has no context, it returns the original item. It returns null if writing
     * throws.
     */
    private ImageItemWithMd5 compressImage(ImageItemWithMd5 image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds false, the bitmap is fully decoded. The sample size comes from
        // the item's stored width and height, not from a bounds pass.
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(image, 1280, 1280);
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(image.path, options);
        if (bitmap == null) {
            return image;
        }
        if (getContext() == null) {
            return image;
        }
        // The compress directory is created on first use; mkdir makes only that last level inside
        // the cache directory.
        String dirStr = getContext().getCacheDir() + "/compress/";
        File dir = new File(dirStr);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name comes from the current time in milliseconds, and any file already at that
        // path is deleted first.
        String savePath = System.currentTimeMillis() + ".png";
        File file = new File(dirStr + savePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect; the size drops only
            // through sampling.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileStream);
            fileStream.flush();
            fileStream.close();
            image = new ImageItemWithMd5();
            image.path = file.getAbsolutePath();
            return image;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** 计算图片的缩放值 */
    private int calculateSampleSize(ImageItem image, int reqWidth, int reqHeight) {
        final int height = image.height;
        final int width = image.width;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            inSampleSize = 2;
            while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
            // 确保压缩之后的图片大小
            long totalPixels = height * (width / inSampleSize) / inSampleSize;
            final long totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels > totalReqPixelsCap) {
                totalPixels /= 2;
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /** 图片上传次数总和 */
    private int  uploadedCount = 0;

    /** 上传是否全部成功 */
    private boolean allUploadSucceeded;

    /**
     * Holds the message of the most recent failed reply and is shown in the final toast when not
     * empty.
     */
    private String errorMessage;

    /** 图片上传 */
    final void uploadImages() {
        uploadedCount = 0;
        allUploadSucceeded = true;
        for (final ImageItem imageItem : imageItems) {
            // Shown for each request but dismissed only once, when the last reply arrives.
            showLoadingView();
            RemainingImageNumRequest request = new RemainingImageNumRequest(imageItem.path, storeId);
            new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {

                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (response.status == 0) {
                        if (response instanceof UploadPicResponseModel) {
                            for (ImageItemWithMd5 image : imageItems) {
                                // The first entry equal to the uploaded item receives the returned
                                // pic value as its md5, which the publish request later sends.
                                if (image.equals(imageItem)) {
                                    image.setMd5(((UploadPicResponseModel) response).getPic());
                                    break;
                                }
                            }
                        }
                        uploadedCount++;
                        if (uploadedCount == imageItems.size()) {
                            dismissLoadingView();
                            if (!allUploadSucceeded) {
                                ToastUtils2.showToast("图片上传失败  请重试");
                                submitText.setEnabled(true);
                            } else {
                                // 开始发布
                                submitStoreImages();
                            }
                        }
                    } else {
                        // A failure still counts toward the total, so the round ends after the
                        // last reply even if some failed.
                        allUploadSucceeded = false;
                        uploadedCount += 1;
                        errorMessage = response.msg;
                        if (uploadedCount == imageItems.size()) {
                            dismissLoadingView();
                            if (!allUploadSucceeded) {
                                // The server's message is preferred; the generic retry text
                                // appears only when it is empty.
                                ToastUtils2.showToast(TextUtils.isEmpty(errorMessage) ? ("图片上传失败  请重试") : (errorMessage));
                                submitText.setEnabled(true);
                            } else {
                                // 开始发布
                                submitStoreImages();
                            }
                        }
                    }
                }
            });
            WandaRestClient.execute(request);
        }
    }

    /**
     * Default used until the server count arrives. Every limit and label caps it at 9.
     */
    int maxImageCount = 9;

    /**
     * mContentView must already be inflated. The picker starts in multi-select mode with the
     * camera on, although both dialog launches turn the camera off.
     */
    private void initViews() {
        gridView = (NoScrollGridView) mContentView.findViewById(R.id.choosen_image);
        submitText = (TextView) mContentView.findViewById(R.id.upload_store_image_submit_text);
        imageNumText = (TextView) mContentView.findViewById(R.id.image_num_tv);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(maxImageCount > 9 ? 9 : maxImageCount);
        updateCountText();
    }

    /**
     * Without arguments, storeId and storeName stay null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            storeId = args.getString("storeId");
            storeName = args.getString("storeName");
        }
    }

    /**
     * Only ImageGridActivity.RESULT_CODE_ITEMS is handled. Code 110 (gallery) replaces the list,
     * and an empty or missing result clears everything. Code 111 (camera) appends, and an empty
     * result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 110) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    handleSelectedImages(images, false);
                } else {
                    handleSelectedImages(null, false);
                }
            } else if (data != null && requestCode == 111) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    handleSelectedImages(images, true);
                }
            }
        }
    }

    /**
     * A null list clears imageItems, the adapter's items and the picker's selection. Otherwise
     * append=false replaces and append=true extends the list, and then the counts and the adapter
     * are refreshed.
     */
    private void handleSelectedImages(ArrayList<ImageItem> images, boolean append) {
        if (images == null) {
            imageItems.clear();
            updateCountText();
            imageAdapter.setItems(null);
            imagePicker.clearSelectedImages();
        } else {
            if (!append) {
                imageItems.clear();
                imageItems.addAll(convertToItems(images));
            } else {
                imageItems.addAll(convertToItems(images));
            }
            updateCountText();
            imageAdapter.setItems(imageItems);
        }
    }

    /**
     * Sends one request with the store id and the whole list, including any md5 values set during
     * upload. $6 handles the reply.
     */
    private void submitStoreImages() {
        new UploadStoreImageRequestBuilder().setStoreId(storeId).setImages(imageItems)
                .setDataCallback(new UploadStoreImageFragment$6(this)).build().start();
    }

    /**
     * Builds one ImageItemWithMd5 for each picked item, keeping the input order. When the lookup
     * over imageItems reports a match, the existing entry is reused with its md5; otherwise the
     * item is wrapped in a new ImageItemWithMd5(item).
     */
    public List<ImageItemWithMd5> convertToItems(List<ImageItem> items) {
        List<ImageItemWithMd5> imageItemWithMd5s = new ArrayList<ImageItemWithMd5>();
        for (ImageItem item : items) {
            ImageItemWithMd5 result = new ImageItemWithMd5();
            boolean isFound = false;
            for (ImageItemWithMd5 image : imageItems) {
                if (image.path.equals(items)) {
                    isFound = true;
                    result = image;
                    break;
                }
            }
            if (isFound) {
                imageItemWithMd5s.add(result);
            } else {
                imageItemWithMd5s.add(new ImageItemWithMd5(item));
            }
        }
        return imageItemWithMd5s;
    }

    /**
     * With no images it finishes right away. Otherwise it asks for confirmation: the right button
     * finishes the activity and the left one closes the dialog. Both branches return the
     * superclass result.
     */
    @Override
    public boolean onBackPressed() {
        if (imageItems == null || imageItems.size() == 0) {
            getActivity().finish();
            return super.onBackPressed();
        } else {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setCentered(true).setDescription("您的内容尚未保存，真的要返回吗？").setLeftText("我要继续").setRightText("确定返回")
            .setListener(new DialogClickListener() {

                @Override
                public void onDialogButtonClick(View v) {
                    if (v.getId() == R.id.tv_right_common_dialog) {
                        getActivity().finish();
                    } else if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }

                }
            });
            dialog.showD(getActivity().getSupportFragmentManager());
            return super.onBackPressed();
        }
    }

    /**
     * Needs a context and both TextViews in place. When empty, the button reads "上传（0张）", is
     * disabled, and the label shows the cap. Otherwise the button shows the count and the label
     * shows the remaining number, cap minus size: with a cap of 9 and 3 items, 6 remain.
     */
    final void updateCountText() {
        if (imageItems == null || imageItems.isEmpty()) {
            submitText.setText("上传（0张）");
            submitText.setEnabled(false);
            imageNumText.setText(String.format(getContext().getResources().getString(R.string.my_tips_image_max), maxImageCount <= 9 ?
                    maxImageCount : 9));
        } else {
            submitText.setText(String.format(getContext().getResources().getString(R.string.upload_store_image_num_left), imageItems.size()));
            submitText.setEnabled(true);
            imageNumText.setText(String.format(getContext().getResources().getString(R.string.my_tips_image_num_left), (maxImageCount <=
                    9 ? maxImageCount : 9) - imageItems.size()));
        }
    }

    /**
     * Created as the fragment is constructed, so it is bound to the constructing thread's Looper.
     */
    private FragmentHandler handler = new FragmentHandler(this);

}
