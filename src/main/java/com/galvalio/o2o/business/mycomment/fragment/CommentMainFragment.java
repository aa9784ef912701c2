/*
 * Hosts the comment form. It loads a comment template chosen from the fragment arguments, draws
 * one rating bar per rateable tag, and collects comment text, an optional price and pictures.
 * Pictures live in the ImageManager; onResume copies its items into the grid adapter, the picker
 * callback leads to the camera or album, and camera shots are added back in onActivityResult. On
 * submit, validateInput checks ratings, text and price. submitComment then uploads each picture in
 * turn through uploadPhotosFrom, and after the last one sendCommentRequest posts the comment with
 * the uploaded URLs. The template field feeds validation, the request fields and the success page.
 */
package com.galvalio.o2o.business.mycomment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.activity.AlbumActivity;
import com.galvalio.o2o.business.mycomment.activity.CommentSuccessActivity;
import com.galvalio.o2o.business.mycomment.activity.PreviewActivity;
import com.galvalio.o2o.business.mycomment.adapter.ImageGridAdapter;
import com.galvalio.o2o.business.mycomment.request.CommentTemplateRequest;
import com.galvalio.o2o.business.mycomment.request.CommentUploadRequest;
import com.galvalio.o2o.business.mycomment.request.PictureUploadRequest;
import com.galvalio.o2o.business.mycomment.dialog.PickerDialogFragment;
import com.galvalio.o2o.business.mycomment.model.CommentJson;
import com.galvalio.o2o.business.mycomment.model.CommentTagItemModel;
import com.galvalio.o2o.business.mycomment.model.CommentTemplateResponseModel;
import com.galvalio.o2o.business.mycomment.model.CommentUploadResponseModel;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.galvalio.o2o.business.mycomment.util.ImageManager;
import com.galvalio.o2o.business.mycomment.view.CommentRatingBar;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 评论 Fragment
 */
@NBSInstrumented
public class CommentMainFragment extends AsyncLoadFragment {
    /**
     * Matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_CODE_CAMERA = 2003;    //request code of launch camera app
    
    /**
     * Character limit enforced by the comment watcher and shown as the remaining count.
     */
    private static final int MAX_WORD_COUNT = 2000;         //maximum words count of the content

    /**
     * addPicView, priceEditText and imageAdapter are package-visible so the separate click
     * listener classes in this package can reach them.
     */
    ImageView addPicView;
    EditText priceEditText;
    /**
     * Replaced by every template response, failed or not; while it is null, the getters below
     * return null and validateInput refuses submission.
     */
    private CommentTemplateResponseModel template;
    
    ImageGridAdapter imageAdapter;

    //view
    private ViewGroup ratingBarContainer;
    private EditText commentEditText;
    private TextView wordCountView;
    private GridView gridView;
    private View priceBar;
    private Button confirmButton;
    
    //inputs
    private String commentText;
    
    /**
     * Instance from ImageManager.getInstance(); its item list feeds both the grid and the upload
     * chain.
     */
    private ImageManager imageManager;
    
    //path of the photo taken by camera
    private String cameraImagePath;

    //list of the uploaded images' URL
    private List<String> uploadedImageUrls = new ArrayList<>();

    /**
     * Create file path using datetime as file name
     * @return the file path, or null if the directory can't be created
     */
    private static String createImageFilePath() {
        File directory = null;

        //directory for camera pictures
        try {
            directory = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "GalvalioCamera");
        } catch (Exception e){
            e.printStackTrace();
        }

        //Create directory if not exist
        if(!directory.exists()){
            // A failed mkdirs returns null, and launchCamera then skips starting the camera.
            if (!directory.mkdirs()) {
                return null;
            }
        }

        // The name is IMG_ plus the current time to the second plus .jpg, under
        // Pictures/GalvalioCamera; two shots within the same second get the same path.
        return new File(directory.getPath() + File.separator + "IMG_" +
                    new SimpleDateFormat("yyyyMMdd_HHmmss")
                    .format(new Date()) + ".jpg")
                    .getPath();
    }

    //<editor-fold desc="Fragment overrides">
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        imageManager = ImageManager.getInstance();
        // The manager is initialised with the application context and loaded before the view is
        // built, so onResume finds its items.
        imageManager.init(AppContextHolder.getContext());

        try {
            imageManager.load();
        } catch (Throwable t) {
            // Load failures are only logged; the fragment keeps running.
            if(t != null) {
                t.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_main;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        ratingBarContainer = (ViewGroup) contentView.findViewById(R.id.rating_bar_container);
        commentEditText = (EditText) contentView.findViewById(R.id.et_comment);
        wordCountView = (TextView) contentView.findViewById(R.id.tv_count_word);
        gridView = (GridView) contentView.findViewById(R.id.grid_view);
        addPicView = (ImageView) contentView.findViewById(R.id.iv_add_pic);
        priceBar = contentView.findViewById(R.id.rl_price_bar);
        priceEditText = (EditText) contentView.findViewById(R.id.et_price);
        // Phone input type gives a digit keypad; validateInput still parses and range-checks
        // whatever was typed.
        priceEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        confirmButton = (Button) contentView.findViewById(R.id.button_confirm);

        //set remaining words count
        wordCountView.setText(getString(R.string.comment_count_words, MAX_WORD_COUNT));

        //monitor editing of comment and limit the words of comment to 2000
        commentEditText.addTextChangedListener(new TextWatcher() {
            // Keeps the text given to beforeTextChanged so afterTextChanged can test its length.
            private CharSequence beforeText;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Computed before trimming, so pasting up to 2010 characters first shows -10. The
                // delete and setText below change the text again, and the watcher recomputes the
                // count.
                int remaining = MAX_WORD_COUNT - s.length();

                wordCountView.setText(getString(R.string.comment_count_words, remaining));
                if(beforeText.length() > MAX_WORD_COUNT) {
                    // Drops everything past index 2000 and puts the caret at the limit; a
                    // 2010-character text keeps its first 2000 characters.
                    s.delete(MAX_WORD_COUNT, beforeText.length());
                    commentEditText.setText(s);
                    commentEditText.setSelection(MAX_WORD_COUNT);
                }
            }
        });

        imageAdapter = new ImageGridAdapter(getActivity());
        gridView.setAdapter(imageAdapter);
        
        //last item opens the picker, other items open the preview
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The last grid position is the add slot. It opens the picker only while the
                // adapter count is at most 9; otherwise a limit toast is shown.
                if (position == imageAdapter.getCount() - 1) {
                    if (imageAdapter.getCount() <= 9) {
                        new PickerDialogFragment().show(getFragmentManager(), "dialog");
                    } else {
                        showToast(getString(R.string.image_picker_exceed_max_num));
                    }
                } else {
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    intent.putExtra("image-picker_preview-mode", "image-picker_mode-cancel");
                    // The tapped grid index is passed so the preview screen opens at that picture.
                    intent.putExtra("image-picker_transfer-data_position", position);
                    startActivity(intent);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        //init add view
        addPicView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams  = addPicView.getLayoutParams();
        // Width and height use the same formula, so the add view is a square the size of one grid
        // cell.
        layoutParams.width = getPhotoItemWidth();
        layoutParams.height = getPhotoItemHeight();
        addPicView.setLayoutParams(layoutParams);
        addPicView.setImageResource(R.drawable.icon_addpic_unfocused);

        //channel for reminding adding picture
        addPicView.setOnClickListener(new CommentMainFragment$5(this));

        //channel for focus the price input field
        priceBar.setOnClickListener(new CommentMainFragment$6(this));

        //click to submit the form
        confirmButton.setOnClickListener(new CommentMainFragment$7(this));

        ratingBarContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Masking strips the pointer-index bits so only the plain action code is compared;
                // only ACTION_DOWN is handled.
                switch(motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        if(commentEditText == null) {
                            break;
                        }

                        InputMethodManager imm =
                                (InputMethodManager) commentEditText.getContext().getSystemService(Context
                                        .INPUT_METHOD_SERVICE);
                        // If the keyboard is attached to the comment box, a tap on the rating area
                        // clears focus, hides the keyboard and consumes the down event; otherwise
                        // the event is left unconsumed.
                        if(imm.isActive(commentEditText)) {
                            if(commentEditText.hasFocus()) {
                                commentEditText.clearFocus();
                            }

                            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager
                                    .HIDE_NOT_ALWAYS);
                            return true;
                        }

                        break;
                }

                return false;
            }
        });
    }

    private int getPhotoItemWidth() {
        DisplayMetrics metric = getActivity().getResources().getDisplayMetrics();
        float margin = ScreenUtils.dipToPx(getActivity(), 15);
        float methodSpace = ScreenUtils.dipToPx(getActivity(), 1.67f);
        // The int cast covers the whole pixel expression before the integer division by 5, so the
        // result is floored. A 1080 px screen with 45 px margins and 5 px gaps gives (1080 - 90 -
        // 20) / 5 = 194 px, so five cells and four gaps fill the width.
        int screenWidth = (int) (metric.widthPixels - 2 * margin - methodSpace * 4) / 5;

        return screenWidth;
    }

    private int getPhotoItemHeight() {
        DisplayMetrics metric = getActivity().getResources().getDisplayMetrics();
        float margin = ScreenUtils.dipToPx(getActivity(), 15);
        float methodSpace = ScreenUtils.dipToPx(getActivity(), 1.67f);
        // Same value as the width, which keeps the grid cells square.
        int screenWidth = (int) (metric.widthPixels - 2 * margin - methodSpace * 4) / 5;

        return screenWidth;
    }

    private void finishWithError(boolean networkError) {
        // Only the missing-tag-list case passes true; a null or unsuccessful template response
        // closes the screen without a toast.
        if(networkError) {
            ToastUtils2.show(R.string.comment_get_template_failed);
        }

        FragmentActivity activity = getActivity();
        // The callback may arrive after the fragment is detached, when there is no activity to
        // finish.
        if(activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onStartLoading() {
        //create request model
        CommentTemplateRequest request = new CommentTemplateRequest();

        // Arguments must be present; storeId, productId, orderId and goodsId choose the template
        // lookup.
        Bundle params = getArguments();
        String storeId = params.getString("storeId");
        String templateId = params.getString("goodsId");
        // The id is chosen in priority order, and the last match wins. It starts as storeId, or
        // productId if storeId is empty. A non-empty orderId sets type 1 and replaces the id; a
        // non-empty goodsId sets type 3 and replaces it again. With both orderId and goodsId set,
        // the request is type 3 with the goodsId, and parentId is always productId.
        String id = storeId;
        String parentId = params.getString("productId");
        if(TextUtils.isEmpty(id)) {
            id = params.getString("productId");
        }

        String orderId = params.getString("orderId");
        if(!TextUtils.isEmpty(orderId)) {
            request.setType(1);
            id = params.getString("orderId");
            parentId = params.getString("productId");
        }
        if(!TextUtils.isEmpty(templateId)) {
            request.setType(3);
            id = templateId;
        }
        request.setTemplateId(id).setParentId(parentId).setCallback(new DataCallback<CommentTemplateResponseModel>() {
            @Override
            public void onDataCallback(CommentTemplateResponseModel data) {
                //dismiss loading view
                dismissLoadingView();

                // Stored before the status check, so even a failed response replaces the previous
                // template.
                template =  data;
                if(data == null || !ResponseUtils.isSuccess(data.getStatus())) {
                    finishWithError(false);
                    return;
                }

                // A detached fragment stops here, after the template has been stored.
                if(getActivity() == null) {
                    return;
                }

                //set title
                getActivity().setTitle(data.getTitle());

                //get tag list
                List<CommentTagItemModel> tagList = data.getTagList();
                if(tagList == null) {
                    finishWithError(true);
                    return;
                }

                //display star rating bar
                ratingBarContainer.removeAllViews();
                for (CommentTagItemModel item : tagList) {
                    // Tag id 33 never gets a rating bar and validateInput skips it too, but
                    // getTagsJson still serialises it when its value type is 2 or 3.
                    if (item.getId() == 33) {
                        continue;
                    }
                    //skip tags whose value type is not 2 or 3
                    if(!(item.getTagValueType() == 2 || item.getTagValueType() == 3)) {
                        continue;
                    }
                    // One bar per remaining tag, given that tag's model; validateInput later
                    // checks the tag's value.
                    CommentRatingBar ratingBar = CommentRatingBar.inflate(ratingBarContainer);
                    ratingBar.setData(item);
                    ratingBarContainer.addView(ratingBar);
                }
            }
        });

        //exec and show loading view
        request.build().execute();
        // The loading view appears right after the request starts; the callback dismisses it on
        // every response.
        showLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guards against onPause running before onInflated has set the view.
        if(commentEditText != null) {
            //clear focus if focused
            if(commentEditText.hasFocus()) {
                commentEditText.clearFocus();
            }

            //hide input keyboard
            InputMethodManager imm =
                    (InputMethodManager) commentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard so it does not stay open while the fragment is paused.
            imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the image manager on every resume. onActivityResult runs before onResume,
        // so a camera shot added there is already included.
        List<ImageItem> data = imageManager.getImageItems();

        // The add view shows only for a null or empty list; once images exist, the grid's last
        // slot takes its place.
        if(data == null || data.isEmpty()){
            addPicView.setVisibility(View.VISIBLE);
        }else{
            addPicView.setVisibility(View.GONE);
        }
        imageAdapter.setItems(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only cancellation is filtered; any other result code for the camera request adds the
        // stored path.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if(!TextUtils.isEmpty(cameraImagePath)) {
                    // EXTRA_OUTPUT made the camera write to cameraImagePath, so the path saved in
                    // launchCamera is used instead of the result intent.
                    imageManager.addImage(cameraImagePath);
                }
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Implementation">
    /**
     * 创建选择对话框监听器
     */
    public PickerDialogFragment.PickerListener createPickerCallback() {
        // Sends the picker choice to launchCamera or openAlbum.
        return new PickerDialogFragment.PickerListener() {
            @Override
            public void onCameraSelected() {
                launchCamera();
            }

            @Override
            public void onAlbumSelected() {
                openAlbum();
            }
        };
    }

    /**
     * Get input note and validate it
     * @return true if validation passed, false if failed
     */
    final boolean validateInput(){
        //validate rating bar
        List<CommentTagItemModel> tagList = getTagList();
        // With no template loaded, submission is refused without a message.
        if(tagList == null) {
            return false;
        }

        // Ratings are checked first. The first rateable tag whose value is empty or "0" shows the
        // advice toast and stops validation.
        for(CommentTagItemModel item : tagList) {
            if (item.getId() == 33) {
                continue;
            }
            //skip tags whose value type is not 2 or 3
            if(!(item.getTagValueType() == 2 || item.getTagValueType() == 3)) {
                continue;
            }
            //skip tags which already have a rating
            if(!TextUtils.isEmpty(item.getTagValue()) && !TextUtils.equals(item.getTagValue(), "0"))  {
                continue;
            }

            showToast(getString(R.string.comment_advise));
            return false;
        }

        //validate comment
        commentText = trimText(commentEditText.getText().toString());
        // Length is counted after trimming, so 14 characters padded with spaces still fail. The
        // trimmed text is kept in commentText for the request and the success page.
        if(commentText.length() < 15) {
            showToast(getString(R.string.comment_more_text));
            return false;
        }

        //validate price
        String priceString = priceEditText.getText().toString();
        if(!TextUtils.isEmpty(priceString)) {
            // Five or more characters fail before parsing, so "12345" is rejected even though it
            // is a number.
            if(priceString.length() >= 5){
                showToast(getString(R.string.comment_average_consume));
                return false;
            }

            double value = 0;
            try {
                value = Double.parseDouble(priceString);
            }catch(NumberFormatException e){}
            // Accepted prices run from just above 0 up to 5000 inclusive: "5000" passes, while "0"
            // and "-1" fail. An empty field skips the price check entirely.
            if(value > 5000 || value <= 0) {
                showToast(getString(R.string.comment_average_consume));
                return false;
            }
        }

        return true;
    }

    private String trimText(String s) {
        // Null or empty text gives an empty string, which then fails the 15-character check.
        if (s == null || s.equals("")) {
            return "";
        }
        return s.trim();
    }

    /**
     * Submit the form
     */
    final void submitComment() {
        // Offline submission stops before the button is disabled, so the user can retry.
        if(!NetworkUtils.isNetworkAvailable()){
            ToastUtils2.show(R.string.app_wifi_isopen);
            return;
        }

        //disable submit button to prevent times clicking
        confirmButton.setEnabled(false);

        // The button stays disabled until an upload failure or the comment response re-enables it.
        showLoadingView(getString(R.string.try_to_upload_pic));

        //clear uploaded url list
        uploadedImageUrls.clear();
        // Starts the chain at index 0; uploadedImageUrls was just cleared so URLs from an earlier
        // attempt are not sent again.
        uploadPhotosFrom(imageManager.getImageItems(), 0);
    }

    /**
     * 将图片上传到服务器
     *
     * @param startIndex    将要上传的文件列表的开始索引
     */
    private void uploadPhotosFrom(final List<ImageItem> items, final int startIndex) {
        // Past the last item means every picture is uploaded; an empty list goes straight to the
        // comment request.
        if (startIndex >= items.size()) {
            sendCommentRequest();
            return;
        }

        //next item
        final ImageItem firstItem = items.get(startIndex);
        final String imagePath = firstItem.getImagePath();
        final PictureUploadRequest uploadRequest = new PictureUploadRequest(imagePath);
        // Uploads run one at a time: each success adds its URL and recurses with the next index.
        // Three images therefore upload as 0, 1, 2, and their URLs keep that order.
        new WandaHttpResponseHandler(uploadRequest, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse data) {
                // A null response and a non-success status both end the chain with the loading
                // view removed and the button re-enabled; the comment is not sent.
                if (data == null) {
                    dismissLoadingView();
                    confirmButton.setEnabled(true);
                    showToast(getString(R.string.comment_upload_picture_failed, imagePath));
                } else if (ResponseUtils.isSuccess(data.status)) {
                    // The name field of the upload result is stored as the picture's URL.
                    String url = ((PictureUploadRequest.UploadResult) data).name;
                    uploadedImageUrls.add(url);
                    uploadPhotosFrom(items, startIndex + 1);
                }else{
                    dismissLoadingView();
                    confirmButton.setEnabled(true);
                    showToast(data.msg);
                }
            }
        });
        WandaRestClient.execute(uploadRequest);
    }

    /**
     * send comment request to the server
     */
    private void sendCommentRequest() {
        // Most fields come from the loaded template and are null if it is missing; orderNo comes
        // straight from the fragment arguments.
        String remark = getTitle();
        String templateId = getCategoryId();
        String storeId = getStoreId();
        String objectTypeId = getObjectTypeId();
        String parentId = getProductId();
        String orderNo = getOrderId();

        String reviewTag = getTagsJson();
        String content = getCommentText();
        Gson gson = GsonProvider.getGson();
        List<String> urls = uploadedImageUrls;
        // gson has static type Gson, so for any non-null instance the instanceof test is true and
        // serialisation goes through NBSGsonInstrumentation.toJson; the result is a JSON array of
        // URLs.
        String picUrls = !(gson instanceof Gson) ? gson.toJson(urls)
                : NBSGsonInstrumentation.toJson(gson, urls);

        CommentUploadRequest request = new CommentUploadRequest();
        request.setRemark(remark).setCategoryId(templateId).setStoreId(storeId).setObjectTypeId(objectTypeId)
                .setReviewObjectId(parentId).setOrderNo(orderNo);
        request.setReviewTagValues(reviewTag).setContent(content)
                .setPicUrls(picUrls);

        request.setCallback(new DataCallback<CommentUploadResponseModel>() {
            @Override
            public void onDataCallback(CommentUploadResponseModel data) {
                // A response that arrives after the fragment is detached is ignored.
                if(getActivity() == null) {
                    return;
                }

                //remove loading view
                dismissLoadingView();

                //re-enable submit button
                confirmButton.setEnabled(true);

                //show the error or open the success page
                if (data == null) {
                    showToast(getString(R.string.comment_upload_comment_failed));
                } else if(ResponseUtils.isSuccess(data.getStatus())) {
                    // Success closes this screen and opens the success page.
                    openSuccessPage();
                }else{
                    showToast(data.getMessage());
                }
            }
        });

        request.build().execute();
    }

    /**
     * Get store id of the comment
     */
    private String getStoreId() {
        return template == null ? null : template.getStoreId();
    }

    /**
     * Get category id of the comment
     */
    private String getCategoryId() {
        return template == null ? null : String.valueOf(template.getCategoryId());
    }

    /**
     * Get object type id of the comment
     */
    private String getObjectTypeId() {
        return template == null ? null : String.valueOf(template.getObjectTypeId());
    }

    /**
     * Get body content of the comment
     */
    private String getCommentText() {
        return commentText;
    }

    /**
     * Get order no of the comment
     */
    private String getOrderId() {
        // Read from the arguments rather than the template, so it is null when the screen was
        // opened without an orderId.
        return getArguments().getString("orderId");
    }

    /**
     * Get product id of the comment
     */
    private String getProductId() {
        return template == null ? null : template.getProductId();
    }

    /**
     * Get comment template title
     */
    private String getTitle() {
        return template == null ? null : template.getTitle();
    }

    /**
     * Get tag list, including rating values
     */
    private List<CommentTagItemModel> getTagList() {
        return template == null ? null : template.getTagList();
    }

    /**
     * Get template tags and serialize them to json
     */
    private String getTagsJson() {
        // Unlike the rating bars and validateInput, only the value type filters here; tag id 33 is
        // not skipped.
        List<CommentTagItemModel> tagList = getTagList();
        if(tagList == null) {
            return null;
        }

        List<CommentJson> list = new ArrayList<>();
        for(CommentTagItemModel item : tagList) {
            if(!(item.getTagValueType() == 2 || item.getTagValueType() == 3)) {
                continue;
            }

            // Each kept tag is wrapped in CommentJson, and the whole list is serialised as one
            // JSON array.
            list.add(new CommentJson(item));
        }

        Gson gson = GsonProvider.getGson();
        return !(gson instanceof Gson) ? gson.toJson(list) : NBSGsonInstrumentation.toJson(gson, list);
    }

    /**
     * Get price string
     */
    private String getPriceText() {
        // Read live from the field; validateInput checked it only when submit was pressed.
        return priceEditText.getText().toString();
    }

    /**
     * 发表评论成功，finish当前Activity并进入成功页面
     */
    private void openSuccessPage() {
        //finish current activity
        getActivity().finish();

        //open succeed page
        FragmentActivity activity = getActivity();
        // finish() only requests closing, so getActivity() still returns the activity used to
        // start the success page.
        Intent intent = new Intent(activity, CommentSuccessActivity.class);

        //pass tag list
        intent.putParcelableArrayListExtra("list", new ArrayList<>(getTagList()));
        //pass content
        intent.putExtra("content", getCommentText());
        //pass price
        if(!TextUtils.isEmpty(getPriceText())) {
            // The price is passed only when one was entered.
            intent.putExtra("price", getPriceText());
        }
        //pass title
        intent.putExtra("title", getTitle());
        startActivity(intent);
    }

    public void showToast(String toast) {
        Toast.makeText(getActivity(), toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * 启动系统照相机
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //要保存到的文件路径
        cameraImagePath = createImageFilePath();
        // If no file path could be made, the camera is not started and cameraImagePath stays null,
        // so a later result adds nothing.
        if (cameraImagePath == null) {
            return;
        }

        // The camera writes the full image to this file instead of returning it in the result
        // intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Starts the album screen without a result; onResume reloads the grid from the image manager
     * when the user returns.
     */
    private void openAlbum() {
        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, AlbumActivity.class);
        startActivity(intent);

        //启动打开相册动画
        getActivity().overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
    }

    /**
     * Dispatch back key press event
     */
    @Override
    public boolean onBackPressed() {
        //show exit dialog
        showExitDialog();

        // The exit dialog is shown on every back press, and the parent class's return value is
        // passed through unchanged.
        return super.onBackPressed();
    }

    /**
     * Show exit editor dialog
     */
    private void showExitDialog() {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.comment_exit_dialog_title))
                .setLeftText(ResourceUtils.getString(R.string.btn_cancel))
                .setRightText(ResourceUtils.getString(R.string.btn_ok))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View view) {
                        // Only the right button finishes the activity; any button then dismisses
                        // the dialog, with state loss allowed so dismissal also works after state
                        // has been saved.
                        switch(view.getId()) {
                            case R.id.tv_right_common_dialog:
                                getActivity().finish();
                                break;
                        }

                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });

        dialog.showD(getActivity().getSupportFragmentManager());
    }
    //</editor-fold>
}
