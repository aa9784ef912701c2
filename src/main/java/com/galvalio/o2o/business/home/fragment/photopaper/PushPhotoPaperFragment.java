/*
 * Lets the user write a comment on an article with text, up to nine picked or photographed images
 * and an optional location, then publishes it and opens the poster screen. Images start uploading
 * as soon as they are picked. Any image over the size threshold is first recompressed on a
 * background thread, and a Handler message then starts the uploads on the thread the fragment was
 * built on. Tapping send sets sendAfterUpload and calls submitPost. If uploads are still running,
 * the last successful upload callback calls submitPost again to post the comment. The image lists,
 * the upload counters and requestModel are shared by all of these paths.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.photopaper.CreatePosterActivity;
import com.galvalio.o2o.business.home.activity.photopaper.LocationListActivity;
import com.galvalio.o2o.business.home.activity.photopaper.PushPhotoPaperActivity;
import com.galvalio.o2o.business.home.adapter.list.SelectImageAdapter;
import com.galvalio.o2o.business.home.model.PhotoPaperRequestModel;
import com.galvalio.o2o.business.home.model.SelectImageModel;
import com.galvalio.o2o.business.home.model.UploadPhotoPaperResponseModel;
import com.galvalio.o2o.business.home.model.UploadPhotoResponseModel;
import com.galvalio.o2o.business.home.request.CreatePosterRequest;
import com.galvalio.o2o.business.home.request.PhotoPaperCommentRequest;
import com.galvalio.o2o.business.home.request.UploadPhotoRequest;
import com.galvalio.o2o.business.home.utils.HomeSelectionTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.KeyboardUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.picker.ImagePicker;
import com.mirero.image.picker.bean.ImageItem;
import com.mirero.image.picker.ui.ImageGridActivity;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Hosts the composer screen. It sends a button that belongs to the host activity's title bar and
 * reads a static publish listener on that activity.
 */
@NBSInstrumented
public class PushPhotoPaperFragment extends AsyncLoadFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_push_photo_paper;
    }

    private GridView imageGrid;
    private RelativeLayout addressLayout;
    private TextView addressText;

    TextView sendButton;
    private TextView charNumText;
    EditText contentEditText;

    /**
     * Draws selectedImages in the grid and reports both removals and taps on the add cell back to
     * this fragment.
     */
    private SelectImageAdapter imageAdapter;

    /**
     * This is a shared picker instance, so openImagePicker clears its selection each time before
     * loading this fragment's own selection into it.
     */
    private ImagePicker imagePicker = ImagePicker.getInstance();
    private int maxImageCount = 9;
    /**
     * successCount is incremented for each image whose name was stored, but nothing in this class
     * reads it.
     */
    private int successCount = 0;
    /**
     * This counts upload responses that succeeded with the expected model type. submitPost only
     * sends the comment once it reaches uploadImages.size().
     */
    private int finishedCount = 0;
    /**
     * When set, the next submitPost re-uploads every image instead of sending the comment.
     */
    private boolean uploadFailed = false;
    private List<SelectImageModel> selectedImages = new ArrayList<>();
    /**
     * After the first pick this points to the same list object as selectedImages, so replacements
     * made during compression are what get uploaded.
     */
    private List<SelectImageModel> uploadImages = new ArrayList<>();
    /**
     * Accumulates the article id, text, address, location and image names that
     * PhotoPaperCommentRequest sends.
     */
    PhotoPaperRequestModel requestModel;
    private String topicTag;
    private String articleTitle;

    /**
     * True only after the user taps send. It tells a finishing upload batch to go on and post the
     * comment.
     */
    boolean sendAfterUpload = false;


    /**
     * Runs uploadImages on its looper when compressLargeImages posts message 0. The weak reference
     * means a queued message does not keep a closed fragment alive, and it is skipped once the
     * fragment is collected.
     */
    private static class FragmentHandler extends Handler {

        private final WeakReference<PushPhotoPaperFragment> mFragmentRef;

        public FragmentHandler(PushPhotoPaperFragment fragment) {
            this.mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0 && mFragmentRef.get() != null) {
                mFragmentRef.get().uploadImages();
            }

        }
    }

    /**
     * Created during field initialisation, so it binds to the looper of the thread that constructs
     * the fragment.
     */
    private FragmentHandler handler = new FragmentHandler(this);


    String address;
    String location;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The article id, title and topic tag come from the fragment arguments. Without arguments
        // the model stays empty apart from what the user enters.
        requestModel = new PhotoPaperRequestModel();
        Bundle args = getArguments();
        if (args != null) {
            requestModel.articleId = args.getString("articleId");
            articleTitle = args.getString("arti_title");
            topicTag = args.getString("topic_tag");
        }
    }

    @Override
    protected void onInflated(View contentView, final Bundle savedInstanceState) {

        // Order matters here. The listeners need the views found first, and resetContent's setText
        // must run after the text watcher is attached so the tag text reaches
        // requestModel.content.
        initViews();
        initListeners();
        resetContent();

    }

    private void initViews() {

        contentEditText = (EditText) mContentView.findViewById(R.id.et_push_paper);
        charNumText = (TextView) mContentView.findViewById(R.id.tv_char_num);

        imageGrid = (GridView) mContentView.findViewById(R.id.choosen_image);
        addressLayout = (RelativeLayout) mContentView.findViewById(R.id.add_address);
        addressText = (TextView) mContentView.findViewById(R.id.tv_user_address);

        //初始化图片选择适配器
        imageAdapter = new SelectImageAdapter(getContext(), selectedImages, new SelectImageAdapter.OnImageChangeListener() {
            @Override
            public void onImagesChanged(List<SelectImageModel> list, int event) {
                // Event 0 means the list changed, for example an image was removed. Any other
                // event is a tap asking to add images.
                if (event == 0) {
                    //只有图片也允许发布
                    setSendEnabled(!CollectionUtils.isEmpty(selectedImages));
                } else {
                    openImagePicker();
                }
            }
        });
        imageGrid.setAdapter(imageAdapter);
    }

    @Override
    protected void onStartLoading() {

    }

    private void initListeners() {

        // The send button only exists when the host is PushPhotoPaperActivity. Otherwise
        // sendButton stays null, setSendEnabled does nothing and no send path is wired.
        if(getActivity() != null && getActivity() instanceof PushPhotoPaperActivity) {

            sendButton =  (TextView)((PushPhotoPaperActivity)getActivity()).getRightView()
                    .findViewById(R.id.btn_send_view);
            sendButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    KeyboardUtils.hideSoftInput(getContext(), contentEditText);

                    // The selected state acts as the enabled flag. A tap while unselected still
                    // arrives here and only shows the length hint.
                    if (sendButton.isSelected()) {

                        //采集追加评论点击发布
                        HomeSelectionTrackUtils.trackCommentRelease(requestModel.articleId, requestModel.arti_type, requestModel.arti_category);

                        // The button is deselected first so a second tap during the send only
                        // shows the hint. Every failure path selects it again.
                        setSendEnabled(false);
                        //开始上报评论
                        sendAfterUpload = true;
                        submitPost();

                    } else {
                        ToastUtils2.show(getResources().getString(R.string.segment_char_num_toast));
                    }
                }
            });
        }

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Only non-space characters count toward the limits. For example, "a b c"
                    // counts as 3.
                    int length = editable.toString().replace(" ", "").length();

                    //防止直接粘贴了特别长的文字进来
                    if (length > 1000) {
                        // This cuts the surplus off the end of the raw text. With 1010 non-space
                        // characters, the last 10 characters are deleted. The delete fires this
                        // watcher again, and the re-run then sees 1000 or fewer and leaves the
                        // text alone. If spaces fall inside the cut, the count can stay above
                        // 1000, so the re-run cuts again.
                        editable.delete(editable.length() - (length - 1000), editable.length());
                    }

                    // Text needs at least 15 non-space characters unless an image is selected. For
                    // example, 14 letters alone keep the button unselected.
                    setSendEnabled(!CollectionUtils.isEmpty(selectedImages) || length > 14);

                    // This is the number of characters left, floored at 0, for the counter label.
                    int num = 1000 - length;
                    if (num < 0) {
                        num = 0;
                    }
                    charNumText.setText(getString(R.string.segment_words_limit_placeholder, num + ""));


                    // The full text is stored, spaces included, even though spaces are ignored
                    // when counting.
                    requestModel.content = editable.toString();
                } else {
                    requestModel.content = null;
                    setSendEnabled(!CollectionUtils.isEmpty(selectedImages));
                }


            }
        });

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 114 is matched in onActivityResult. The current address and
                // location are passed in so the list can show the existing choice.
                LocationListActivity.startForResult(PushPhotoPaperFragment.this, address, location, 114);

            }
        });

    }

    private void resetContent() {
        //清空上次选中的图片
        selectedImages.clear();
        uploadImages.clear();

        sendAfterUpload = false;

        if (!TextUtils.isEmpty(topicTag)) {
            // The bracket tag is turned into a hashtag. For example, "<travel>" becomes "#travel#
            // " with a trailing space, and the cursor is placed after it.
            topicTag = topicTag.replace("<", "#");
            topicTag = topicTag.replace(">", "# ");
            contentEditText.setText(topicTag);
            contentEditText.setSelection(topicTag.length());
        }


    }

    private void openImagePicker() {
        imagePicker.clearSelectedImages();

        // The limit is capped at 9. The current selection is preloaded so the picker opens with it
        // checked, and a RESULT_CODE_ITEMS result is accepted for request 110.
        imagePicker.setSelectLimit(maxImageCount > 9 ? 9 : maxImageCount);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);


        for (int i = 0; i < selectedImages.size(); i++) {
            imagePicker.addSelectedImageItem(i, selectedImages.get(i), true);
        }

        // The current selection is also sent as an intent extra alongside the picker's preloaded
        // state.
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedImages", (Serializable) selectedImages);
        intent.putExtras(bundle);
        startActivityForResult(intent, 110);
    }

    /**
     * 设置发送按钮的可用状态
     *
     * @param enabled
     */
    private void setSendEnabled(boolean enabled) {
        // The button is null when the host is not PushPhotoPaperActivity, or before initListeners
        // has run.
        if (sendButton != null) {
            if (sendButton != null) {
                sendButton.setSelected(enabled);
            }
        }
    }

    final void submitPost() {
        // With no network the button is selected again so the user can retry, and nothing else is
        // attempted.
        if (!NetworkUtils.isNetworkAvailable()) {
            setSendEnabled(true);
            ToastUtils2.show(getResources().getString(R.string.segment_net_error));
        } else {

            showLoadingView(getResources().getString(R.string.segment_sending_toast));

            // After a failed upload, a new send re-uploads every image. The upload callback then
            // calls submitPost again once all of them succeed.
            if (uploadFailed) {
                uploadImages();
            } else if (finishedCount >= uploadImages.size()) {

                //设置图片字段
                setImageFields(uploadImages);

                //开始上报评论
                PhotoPaperCommentRequest photoPaperCommentRequest = new PhotoPaperCommentRequest();
                photoPaperCommentRequest.setRequest(requestModel);
                photoPaperCommentRequest.setDataCallback(new DataCallback<UploadPhotoPaperResponseModel>() {
                    @Override
                    public void onDataCallback(UploadPhotoPaperResponseModel responseModel) {
                        handleResult(responseModel);
                    }

                    public void handleResult(UploadPhotoPaperResponseModel responseModel) {
                        onPublishResult(responseModel);
                    }
                });
                // The response arrives through onPublishResult.
                photoPaperCommentRequest.build().start();
            }
        }
    }

    private void setImageFields(List<SelectImageModel> uploadImages) {
        if (!CollectionUtils.isEmpty(uploadImages)) {
            String imgNames = "";
            for (SelectImageModel image : uploadImages) {
                // Builds a comma-joined list of uploaded image names in selection order, such as
                // "m1,m2,m3". An empty list leaves img and firstMD5 as they were.
                imgNames = TextUtils.isEmpty(imgNames) ? image.getImgMd5() : imgNames + "," + image.getImgMd5();
            }
            requestModel.img = imgNames;

            // The first image's name is passed on to the poster screen.
            requestModel.firstMD5 = uploadImages.get(0).getImgMd5();
        }

    }

    /**
     * 处理发布结果
     *
     * @param model
     */
    private void onPublishResult(UploadPhotoPaperResponseModel model) {

        dismissLoadingView();

        // A null model is treated as a network error, and the user can send again.
        if (model == null) {
            setSendEnabled(true);
            ToastUtils2.show(getResources().getString(R.string.segment_net_error));
        } else if (model != null && model.getStatus() == 200) {
            String commentId = "";
            boolean hasCoupon = false;
            if (model.getData() != null) {
                hasCoupon = model.getData().isDisplay();
                commentId = model.getData().getCommentId();
            }

            // The static listener is called once and then cleared, so a later publish does not
            // notify the same listener again.
            if (null != PushPhotoPaperActivity.publishListener) {
                PushPhotoPaperActivity.publishListener.onPublishSuccess();
                PushPhotoPaperActivity.publishListener = null;
            }

            ToastUtils2.show(getResources().getString(R.string.segment_send_sucess_toast));


            //发布成功生成上报分享图片数据
            notifyPublished(commentId);

            //跳转到生成页面
            CreatePosterActivity.launch(getContext(), hasCoupon, commentId, articleTitle, requestModel.content, requestModel.firstMD5);
            getActivity().finish();
        } else {
            // Any status other than 200 keeps the screen open and shows the server's message.
            setSendEnabled(true);
            String msg = model.getMessage();
            ToastUtils2.show(msg);
        }


    }

    /**
     * 评论发布成功后，通知服务器生成分享图片数据
     *
     * @param headCommentId
     */
    private void notifyPublished(String headCommentId) {
        CreatePosterRequest posterRequest = new CreatePosterRequest();
        posterRequest.setRecommentId(headCommentId);
        posterRequest.build().start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results for request 110 that carry data are handled. A cancelled pick leaves
        // the current selection unchanged.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS && data != null && requestCode == 110) {
            //判断有没有图片大小超过5M
            onImagesPicked((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"), data.getBooleanExtra("KEY_BACK_FROM_TAKE", false));

        }

        // Location results are passed on whatever the result code, and onLocationResult ignores
        // null data.
        if (requestCode == 114) {
            onLocationResult(data);
        }

    }

    private void onImagesPicked(ArrayList<ImageItem> images, boolean isFromTakePhoto) {
        updateSelectedImages(images, isFromTakePhoto);

        // Uploading starts right away, before the user taps send.
        checkImageSizes();
    }

    /**
     * 选择地址回调
     *
     * @param data
     */
    private void onLocationResult(Intent data) {


        if (data != null) {
            address = data.getStringExtra("address");
            location = data.getStringExtra("address");

            // An empty address puts the default "所在位置" label back.
            if (TextUtils.isEmpty(address)) {
                addressText.setText("所在位置");
            } else {
                addressText.setText(address);

            }

            // Both request fields are overwritten on every non-null result, including with null.
            requestModel.address = address;
            requestModel.location = location;
        }


    }

    private void checkImageSizes() {
        //先检查图片大小，超过5M先压缩
        if (!CollectionUtils.isEmpty(uploadImages)) {
            boolean needCompress = false;

            for (int i = 0; i < uploadImages.size(); i++) {
                // A single image over 5 * 1000 * 1000 is enough to send the whole batch through
                // compression. Only the oversized ones are replaced there.
                if (uploadImages.get(i).size > 5 * 1000 * 1000) {
                    needCompress = true;
                    break;
                }
            }

            if (needCompress) {
                compressLargeImages();
            } else {
                uploadImages();
            }
        }


    }

    private void uploadImages() {
        // The counters are reset so each upload batch is counted from scratch. Responses from an
        // earlier batch still in flight would also be added to these counts.
        successCount = 0;
        finishedCount = 0;
        uploadFailed = false;
        // One request is sent for each image, in parallel. The callbacks may arrive in any order.
        for (final SelectImageModel image : uploadImages) {
            UploadPhotoRequest uploadPhotoRequest = new UploadPhotoRequest();
            uploadPhotoRequest.setImagePath(image.path);

            new WandaHttpResponseHandler(uploadPhotoRequest,
                    new BasicResponse.APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(BasicResponse response) {
                            if (response.status == 0) {
                                if (response instanceof UploadPhotoResponseModel) {

                                    // The name the server gives is stored on the matching list
                                    // entry, found by equals. setImageFields later reads it as the
                                    // image's name.
                                    for (SelectImageModel selectedImage : uploadImages) {
                                        if (selectedImage.equals(image)) {
                                            selectedImage.setImgMd5(((UploadPhotoResponseModel) response).name);
                                            successCount++;
                                            break;
                                        }
                                    }

                                    finishedCount++;

                                    // The comment is only sent if the user has already tapped
                                    // send. Otherwise the names wait until submitPost is called.
                                    if (finishedCount >= uploadImages.size()) {
                                        if (sendAfterUpload) {
                                            submitPost();
                                        }

                                    }
                                }
                            } else {
                                // A failure is not added to finishedCount, so the batch never
                                // completes. The next send starts a fresh upload of every image
                                // because of this flag.
                                uploadFailed = true;
                                dismissLoadingView();
                                setSendEnabled(true);
                                ToastUtils2.show(getResources().getString(R.string.segment_net_error));
                            }
                        }
                    });
            WandaRestClient.execute(uploadPhotoRequest);
        }

    }


    /**
     * 更新选择图片回调
     *
     * @param images
     */
    private void updateSelectedImages(ArrayList<ImageItem> images, boolean isFromTakePhoto) {
        // A null list clears the selection, both in this fragment and in the shared picker.
        if (images == null) {
            selectedImages.clear();
            uploadImages.clear();
            imageAdapter.setImages(selectedImages);
            imagePicker.clearSelectedImages();
        } else {

            // Picking images always makes the post sendable, even without text.
            setSendEnabled(true);

            // A photo taken with the camera is added to the current selection. A gallery result
            // replaces the selection.
            if (!isFromTakePhoto) {
                selectedImages.clear();
            }

            selectedImages.addAll(toSelectModels(images));

            // From here on both fields refer to the same list.
            uploadImages = selectedImages;

            imageAdapter.setImages(selectedImages);
        }
    }

    public List<SelectImageModel> toSelectModels(List<ImageItem> items) {
        List<SelectImageModel> models = new ArrayList<>();
        for (ImageItem item : items) {
            SelectImageModel model = new SelectImageModel(item);
            boolean isContained = false;
            for (SelectImageModel cachedModel : selectedImages) {
                // An image already selected is kept as the same instance, so fields set on it,
                // such as its uploaded name, carry over. For example, re-picking A and adding B
                // gives [old A, new B].
                if (cachedModel.path.equals(model.path)) {
                    model = cachedModel;
                    isContained = true;
                    break;
                }
            }
            if (isContained) {

                models.add(model);
            } else {
                models.add(new SelectImageModel(item));
            }
        }

        return models;
    }


    @Override
    public boolean onBackPressed() {
        KeyboardUtils.hideSoftInput(getContext(), contentEditText);

        // The screen closes without asking only when there are no images, no non-blank text and no
        // address.
        if (CollectionUtils.isEmpty(selectedImages) &&
                contentEditText.getText().toString().trim().length() == 0 &&
                TextUtils.isEmpty(address)) {
            //采集追加评论返回
            HomeSelectionTrackUtils.trackCommentBack(requestModel.articleId, requestModel.arti_type, requestModel.arti_category);

            getActivity().finish();
            // false is returned after finish, so the base class's back handling is skipped.
            return false;
        } else {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setCentered(true)
                    .setDescription("马上就要发布成功了，您确定要取消吗？")
                    .setLeftText("取消发布")
                    .setRightText("点错了")
                    .setListener(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View view) {
                            // The right button ("点错了") just closes the dialog and keeps editing.
                            // The other button counts as giving up and closes the screen.
                            if (view.getId() == R.id.tv_right_common_dialog) {
                                if (dialog.isShowing()) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            } else {
                                //采集追加评论取消发布弹窗取消发布
                                HomeSelectionTrackUtils.trackCommentBack(requestModel.articleId, requestModel.arti_type, requestModel.arti_category);
                                getActivity().finish();
                            }
                        }
                    });
            dialog.showD(getActivity().getSupportFragmentManager());

        }
        // When the dialog is shown, the base class's result is returned.
        return super.onBackPressed();
    }

    private void compressLargeImages() {

        // Decoding and writing large bitmaps is done off the main thread. The uploads are then
        // started on the handler's looper instead of from this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This walks selectedImages, which is the same list uploadImages refers to. Each
                // oversized entry is replaced in place by its compressed copy.
                for (int i = 0; i < selectedImages.size(); i++) {
                    SelectImageModel imageModel = selectedImages.get(i);
                    if (selectedImages.get(i).size > 5 * 1000 * 1000) {
                        SelectImageModel compressModel = compressImage(imageModel);

                        selectedImages.set(i, compressModel);
                    }
                }

                handler.sendEmptyMessage(0);
            }
        }).start();

    }

    private SelectImageModel compressImage(SelectImageModel imageModel) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // The file is decoded at a power-of-two reduction so the longest side fits within about
        // 1280 pixels. The size used is the one stored on the model, not the file's header.
        options.inSampleSize = calculateSampleSize(imageModel, 1280, 1280);
        Bitmap tempBitmap = NBSBitmapFactoryInstrumentation.decodeFile(imageModel.path, options);

        // Compressed copies are written to a "compress" folder under the app cache directory.
        String compressPath = getContext().getCacheDir() + "/compress/";
        File compressDir = new File(compressPath);
        if (!compressDir.exists()) {
            compressDir.mkdir();
        }

        // The file is named with the current time in milliseconds. An existing file of that name
        // is deleted first.
        String compressFileName = System.currentTimeMillis() + ".png";

        File compressFile = new File(compressPath + compressFileName);
        if (compressFile.exists()) {
            compressFile.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(compressFile);
            tempBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

            // The returned model only has a path set. It is a new instance, so the upload matching
            // by equals and any earlier uploaded name do not carry over from the original.
            SelectImageModel compressModel = new SelectImageModel();
            compressModel.path = compressFile.getAbsolutePath();
            return compressModel;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // null is returned when the file cannot be opened or written.
        return null;

    }

    /**
     * 计算图片的采样率
     *
     * @param image     要缩放的图片
     * @param maxWidth  要缩放成的最大宽度
     * @param maxHeight 要缩放成的最大高度
     * @return 采样率
     */
    private int calculateSampleSize(ImageItem image, int maxWidth, int maxHeight) {
        int sampleSize = 1;
        int width = image.width;
        int height = image.height;

        // The sample size doubles until both sides fit. For example, 4000x3000 within 1280x1280
        // goes 2, then 4, since 3000/2 = 1500 is still too tall and 4000/4 = 1000 with 3000/4 =
        // 750 fits.
        if (width > maxWidth || height > maxHeight) {
            sampleSize = 2;

            while (height / sampleSize > maxHeight || width / sampleSize > maxWidth) {
                sampleSize *= 2;
            }

            //这里再考虑最大内存问题
            long nPixels = height * (width / sampleSize) / sampleSize;
            long maxPixels = maxWidth * maxHeight * 2;
            while (nPixels > maxPixels) {
                nPixels /= 2;
                sampleSize *= 2;
            }

        }

        return sampleSize;
    }


    /**
     * Drops repeat taps. A click is only forwarded if more than one second has passed since the
     * last forwarded click. For example, taps at 0 ms and 800 ms forward only the first, and a tap
     * at 1500 ms is forwarded.
     */
    @NBSInstrumented
    public abstract class NoDoubleClickListener implements View.OnClickListener {

        /**
         * Starts at 0, so the first click is always forwarded.
         */
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > 1 * 1000) {
                lastClickTime = currentTime;
                onDebouncedClick(v);
            }
        }

        public abstract void onDebouncedClick(View v);
    }
}
