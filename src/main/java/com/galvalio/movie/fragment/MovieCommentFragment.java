/*
 * Screen for writing a film comment. Loading fetches a tag template for the film named in the
 * arguments and shows a rating bar per rateable tag. The screen also has a text field limited to
 * 2000 characters, an image grid backed by the shared ImageManager, and an optional price field.
 * Submitting runs validateComment, which checks ratings, text and price and stores the cleaned
 * text. startUpload then uploads the selected images one at a time, collecting their URLs, and
 * submitCommentRequest finally sends the tag JSON, text and URL list. templateModel, commentText
 * and imageUrls are fields that these steps share across asynchronous callbacks.
 */
package com.galvalio.movie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.movie.R;
import com.galvalio.movie.api.CommentSubmitRequest;
import com.galvalio.movie.api.CommentTemplateRequest;
import com.galvalio.movie.api.UploadPictureRequest;
import com.galvalio.movie.model.MovieCommentJson;
import com.galvalio.movie.model.MovieCommentTemplateResponseModel;
import com.galvalio.movie.model.MovieCommentUploadResponseModel;
import com.galvalio.movie.model.TagGroupModel;
import com.galvalio.movie.mvc.adapter.ImagePickerAdapter;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.view.MovieCommentRatingBar;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.galvalio.o2o.business.mycomment.util.ImageManager;
import com.galvalio.o2ocommon.ffservice.mycomment.AdRouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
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

@NBSInstrumented
public class MovieCommentFragment extends AsyncLoadFragment {
    /**
     * Left package-visible because the price bar's click listener reads it directly.
     */
    EditText priceEditText;
    /** 评论标签父布局 */
    private ViewGroup ratingBarContainer;
    /** 评论文字 */
    private EditText commentEditText;
    /** 评论字数显示 */
    private TextView wordCountView;
    /** 图片显示（九宫格） */
    private GridView imageGridView;
    /** 图片显示适配器 */
    private ImagePickerAdapter imageAdapter;
    /** 价格输入框父布局 */
    private View priceBar;
    /** 确认并提交按钮 */
    private Button confirmButton;
    /** 模板数据 */
    private MovieCommentTemplateResponseModel templateModel;
    /** 要上传的评论内容 */
    private String commentText;
    /** 图片管理类 */
    private ImageManager imageSelectManager;
    /** 相机拍照路径 */
    private String cameraImagePath;
    /** 影片ID */
    private String filmNo;
    /** 影片名称 */
    private String filmName;
    /** 上传的图片URL */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Matched in onActivityResult to add the photo just taken.
     */
    private static final int REQUEST_CAMERA_IMAGE = 1020;

    /**
     * Builds a path under the public Pictures/GalvalioCamera folder named IMG_yyyyMMdd_HHmmss.jpg;
     * the file itself is not created. Two calls within the same second give the same path. Returns
     * null when the folder neither exists nor can be made.
     */
    private static String createImageFile() {
        File storageDir = null;
        try {
            // Public Pictures directory on external storage, not app-private storage.
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GalvalioCamera");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (storageDir.exists() || storageDir.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";
            // Only a path is built here; the camera app is expected to write the file.
            File image = new File(storageDir.getPath() + File.separator + imageFileName);
            return image.getPath();
        }

        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The image selection lives in this shared manager rather than in the fragment, so the
        // camera result and onResume both see the same list.
        imageSelectManager = ImageManager.getInstance();
        imageSelectManager.init(AppContextHolder.getContext());
        imageSelectManager.loadImages();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_movie_comment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        ratingBarContainer = (ViewGroup) contentView.findViewById(R.id.ll_rating_bar_container);
        commentEditText = (EditText) contentView.findViewById(R.id.et_movie_comment);
        wordCountView = (TextView) contentView.findViewById(R.id.tv_movie_count_word);
        imageGridView = (GridView) contentView.findViewById(R.id.ng_movie_grid_view);
        priceBar = contentView.findViewById(R.id.rl_movie_price_bar);
        priceEditText = (EditText) contentView.findViewById(R.id.et_movie_price);
        confirmButton = (Button) contentView.findViewById(R.id.bt_movie_confirm);

        // Starts by showing the full 2000 characters as remaining.
        wordCountView.setText(getString(R.string.comment_count_words, 2000));
        commentEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence before;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Remaining count can go negative for a moment, for example 2005 characters shows
                // -5 before the trim below.
                int wordCount = 2000 - s.length();
                wordCountView.setText(getString(R.string.comment_count_words, wordCount));
                // Only text strictly longer than 2000 is cut. For example, 2003 characters become
                // the first 2000, the field is reset, and the cursor goes to the end. Exactly 2000
                // is kept, which stops the trim from repeating when setText fires this watcher
                // again.
                if (before.length() > 2000) {
                    s.delete(2000, before.length());
                    commentEditText.setText(s);
                    commentEditText.setSelection(2000);
                }
            }
        });

        commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Send action runs the same validate-then-upload path as the confirm
                // button and hides the keyboard whatever the result.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (validateComment()) {
                        startUpload();
                    }
                    CommonUtils.hideKeyboard(getActivity());
                    // Returning false in both branches leaves the default editor action handling
                    // in place.
                    return false;
                }
                return false;
            }
        });

        imageAdapter = new ImagePickerAdapter(getActivity());
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The last grid cell acts as the add-image cell. With an adapter count of 9 the
                // picker dialog opens; with 10 or more a limit toast is shown instead.
                if (position == imageAdapter.getCount() - 1) {
                    if (imageAdapter.getCount() <= 9) {
                        MoviePickerDialogFragment dialog = new MoviePickerDialogFragment();
                        dialog.show(getFragmentManager(), "dialog");
                    } else {
                        showToast(getString(R.string.image_picker_exceed_max_num));
                    }
                } else {
                    // Any other cell opens a preview for its grid position.
                    AdRouter.getModule().getService().previewImage(getActivity(), position);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        priceBar.setOnClickListener(new MovieCommentFragment$5(this));

        confirmButton.setOnClickListener(new MovieCommentFragment$6(this));
    }

    @Override
    protected void onStartLoading() {
        CommentTemplateRequest request = new CommentTemplateRequest();
        Bundle bundle = getArguments();
        // Arguments must be set before loading starts. filmNo and filmName are kept for the page
        // title, the submit request and the success statistic.
        filmNo = bundle.getString("filmNo");
        filmName = bundle.getString("filmName");
        // Object type "5" is sent here and again on submit; the two must match.
        request.setReviewObjectId(filmNo).setObjectTypeId("5").setDataCallback(new DataCallback<MovieCommentTemplateResponseModel>() {
            @Override
            public void onDataCallback(MovieCommentTemplateResponseModel model) {
                handleTemplateResponse(model);
            }

            public void handleTemplateResponse(MovieCommentTemplateResponseModel model) {
                dismissLoadingView();
                // Stored even when null or failed. A null model makes getTagList return null, and
                // validateComment then rejects every submit.
                templateModel = model;

                // The activity check guards against a response arriving after the fragment has
                // been detached.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && getActivity() != null) {
                    getActivity().setTitle(filmName);
                    List<TagGroupModel.TagListBean> list = model.getTagList();
                    if (list != null) {
                        // Clearing first keeps a reload from adding duplicate rating bars.
                        ratingBarContainer.removeAllViews();
                        for (TagGroupModel.TagListBean tagListBean : list) {
                            // Only tags other than id 33 with value type 2 get a rating bar; any
                            // other tag is skipped and the remaining tags are still processed.
                            if (tagListBean.getId() != 33 && tagListBean.getTagValueType() == 2) {
                                MovieCommentRatingBar movieCommentRatingBar = MovieCommentRatingBar.inflate(ratingBarContainer);
                                movieCommentRatingBar.setData(tagListBean);
                                ratingBarContainer.addView(movieCommentRatingBar);
                            } else {
                                continue;
                            }
                        }
                        // Focus and keyboard are given to the comment field only after a tag list
                        // arrives.
                        commentEditText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) commentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        request.build().execute();
        // The loading view is dismissed by the template callback, whatever the outcome.
        showLoadingView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityResult, so a photo added there appears in the grid immediately.
        ArrayList<ImageItem> selectItems = imageSelectManager.getImages();
        imageAdapter.setData(selectItems);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result adds nothing, even though cameraImagePath may already be set.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA_IMAGE:
                // Empty when the camera was never launched.
                if (!TextUtils.isEmpty(cameraImagePath)) {
                    imageSelectManager.addImage(cameraImagePath);
                }
                break;
        }
    }

    public MoviePickerDialogFragment.PickerCallback createPickerCallback() {
        return new MoviePickerDialogFragment.PickerCallback() {
            @Override
            public void onCameraClick() {
                openCamera();
            }

            @Override
            public void onAlbumClick() {
                openImagePicker();
            }
        };
    }

    /**
     * Checks run in a fixed order: star ratings, then text length, then price, and the first
     * failure shows its toast. With no template tag list it returns false silently. On success it
     * leaves the collapsed text in commentText, which submitCommentRequest sends.
     */
    final boolean validateComment() {
        // 评论星级是否已打
        List<TagGroupModel.TagListBean> list = getTagList();
        if (list != null) {
            TagGroupModel.TagData data;
            for (TagGroupModel.TagListBean tagListBean : list) {
                // Tag 33 is exempt. Only the first TagData of each tag is examined, and a tag with
                // no data passes.
                if (tagListBean.getId() != 33) {
                    if (!CollectionUtils.isEmpty(tagListBean.getTagDataList()) && tagListBean.getTagDataList().get(0) != null) {
                        data = tagListBean.getTagDataList().get(0);
                        // An empty value or "0" counts as not rated.
                        if (TextUtils.isEmpty(data.getTagValue()) || TextUtils.equals(data.getTagValue(), "0")) {
                            showToast(getString(R.string.comment_advise));
                            return false;
                        }
                    }
                }
            }

            commentText = commentEditText.getText().toString();
            // Length is checked before collapsing. For example, "a    b" is 6 characters and
            // passes, but it is sent as "a b".
            if (commentText.length() < 5) {
                showToast(getString(R.string.comment_content_limit));
                return false;
            }
            // 两个以上的空格合并成一个空格
            commentText = collapseSpaces(commentText);
            // 两个以上的回车合并成一个回车
            commentText = collapseNewlines(commentText);

            String consume = priceEditText.getText().toString();
            if (!TextUtils.isEmpty(consume)) {
                // Five or more characters are rejected. "5000" and "12.5" pass the length check,
                // while "12345" and "4999.5" fail.
                if (consume.length() >= 5) {
                    showToast(getString(R.string.comment_average_consume));
                    return false;
                }

                double num;
                try {
                    num = Double.parseDouble(consume);
                } catch (NumberFormatException e) {
                    // Unparsable input becomes 0, which the range check below rejects, so "abc"
                    // shows the price toast.
                    num = 0;
                }

                // Accepted range is greater than 0 and up to 5000 inclusive.
                if (num > 5000.0 || num <= 0) {
                    showToast(getString(R.string.comment_average_consume));
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reduces each run of the ASCII space character to one space, for example "a   b" to "a b".
     * Tabs and other whitespace are untouched.
     */
    public String collapseSpaces(String argStr) {
        StringBuilder sb = new StringBuilder();
        boolean isAppend = true;

        for (int i = 0; i < argStr.length(); i++) {
            char ch = argStr.charAt(i);
            if (ch == ' ') {
                if (isAppend) {
                    sb.append(ch);
                    isAppend = false;
                }
            } else {
                sb.append(ch);
                isAppend = true;
            }
        }
        return sb.toString();
    }

    /**
     * Reduces each run of '\n' to one, for example "a\n\n\nb" to "a\nb". "\r\n\r\n" is not reduced
     * because the '\r' breaks the run.
     */
    public String collapseNewlines(String argStr) {
        StringBuilder sb = new StringBuilder();
        boolean isAppend = true;
        for (int i = 0; i < argStr.length(); i++) {
            char ch = argStr.charAt(i);
            if (ch == '\n') {
                if (isAppend) {
                    sb.append(ch);
                    isAppend = false;
                }
            } else {
                sb.append(ch);
                isAppend = true;
            }
        }
        return sb.toString();
    }

    final void startUpload() {
        // With no network nothing is disabled or cleared, so the user can retry.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.showToast(R.string.app_wifi_isopen);
            return;
        }
        // The button is disabled to block a second submit, and the URL list is cleared so an
        // earlier partial attempt does not leak into this one.
        confirmButton.setEnabled(false);
        showLoadingView(getString(R.string.try_to_upload_pic));
        imageUrls.clear();
        List<ImageItem> images = imageSelectManager.getImages();
        // With no images selected, uploadImage goes straight to the submit request.
        uploadImage(images, 0);
    }

    /**
     * Uploads images one at a time in list order; each success callback starts the next index.
     * Once index reaches the size, the comment is submitted. The first failure ends the chain, so
     * later images are not uploaded and no comment is sent.
     */
    private void uploadImage(final List<ImageItem> images, final int index) {
        if (index >= images.size()) {
            submitCommentRequest();
            return;
        }

        final String path = images.get(index).getImagePath();
        final UploadPictureRequest request = new UploadPictureRequest(path);
        new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // Re-enabled on every upload response, success or failure.
                confirmButton.setEnabled(true);
                if (response == null) {
                    dismissLoadingView();
                    showToast(getString(R.string.comment_upload_picture_failed, path));
                    return;
                }

                if (ResponseUtils.isSuccess(response.status)) {
                    // URLs are appended in upload order, which matches the selection order.
                    String url = ((UploadPictureRequest.UploadPictureResponse) response).url;
                    imageUrls.add(url);
                    uploadImage(images, index + 1);
                } else {
                    dismissLoadingView();
                    showToast(response.msg);
                }
            }
        });
        WandaRestClient.execute(request);
    }

    private void submitCommentRequest() {
        // null when no template tag list was loaded.
        String reviewTagValues = buildTagJson();
        // Text stored by the last validateComment call, already collapsed.
        String content = getCommentText();

        Gson gson = GsonProvider.getGson();
        // Serialized as a JSON array, "[]" when no images were selected.
        String picUrls = NBSGsonInstrumentation.toJson(gson, imageUrls);

        CommentSubmitRequest request = new CommentSubmitRequest();
        request.setTitle(filmName)
                .setReviewObjectId(filmNo)
                .setObjectTypeId("5")
                .setReviewTagValues(reviewTagValues)
                .setContent(content)
                .setPicUrls(picUrls)
        ;
        request.setDataCallback(new DataCallback<MovieCommentUploadResponseModel>() {
            @Override
            public void onDataCallback(MovieCommentUploadResponseModel model) {
                handleSubmitResponse(model);
            }

            public void handleSubmitResponse(MovieCommentUploadResponseModel model) {
                // A response arriving after detach is ignored.
                if (getActivity() != null) {
                    dismissLoadingView();
                    if (model == null) {
                        showToast(getString(R.string.comment_upload_comment_failed));
                    } else {
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            showToast(getString(R.string.movie_comment_success));
                            // RESULT_OK tells the calling activity that a comment was posted
                            // before this one finishes.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                            MovieStatHelper.statFilmFutureComment(filmNo);
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                }
            }
        });
        request.build().execute();
    }

    private String getCommentText() {
        return commentText;
    }

    private List<TagGroupModel.TagListBean> getTagList() {
        return templateModel == null ? null : templateModel.getTagList();
    }

    /**
     * Unlike validation, tag 33 is included here. Null tags and tags without data are left out,
     * and the list order is kept.
     */
    private String buildTagJson() {
        List<TagGroupModel.TagListBean> list = getTagList();
        if (list == null) {
            return null;
        }

        List<MovieCommentJson> array = new ArrayList<>();
        for (TagGroupModel.TagListBean tagListBean : list) {
            if (tagListBean != null && !CollectionUtils.isEmpty(tagListBean.getTagDataList())) {
                array.add(new MovieCommentJson(tagListBean));
            }
        }
        Gson gson = GsonProvider.getGson();
        return NBSGsonInstrumentation.toJson(gson, array);
    }

    public void showToast(String msg) {
        // Needs an attached activity as the toast context.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        cameraImagePath = createImageFile();
        if (cameraImagePath == null) {
            // No camera is launched when no storage folder is available.
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
        startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
    }

    private void openImagePicker() {
        AdRouter.getModule().getService().openPicker(getActivity());
    }

    public void handleBack() {
        // The exit dialog appears when isTagSelectionEmpty returns true or the text has at least 5
        // characters; otherwise the activity closes at once.
        if (isTagSelectionEmpty() || isCommentLongEnough()) {
            showExitDialog();
        } else {
            getActivity().finish();
        }
    }

    private boolean isCommentLongEnough() {
        // Overwrites commentText with the raw, uncollapsed text.
        commentText = commentEditText.getText().toString();
        return commentText.length() >= 5;
    }

    /**
     * Mirrors validateComment's rating loop with the result inverted. It returns false at the
     * first unrated checked tag and false when there is no list, so it returns true only when
     * every checked tag has a value. For example, two tags both rated "4" give true.
     */
    private boolean isTagSelectionEmpty() {
        List<TagGroupModel.TagListBean> list = getTagList();
        if (list != null) {
            TagGroupModel.TagData data;
            for (TagGroupModel.TagListBean tagListBean : list) {
                if (tagListBean.getId() != 33) {
                    if (!CollectionUtils.isEmpty(tagListBean.getTagDataList()) && tagListBean.getTagDataList().get(0) != null) {
                        data = tagListBean.getTagDataList().get(0);
                        if ((TextUtils.isEmpty(data.getTagValue()) || TextUtils.equals(data.getTagValue(), "0"))) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    private void showExitDialog() {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.comment_exit_dialog_title))
                .setLeftText(ResourceUtils.getString(R.string.btn_cancel))
                .setRightText(ResourceUtils.getString(R.string.btn_ok))
                .setListener(new DialogClickListener() {
                    public void onDialogButtonClick(View dialogFragment) {
                        int id = dialogFragment.getId();
                        // The left button only closes the dialog; the right one also finishes the
                        // activity.
                        if (id == R.id.tv_left_common_dialog) {
                        } else if (id == R.id.tv_right_common_dialog) {
                            getActivity().finish();
                        }
                        if (dialog.isShowing()) {
                            // dismissAllowingStateLoss avoids an exception when state has already
                            // been saved, which can happen once finish has been called.
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }
}
