/*
 * Runs the screen for writing a film review, with rating bars, review text, photos and an optional
 * price per person. onStartLoading fetches a tag template for the film from the fragment
 * arguments, and the template drives both the rating bars and the checks. Photos come from the
 * ImageManager instance, fed by the camera result or the album screen and shown again in onResume.
 * Confirming validates the form, uploads the photos one by one, and then sends the review with the
 * photo URLs. Back presses may ask before leaving.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.request.CommentTemplateRequest;
import com.galvalio.o2o.business.movie.request.MovieCommentUploadRequest;
import com.galvalio.o2o.business.movie.model.MovieCommentJson;
import com.galvalio.o2o.business.movie.model.MovieCommentTemplateResponseModel;
import com.galvalio.o2o.business.movie.model.MovieCommentUploadResponseModel;
import com.galvalio.movie.model.TagGroupModel;
import com.galvalio.o2o.business.movie.mvc.adapter.MovieCommentImageAdapter;
import com.galvalio.o2o.business.movie.view.MovieCommentRatingBar;
import com.galvalio.o2o.business.mycomment.activity.AlbumActivity;
import com.galvalio.o2o.business.mycomment.activity.PreviewActivity;
import com.galvalio.o2o.business.mycomment.request.ImageUploadRequest;
import com.galvalio.o2o.business.mycomment.util.ImageItem;
import com.galvalio.o2o.business.mycomment.util.ImageManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 影评撰写页
public class MovieCommentFragment extends AsyncLoadFragment {

    private ViewGroup ratingBarContainer; // 评分控件的容器
    private EditText commentEditText; // 评论输入框
    private TextView wordCountView; // 字数统计

    private GridView imageGridView; // 图片网格 + 上传图片按钮
    private MovieCommentImageAdapter imageAdapter; // 图片的适配器

    private View priceBar; // 人均消费栏
    private EditText priceEditText;

    private Button confirmButton; // 确认按钮

    //template
    private MovieCommentTemplateResponseModel template;
    private String commentText; // 点评内容
    private String filmName; //影片名称
    private String filmNo; //影片编号
    /**
     * Set by openCamera before the camera starts, and read in onActivityResult to add the photo
     * once the camera returns.
     */
    private String cameraImagePath; //拍摄照片保存的路径

    /**
     * Cleared at the start of each upload, filled in selection order by uploadImageAt, and sent by
     * submitComment as a JSON array.
     */
    private List<String> uploadedImageUrls = new ArrayList<>(); // 已经上传的图片的URL地址

    /**
     * Builds a JPEG path under the public Pictures folder in a GalvalioCamera subfolder, creating
     * the folder if needed. Only the path is made here; the camera app writes the file. Returns
     * null when the folder does not exist and mkdirs fails.
     */
    private static String createCameraImageFile() {
        String path = null;
        File cameraImagePath = null;
        try {
            cameraImagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "GalvalioCamera");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cameraImagePath.exists() || cameraImagePath.mkdirs()) {
            String timeStamp = new SimpleDateFormat("").format(new Date());
            File imageFile = new File(cameraImagePath.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
            path = imageFile.getPath();
        }
        return path;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The manager is set up on attach, so it is ready before onResume reads it. clear() is
        // called here so this screen starts from the manager's cleared state.
        imagePicker = com.galvalio.o2o.business.mycomment.util.ImageManager.getInstance();
        imagePicker.init(activity);
        imagePicker.clear();
    }

    private ImageManager imagePicker;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_movie_comment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        findViews(contentView);
        setupViews();
    }

    private void findViews(View contentView) {
        ratingBarContainer = (ViewGroup) contentView.findViewById(R.id.ll_rating_bar_container);
        commentEditText = (EditText) contentView.findViewById(R.id.et_movie_comment);
        wordCountView = (TextView) contentView.findViewById(R.id.tv_movie_count_word);

        imageGridView = (GridView) contentView.findViewById(R.id.ng_movie_grid_view);

        priceBar = contentView.findViewById(R.id.rl_movie_price_bar);
        priceEditText = (EditText) contentView.findViewById(R.id.et_movie_price);

        confirmButton = (Button) contentView.findViewById(R.id.bt_movie_confirm);
    }

    private void setupViews() {
        // 设置字数统计的监听器
        wordCountView.setText(getString(R.string.comment_count_words, 2000));
        commentEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                this.temp = s;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Remaining count is the limit minus the current length, so 1990 typed characters
                // shows 10.
                int number = 2000 - editable.length();
                wordCountView.setText(getString(R.string.comment_count_words, number));

                //截断输入
                if (temp.length() > 2000) {
                    editable.delete(2000, temp.length());
                    commentEditText.setText(editable);
                    commentEditText.setSelection(2000);
                }
            }
        });

        // 设置照片网格的适配器
        imageAdapter = new MovieCommentImageAdapter(getActivity());
        imageGridView.setAdapter(imageAdapter);
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 如果是最后一个，表示点击的是“上传图片”按钮
                if (position == imageAdapter.getCount() - 1) {
                    if (imageAdapter.getCount() <= 9) {
                        new MoviePickerDialogFragment().show(getFragmentManager(), "dialog");
                    } else {
                        showToast(getString(R.string.image_picker_exceed_max_num));
                    }
                    return;
                } else {
                    FragmentActivity activity = getActivity();
                    android.content.Intent intent = new android.content.Intent(activity, PreviewActivity.class);
                    intent.putExtra("image-picker_preview-mode", "image-picker_mode-cancel");
                    //传入点击的位置
                    intent.putExtra("image-picker_transfer-data_position", position);
                    startActivity(intent);

                }
            }
        });

        priceBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the price bar focuses the price field and toggles the soft
                // keyboard, so the small field need not be hit exactly.
                priceEditText.requestFocus();

                InputMethodManager imm = (InputMethodManager) priceEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateForm also stores the collapsed review text in commentText, which
                // submitComment sends later, so it must run before startUpload.
                if (validateForm()) {
                    startUpload();
                }
            }
        });
    }

    @Override
    protected void onStartLoading() {
        // Needs an arguments bundle holding filmNo and filmName; both are kept for submitComment.
        // The loading view is shown after the request starts and is dismissed on any response,
        // failed or not.
        CommentTemplateRequest request = new CommentTemplateRequest();
        Bundle bundle = getArguments();
        filmNo = bundle.getString("filmNo");
        filmName = bundle.getString("filmName");
        request.setFilmNo(filmNo).setResourceType("5").setDataCallback(new ResponseCallback<MovieCommentTemplateResponseModel>() {
            @Override
            public void onResponse(MovieCommentTemplateResponseModel response) {
                dismissLoadingView();
                // The template is stored even when null or failed, so getTagList may return null
                // and validateForm then rejects the form without a toast.
                template = response;
                if (response != null && ResponseUtils.isSuccess(response.getStatus())
                        && getActivity() != null) {
                    getActivity().setTitle(filmName);
                    // null check
                    List<TagGroupModel.TagListBean> tagBeans = response.getTagList();
                    if (tagBeans != null) {
                        ratingBarContainer.removeAllViews();
                        // Builds one rating bar per tag and stops at the first tag whose id is 33
                        // or whose value type is not 2. The return leaves the whole callback, so
                        // the keyboard step below is skipped. Example: tags [type 2, type 2, id
                        // 33] give two bars and no keyboard.
                        for (TagGroupModel.TagListBean tagModel : tagBeans) {
                            // 遇到id为33的tagGroup时结束
                            if (tagModel.getId() == 33) {
                                return;
                            }
                            // 只显示评分类型的tagGroup
                            if (tagModel.getTagValueType() != 2) {
                                return;
                            }
                            MovieCommentRatingBar ratingBar = MovieCommentRatingBar.newInstance(ratingBarContainer);
                            ratingBar.setData(tagModel);
                            ratingBarContainer.addView(ratingBar);
                        }
                        // 弹出输入法
                        commentEditText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) commentEditText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        request.build().start();
        showLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更新已添加的图片
        ArrayList<ImageItem> selectedImages = imagePicker.getSelectedImages();
        imageAdapter.setImages(selectedImages);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2003 is the request code used by openCamera. Any result other than cancel adds the
        // stored path.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 2003:  //调用相机照相界面后的处理
                    if (!TextUtils.isEmpty(cameraImagePath)) {
                        imagePicker.addImage(cameraImagePath);
                    }
                    break;
            }
        }
    }

    /**
     * 创建之前选择图片的对话框的listener
     *
     * @return 监听器
     */
    public MoviePickerDialogFragment.PickerListener createPickerListener() {
        // Routes the picker dialog's two choices to openCamera and openAlbum.
        return new MoviePickerDialogFragment.PickerListener() {
            @Override
            public void onCameraClick() {
                openCamera();
            }

            @Override
            public void onAlbumClick() {
                openAlbum();
            }
        };
    }

    //表单校验
    private boolean validateForm() {
        // Checks ratings, then text length, then price, and stops at the first failure with a
        // toast. A missing template returns false with no message.
        List<TagGroupModel.TagListBean> tagBeans = getTagList();
        if (tagBeans == null) {
            return false;
        }
        // 首先检查评分项
        for (TagGroupModel.TagListBean tagGroupBean : tagBeans) {
            // Tag 33 is not checked, and only the first entry of each tag's data list is read. An
            // empty value or "0" counts as not rated.
            if (tagGroupBean.getId() == 33) {
                continue;
            }
            if (!CollectionUtils.isEmpty(tagGroupBean.getTagDataList())) {
                TagGroupModel.TagData tagDataBean = tagGroupBean.getTagDataList().get(0);
                if (tagDataBean != null) {
                    if (TextUtils.isEmpty(tagDataBean.getTagValue())
                            || TextUtils.equals(tagDataBean.getTagValue(), "0")) {
                        showToast(getString(R.string.comment_advise));
                        return false;
                    }
                }
            }
        }

        // 影评不能少于5个字，连续的空格和换行各合并为一个
        commentText = commentEditText.getText().toString();
        // Length is checked on the raw text before collapsing, so "a    b" (6 characters) passes
        // and is sent as "a b".
        if (commentText.length() < 5) {
            showToast(getString(R.string.comment_content_limit));
            return false;
        }
        commentText = collapseSpaces(commentText);
        commentText = collapseNewlines(commentText);
        // 人均消费需大于0且不超过5000
        String pricetext = priceEditText.getText().toString();
        if (!TextUtils.isEmpty(pricetext)) {
            // Price is optional. Text of 5 or more characters is rejected before parsing
            // ("12345"). "5000" passes, "5001" fails the range check, and text that is not a
            // number parses as 0 and is rejected.
            if (pricetext.length() >= 5) {
                showToast(getString(R.string.comment_average_consume));
                return false;
            }
            double value = 0;
            try {
                value = Double.parseDouble(pricetext);
            } catch (NumberFormatException e) {
                // 非数字按0处理
            }
            if (value > 5000 || value <= 0) {
                showToast(getString(R.string.comment_average_consume));
                return false;
            }
        }

        return true;
    }

    //多个空格变成一个
    public String collapseSpaces(String argStr) {
        char ch = ' ';
        boolean needCollapse = false;

        StringBuilder strBuf = new StringBuilder();

        for (int i = 0; i < argStr.length(); i++) {
            ch = argStr.charAt(i);
            if (ch == ' ') {
                if (needCollapse) {
                    continue;
                } else {
                    strBuf.append(ch);
                    needCollapse = true;
                }
            } else {
                strBuf.append(ch);
                needCollapse = false;
            }
        }
        return strBuf.toString();
    }

    // 多个换行变成一个
    public String collapseNewlines(String argStr) {
        // Same scheme for '\n'. Any other character between two newlines resets the flag, so
        // "\r\n\r\n" is left as it is.
        char ch = '\n';
        boolean needCollapse = false;

        StringBuilder strBuf = new StringBuilder();

        for (int i = 0; i < argStr.length(); i++) {
            ch = argStr.charAt(i);
            if (ch == '\n') {
                if (needCollapse) {
                    continue;
                } else {
                    strBuf.append(ch);
                    needCollapse = true;
                }
            } else {
                strBuf.append(ch);
                needCollapse = false;
            }
        }
        return strBuf.toString();
    }

    private void startUpload() {
        // With no network only a toast is shown. Otherwise the button is disabled, old URLs are
        // cleared and the chain starts at index 0. With no photos selected the chain goes straight
        // to submitComment.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.app_wifi_isopen);
        } else {
            confirmButton.setEnabled(false);
            showLoadingView(getString(R.string.try_to_upload_pic));
            uploadedImageUrls.clear();
            List<ImageItem> images = imagePicker.getSelectedImages();
            uploadImageAt(images, 0);
        }
    }

    // 将images中位于index的图片上传
    private void uploadImageAt(final List<ImageItem> images, final int index) {
        // 如果图片上传完毕，提交点评
        if (index >= images.size()) {
            submitComment();
            return;
        }
        // 上传图片
        final String imagePath = images.get(index).getImagePath();
        final ImageUploadRequest uploadRequest = new ImageUploadRequest(imagePath);
        new WandaHttpResponseHandler(uploadRequest, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                confirmButton.setEnabled(true);
                if (response == null) {
                    showToast(getString(R.string.comment_upload_picture_failed, imagePath));
                    return;
                }
                if (ResponseUtils.isSuccess(response.status)) {
                    // The cast relies on the handler returning an
                    // ImageUploadRequest.UploadResponse for this request.
                    String imageUrl = ((ImageUploadRequest.UploadResponse) response).imageUrl;
                    uploadedImageUrls.add(imageUrl);
                    uploadImageAt(images, index + 1);
                } else {
                    showToast(response.msg);
                }
            }
        });
        WandaRestClient.execute(uploadRequest);
    }

    //提交点评
    private void submitComment() {
        // Sends the tag JSON, the collapsed text and the URL array, e.g. ["u1","u2"] after two
        // uploads. Responses that arrive after the fragment is detached are dropped. On success
        // the activity returns RESULT_OK and finishes.
        String tagsjson = buildTagsJson();
        String content = getCommentText();
        String urls = GsonProvider.getGson().toJson(uploadedImageUrls);
        MovieCommentUploadRequest request = new MovieCommentUploadRequest();
        request.setFilmName(filmName).setFilmNo(filmNo).setResourceType("5").setTags(tagsjson).setContent(content).setImageUrls(urls);
        request.setDataCallback(new ResponseCallback<MovieCommentUploadResponseModel>() {
            @Override
            public void onResponse(MovieCommentUploadResponseModel responseModel) {
                if (getActivity() == null) {
                    return;
                }
                dismissLoadingView();
                if (responseModel == null) {
                    showToast(getString(R.string.comment_upload_comment_failed));
                } else if (ResponseUtils.isSuccess(responseModel.getStatus())) {
                    showToast(getString(R.string.movie_comment_success));
                    Activity activity = getActivity();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    showToast(responseModel.getMessage());
                }
            }
        });
        request.build().start();
    }

    private String getCommentText() {
        return commentText;
    }

    private List<TagGroupModel.TagListBean> getTagList() {
        return template == null ? null : template.getTagList();
    }

    private String buildTagsJson() {
        // Includes every non-null tag that has data, tag 33 too, unlike the rating checks. Returns
        // null when no template is loaded.
        List<TagGroupModel.TagListBean> tagBeans = getTagList();
        if (tagBeans == null) {
            return null;
        }
        List<MovieCommentJson> commentJsons = new ArrayList<>();
        for (TagGroupModel.TagListBean tagGroupBean : tagBeans) {
            if (tagGroupBean == null) {
                continue;
            }
            if (!CollectionUtils.isEmpty(tagGroupBean.getTagDataList())) {
                commentJsons.add(new MovieCommentJson(tagGroupBean));
            }
        }
        return GsonProvider.getGson().toJson(commentJsons);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    //调起照相机界面
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path goes in a field because only the request code comes back in onActivityResult.
        // The camera writes to this file URI.
        cameraImagePath = createCameraImageFile();
        Uri uri = Uri.fromFile(new File(cameraImagePath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 2003);
    }

    private void openAlbum() {
        FragmentActivity activity = getActivity();
        // Photos picked in AlbumActivity reach the grid through onResume when this screen shows
        // again.
        startActivity(new Intent(activity, AlbumActivity.class));
        getActivity().overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
    }

    public void handleBack() {
        // Asks before leaving when the ratings are filled or the text has at least 5 characters,
        // and otherwise finishes at once. An empty loaded tag list counts as filled, so that case
        // also asks.
        if (areTagsFilled() || isCommentLongEnough()) {
            showExitDialog();
        } else {
            getActivity().finish();
        }
    }

    private boolean isCommentLongEnough() {
        // Overwrites commentText with the raw text. validateForm sets it again before any submit,
        // so the sent text is still collapsed.
        commentText = commentEditText.getText().toString();
        if (commentText.length() < 5) {
            return false;
        }
        return true;
    }

    private boolean areTagsFilled() {
        List<TagGroupModel.TagListBean> tagBeans = getTagList();
        if (tagBeans == null) {
            return false;
        }
        // 首先检查评分项
        for (TagGroupModel.TagListBean tagGroupBean : tagBeans) {
            if (tagGroupBean.getId() == 33) {
                continue;
            }
            if (!CollectionUtils.isEmpty(tagGroupBean.getTagDataList())) {
                TagGroupModel.TagData tagDataBean = tagGroupBean.getTagDataList().get(0);
                if (tagDataBean != null) {
                    if (TextUtils.isEmpty(tagDataBean.getTagValue())
                            || TextUtils.equals(tagDataBean.getTagValue(), "0")) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    //退出确认的提示框
    private void showExitDialog() {
        // Only the right button finishes the activity. Either button dismisses the dialog if it is
        // still showing.
        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitleText(ResourceUtils.getString(R.string.comment_exit_dialog_title))
                .setLeftText(ResourceUtils.getString(R.string.btn_cancel)).setRightText(ResourceUtils.getString(R.string.btn_ok))
                .setDialogClickListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_right_common_dialog:
                                getActivity().finish();
                                break;
                        }
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

}
