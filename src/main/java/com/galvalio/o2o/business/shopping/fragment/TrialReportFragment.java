/*
 * Lets a signed-in user write a report on a trial: title, text of at least 100 characters, and
 * three to six pictures, which it then submits to the server. On open it restores a local draft
 * saved under a per-user, per-trial preference key; if there is none it fetches the existing
 * report by id. Pictures come from a gallery or camera picker and are shown as thumbnails in a
 * horizontal strip. The `pictures` list and the strip's child views must stay aligned index for
 * index. On submit, a worker thread compresses local pictures, a handler on the creating thread
 * uploads those without an md5, and the collected md5 list is sent with the report.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.filter.FilterListenerHub;
import com.galvalio.o2o.business.shopping.helper.ImageCompressor;
import com.galvalio.o2o.business.shopping.helper.SpecChangeListener;
import com.galvalio.o2o.business.shopping.model.FreeTrialReportModel;
import com.galvalio.o2o.business.shopping.model.TrialPictureItemModel;
import com.galvalio.o2o.business.shopping.model.TrialReportResponseModel;
import com.galvalio.o2o.business.shopping.request.ImageUploadRequest;
import com.galvalio.o2o.business.shopping.request.TrialApplyReportRequest;
import com.galvalio.o2o.business.shopping.request.TrialReportFindRequest;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.picker.ImagePicker;
import com.mirero.image.picker.bean.ImageItem;
import com.mirero.image.picker.ui.ImageGridActivity;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Report editor fragment; its click handling runs through a join point passed to
 * EventDispatcher.aroundClick rather than directly in onClick.
 */
@NBSInstrumented
public class TrialReportFragment extends AsyncLoadFragment implements View.OnClickListener {

    private EditText titleInput;
    private EditText contentInput;
    private LinearLayout picContainer;
    private GalvalioImageView cameraButton;
    private Button sendButton;
    private Dialog pickDialog;
    private SpecChangeListener picRemoveListener;
    private HorizontalScrollView picScrollView;

    /**
     * Comma-separated md5 list built during a submit, appended from the worker thread and from
     * upload callbacks; it is replaced with a new buffer on each submit.
     */
    private StringBuffer md5Buffer;

    /**
     * Shared picker singleton; its state is reset and reconfigured by configImagePicker before
     * every launch.
     */
    ImagePicker imagePicker = ImagePicker.getInstance();
    /**
     * Current pictures in display order; index i matches child i of picContainer, which the remove
     * listener and the click tags rely on.
     */
    ArrayList<TrialPictureItemModel> pictures = new ArrayList<TrialPictureItemModel>();
    /**
     * Pictures gathered by the worker thread for one submit; the handler reads its size and then
     * clears it, so each submit starts from an empty list.
     */
    private ArrayList<TrialPictureItemModel> uploadedPictures = new ArrayList<TrialPictureItemModel>();

    /**
     * True while a submit is in progress; it blocks a second submit and is reset on upload failure
     * or when the submit result arrives.
     */
    private boolean uploading = false;

    /**
     * Created with the field initialiser, so it delivers messages on the thread that constructed
     * the fragment, not on the upload worker thread.
     */
    private ReportHandler uploadHandler = new ReportHandler(this);

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views must be bound before restoreDraft, because restoring writes into the inputs and
        // the picture strip.
        initViews();
        restoreDraft();
    }

    private void initViews() {
        titleInput = (EditText) mContentView.findViewById(R.id.et_title);
        contentInput = (EditText) mContentView.findViewById(R.id.et_write_report);
        picContainer = (LinearLayout) mContentView.findViewById(R.id.ll_pic);
        cameraButton = (GalvalioImageView) mContentView.findViewById(R.id.iv_camear);
        sendButton = (Button) mContentView.findViewById(R.id.bt_send);
        picScrollView = (HorizontalScrollView) mContentView.findViewById(R.id.scroll);


        cameraButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        
        // Removal callback keyed by child index: it drops both the thumbnail and the model at that
        // index, so the two lists stay aligned.
        picRemoveListener = new SpecChangeListener() {
            @Override
            public void onSpecChanged(int id) {
                if (!CollectionUtils.isEmpty(pictures)) {
                    GalvalioImageView imageView = (GalvalioImageView) picContainer.getChildAt(id);
                    if (imageView != null) {
                        picContainer.removeViewAt(id);
                        pictures.remove(id);

                        // Once fewer than six thumbnails remain, the camera button returns so more
                        // pictures can be added.
                        if (picContainer.getChildCount() < 6)
                            cameraButton.setVisibility(View.VISIBLE);
                    }

                }
            }
        };

        // Registered on a global hub, so removals raised elsewhere, for example from the picture
        // browser, reach this fragment.
        FilterListenerHub.getInstance().addListener(picRemoveListener);
    }

    private void loadReport() {

        // Without a report id there is nothing on the server to load, and the form stays empty.
        if (!TextUtils.isEmpty(getTrialReportId())) {
            showLoadingView();

            TrialReportFindRequest request = new TrialReportFindRequest();
            request.setReportId(getTrialReportId())
                    .setDataCallback(new DataCallback<TrialReportResponseModel>() {
                        @Override
                        public void onDataCallback(TrialReportResponseModel data) {
                            handleLoadResult(data);
                        }
                    });
            request.build().execute();
        }
    }

    private void restoreDraft() {
        // The draft key is "<userId>_<trialId>", e.g. user 42 and trial 7 give "42_7"; a missing
        // draft yields null.
        String draftJson = PreferenceUtils.getString(WandaAccountManager.getInstance().getUserId() + "_" + getTrialId(), null);

        if (!TextUtils.isEmpty(draftJson)) {
            FreeTrialReportModel reportModel = GsonProvider.getGson().fromJson(draftJson, FreeTrialReportModel.class);
            // An unparseable draft falls back to the server copy, the same as having no draft.
            if (reportModel == null) {
                loadReport();
            } else {
                titleInput.setText(reportModel.getTitle());
                contentInput.setText(reportModel.getContent());

                // The draft's list replaces pictures outright; it is passed to addPictures with
                // both flags false, so views are only created and the list is not appended to
                // itself.
                pictures = (ArrayList) reportModel.getList();
                addPictures(pictures, false, false);
            }
        } else {
            loadReport();
        }

    }


    private void handleLoadResult(TrialReportResponseModel model) {
        dismissLoadingView();
        if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
            TrialReportResponseModel.TrialReportModel data = model.getData();

            if (data != null) {
                titleInput.setText(data.getReport_title());
                contentInput.setText(data.getReport_content());

                // Server pictures carry only an md5 and no local path, so addPictures loads them
                // by md5 and submit will not upload them again.
                for (String s : data.getReport_pictures()) {
                    TrialPictureItemModel picture = new TrialPictureItemModel();
                    picture.setMd5(s);
                    pictures.add(picture);
                }

                addPictures(pictures, false, false);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_trial_report;
    }

    /**
     * Loading is driven by onInflated through restoreDraft, so nothing happens here.
     */
    @Override
    protected void onStartLoading() {

    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Builds the static part describing onClick's signature, which onClick combines with the
        // target and view to make the join point.
        Factory factory = new Factory("TrialReportFragment.java", TrialReportFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.shopping.fragment.TrialReportFragment",
                        "android.view.View", "v", "", "void"), 206);
    }

    /**
     * The click body, reached through the TrialReportClickAdvice closure handed to
     * EventDispatcher.aroundClick.
     */
    static final void handleClick(TrialReportFragment fragment, View v, JoinPoint jp) {
        // Camera button opens the source chooser; send submits only after every validation rule
        // passes.
        switch (v.getId()) {
            case R.id.iv_camear:
                fragment.showPickDialog();
                break;
            case R.id.bt_send:
                if (fragment.validateInput())
                    fragment.submit();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The state order this, v, jp must match the casts in TrialReportClickAdvice.run.
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        // The closure carries the fragment, view and join point; the dispatcher's around-click
        // handling decides when handleClick runs.
        EventDispatcher.getInstance().aroundClick(
                new TrialReportClickAdvice(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    private void showPickDialog() {
        // dismissPickDialog always nulls the field, so the null check below always passes and a
        // fresh dialog is built for every tap.
        dismissPickDialog();

        if (pickDialog == null) {
            pickDialog = new Dialog(getActivity(), R.style.SquaredShareMenuStyle);
            pickDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            pickDialog.getWindow().getAttributes().dimAmount = 0.5f;

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pick_head_select, null);
            view.setMinimumWidth(getActivity().getResources().getDisplayMetrics().widthPixels);

            View fromGallery = view.findViewById(R.id.select_from_gallery);
            fromGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPickDialog();

                    // Gallery mode allows up to six pictures in total, with earlier choices
                    // preselected through configImagePicker.
                    imagePicker.setMaxCount(6);
                    imagePicker.setMultiMode(true);
                    configImagePicker();
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    Bundle bundle = new Bundle();
                    // Only pictures with a local path are passed as preselected; md5-only server
                    // pictures have no file for the gallery to show.
                    ArrayList<TrialPictureItemModel> existGalleryPictures = new ArrayList<TrialPictureItemModel>();
                    for (TrialPictureItemModel model : pictures) {
                        if (!TextUtils.isEmpty(model.path))
                            existGalleryPictures.add(model);
                    }
                    bundle.putSerializable("selectedImages", existGalleryPictures);
                    intent.putExtras(bundle);

                    // Request code 110 marks a gallery result, which replaces the whole picture
                    // list in onActivityResult.
                    startActivityForResult(intent, 110);
                }
            });

            View fromCamera = view.findViewById(R.id.select_take_a_picture);
            fromCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPickDialog();
                    configImagePicker();
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    // The bundle is already attached as extras above this line; the TAKE flag asks
                    // the picker to capture a photo instead of browsing.
                    bundle.putSerializable("selectedImages", pictures);
                    intent.putExtra("TAKE", true);

                    // Request code 111 marks a camera result, which is appended to the existing
                    // pictures.
                    startActivityForResult(intent, 111);
                }
            });

            View cancel = view.findViewById(R.id.select_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPickDialog();
                }
            });

            pickDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissPickDialog();
                }
            });

            pickDialog.setContentView(view);
            pickDialog.show();
        }

    }

    final void configImagePicker() {
        // Resetting first clears picker state left over from any earlier launch of the shared
        // singleton before the options are applied.
        imagePicker.reset();
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setMaxWidth(ScreenUtils.getScreenSize(getContext()));
        imagePicker.setMaxHeight(ScreenUtils.getScreenSize(getContext()));

        // Marks each current picture as selected at its own index, so the picker knows what is
        // already chosen.
        for (int i = 0; i < pictures.size(); i++) {
            imagePicker.select(i, pictures.get(i), true);
        }
        
    }

    final void dismissPickDialog() {
        if (pickDialog != null) {
            if (pickDialog.isShowing())
                pickDialog.dismiss();
            // Dropping the reference forces showPickDialog to build a new dialog next time.
            pickDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as a cancel, leaves the pictures untouched.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 110) {
                ArrayList<TrialPictureItemModel> images = (ArrayList<TrialPictureItemModel>) data.getSerializableExtra("extra_result_items");
                // Gallery (110): refresh=true clears the strip and the list, then rebuilds both
                // from the returned selection.
                addPictures(images, true, false);
            }

            if (data != null && requestCode == 111) {
                ArrayList<TrialPictureItemModel> images = (ArrayList<TrialPictureItemModel>) data.getSerializableExtra("extra_result_items");
                // Camera (110 is excluded, 111 here): refresh=false with needRefreshDraft=true
                // appends thumbnails and new models after the existing ones.
                addPictures(images, false, true);
            }
        }

    }

    /**
     * Adds a thumbnail per image and, when refresh or needRefreshDraft is set, a matching model to
     * pictures; with both false, the caller must already have put the images in pictures.
     */
    private void addPictures(ArrayList<TrialPictureItemModel> images, boolean refresh, boolean needRefreshDraft) {

        if (refresh) {
            pictures.clear();
            picContainer.removeAllViews();
        }

        if (!CollectionUtils.isEmpty(images)) {
            for (ImageItem imageItem : images) {
                GalvalioImageView imageView = new GalvalioImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
                RoundingParams params = new RoundingParams();
                params.setCornersRadii(20f, 20f, 20f, 20f);
                hierarchy.setRoundingParams(params);
                imageView.setHierarchy(hierarchy);

                // Each thumbnail is a 75dp square with a 10dp right gap; the decode below is
                // resized to the same 75dp so full-size photos are not loaded into memory.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(75, getContext()), ScreenUtils.dpToPx(75, getContext()));
                layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(10, getContext()), 0);
                imageView.setLayoutParams(layoutParams);

                // A local file takes priority over an md5, so a freshly picked photo shows from
                // disk even if it also has an md5.
                if (!TextUtils.isEmpty(imageItem.path)) {
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse("file://" + imageItem.path))
                            .setResizeOptions(new ResizeOptions(ScreenUtils.dpToPx(75, getContext()), ScreenUtils.dpToPx(75, getContext())))
                            .build();
                    imageView.setController(Fresco.newDraweeControllerBuilder()
                            .setOldController(imageView.getController())
                            .setImageRequest(request)
                            .build());
                } else if (!TextUtils.isEmpty(((TrialPictureItemModel)imageItem).getMd5())) {
                    imageView.loadImage(((TrialPictureItemModel)imageItem).getMd5());
                }
                picContainer.addView(imageView);

                //判断当前图片数量，如果6张，隐藏拍照按钮
                if (picContainer.getChildCount() == 6) {
                    cameraButton.setVisibility(View.GONE);
                }

                // The new model copies only path, width and height, so a picture returned by the
                // picker always starts without an md5 and will be uploaded on submit.
                if (refresh || needRefreshDraft) {
                    TrialPictureItemModel picture = new TrialPictureItemModel();
                    picture.setPath(imageItem.path);
                    picture.width = imageItem.width;
                    picture.height = imageItem.height;
                    pictures.add(picture);
                }
            }

            // Posted so the scroll runs after the new children are laid out; otherwise the strip
            // would not yet be wide enough to reach its right end.
            picScrollView.post(new Runnable() {
                @Override
                public void run() {
                    picScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            });
        }

        //添加点击事件浏览图片
        for (int i = 0; i < picContainer.getChildCount(); i++) {
            // 图片点击响应事件
            GalvalioImageView picImageView = (GalvalioImageView) picContainer.getChildAt(i);
            // The tag is the current index, rewritten on every call so that it stays correct after
            // additions.
            picImageView.setTag(i);

            if (picImageView != null) {
                picImageView.setOnClickListener(new TrialReportFragment$8(this));
            }
        }
    }

    @Override
    public boolean onBackPressed() {

        // An untouched form closes at once; anything entered prompts a keep-editing or discard
        // dialog instead.
        if (TextUtils.isEmpty(titleInput.getText()) && TextUtils.isEmpty(contentInput.getText()) && CollectionUtils.isEmpty(pictures)) {
            getActivity().finish();
        } else {
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setCentered(true)
                    .setDescription("确认放弃发布使用报告了么？")
                    .setLeftText("继续编辑")
                    .setRightText("确认放弃")
                    .setListener(new DialogClickListener() {
                        @Override
                        public void onDialogButtonClick(View view) {
                            switch (view.getId()) {
                                case R.id.tv_right_common_dialog:
                                    // The discard button still saves the draft before finishing,
                                    // so the entered text and pictures come back on the next
                                    // visit.
                                    saveDraft();
                                    getActivity().finish();
                                    break;

                                default:
                                    if (dialog.isShowing()) {
                                        dialog.dismissAllowingStateLoss();
                                    }
                            }

                        }
                    });
            dialog.showD(getActivity().getSupportFragmentManager());
        }

        // The dialog is asynchronous, so this returns the base result before the user has chosen a
        // button.
        return super.onBackPressed();
    }

    private void saveDraft() {
        // Without a trial id there is no usable key, so nothing is saved.
        if (!TextUtils.isEmpty(getTrialId())) {
            String key = WandaAccountManager.getInstance().getUserId() + "_" + getTrialId();
            // The draft stores pictures with whatever path and md5 each has, so a restored draft
            // can mix local and uploaded pictures.
            FreeTrialReportModel reportModel = new FreeTrialReportModel(getTrialId(), titleInput.getText().toString(), contentInput.getText().toString(), pictures);
            PreferenceUtils.putString(key, GsonProvider.getGson().toJson(reportModel));
        }
    }

    /**
     * Returns null when the fragment has no arguments or the key is absent; the same holds for the
     * two getters below.
     */
    private String getTrialId() {
        String trialId = null;
        Bundle arguments = getArguments();

        if (arguments != null)
            trialId = arguments.getString("trial_id");

        return trialId;
    }
    
    private String getTrialReportId() {
        String reportId = null;
        Bundle arguments = getArguments();

        if (arguments != null)
            reportId = arguments.getString("trial_report_id");

        return reportId;
    }

    private String getProductId() {
        String productId = null;
        Bundle arguments = getArguments();

        if (arguments != null)
            productId = arguments.getString("product_id");

        return productId;
    }

    private boolean validateInput() {
        boolean validated = false;
        // Checks run in order and only the first failing rule is shown; e.g. a title, 120
        // characters of content and two pictures fail only on the picture count.
        if (TextUtils.isEmpty(titleInput.getText())) {
            ToastUtils2.show(getString(R.string.title_empty));
        } else if (TextUtils.isEmpty(contentInput.getText())) {
            ToastUtils2.show(getString(R.string.content_empty));
        } else if (contentInput.length() < 100) {
            ToastUtils2.show(getString(R.string.content_not_enough));
        } else if (pictures != null && pictures.size() < 3) {
            ToastUtils2.show(getString(R.string.picture_not_enough));
        } else {
            validated = true;
        }

        return validated;
    }

    /**
     * Set once any upload fails, so that only the first failure shows a toast.
     */
    private boolean uploadFailed = false;

    private void submit() {
        // The flag stops a second tap from starting a parallel upload while one is running.
        if (!uploading) {
            uploading = true;
            if (md5Buffer != null)
                md5Buffer = null;
            md5Buffer = new StringBuffer();

            showLoadingView("正在上传中");
            uploadPendingPictures();
        }

    }

    private void uploadPendingPictures() {
        // Compression runs off the main thread, and the result is handed back through
        // uploadHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < pictures.size(); i++) {
                    TrialPictureItemModel picture = pictures.get(i);

                    // Already uploaded pictures go straight into the md5 list, followed by a comma
                    // unless they are last; e.g. md5s "a","b" followed by two new pictures give
                    // "a,b,".
                    if (!TextUtils.isEmpty(picture.getMd5())) {
                        uploadedPictures.add(picture);
                        md5Buffer.append(picture.getMd5());
                        if (i < pictures.size() - 1)
                            md5Buffer.append(",");
                    } else {
                        // A picture that fails to compress is uploaded in its original form rather
                        // than dropped.
                        TrialPictureItemModel compressedPicture = ImageCompressor.compressPicture(picture, getContext());
                        if (compressedPicture == null) {
                            uploadedPictures.add(i, picture);
                        } else {
                            uploadedPictures.add(i, compressedPicture);
                        }


                    }
                }

                Message msg = new Message();
                msg.what = 0;
                msg.obj = uploadedPictures;
                uploadHandler.sendMessage(msg);
            }
        }).start();

    }

    private void uploadPictures(ArrayList<TrialPictureItemModel> partialPictures, final int pictureCount) {

        // Starts one upload per pending picture; the callbacks can finish in any order, and each
        // one appends its md5 to the shared buffer.
        for (final TrialPictureItemModel item : partialPictures) {
            final ImageUploadRequest request = new ImageUploadRequest(item.getPath());
            BasicResponse.APIFinishCallback callback = new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (response.status == 0) {
                        if (response instanceof ImageUploadRequest.UploadResult) {
                            String _md5 = ((ImageUploadRequest.UploadResult) response).name;
                            item.setMd5(_md5);
                            // Adds a separator only when the buffer does not already end in one;
                            // e.g. "b" (a trailing uploaded picture, written without a comma)
                            // becomes "b,c".
                            if (md5Buffer.length() > 0 && md5Buffer.charAt(md5Buffer.length() - 1) != ',')
                                md5Buffer.append(",");
                            md5Buffer.append(_md5);
                            // split drops trailing empty strings, so "a,b,c," counts three; with
                            // pictureCount 4, the fourth md5 gives "a,b,c,d" and submits the
                            // report.
                            String[] s = new String(md5Buffer).split(",");
                            if (s == null || s.length != pictureCount) {
                                md5Buffer.append(",");
                            } else {
                                submitReport();
                            }

                        } else {
                            // A response of the wrong type is treated as a failure: the loading
                            // view closes and uploading is cleared so the user can retry.
                            if (!uploadFailed)
                                ToastUtils2.show("上传失败,请重新上传");
                            dismissLoadingView();
                            uploadFailed = true;
                            uploading = false;
                        }
                    } else {
                        // A non-zero status is handled the same way; other uploads still in flight
                        // keep running, but their failures stay silent.
                        if (!uploadFailed)
                            ToastUtils2.show("上传失败,请重新上传");
                        dismissLoadingView();
                        uploadFailed = true;
                        uploading = false;
                    }
                }
            };

            // The response handler is built from the request and the callback before the request
            // executes.
            WandaHttpResponseHandler handler = new WandaHttpResponseHandler(request, callback);
            WandaRestClient.execute(request);
        }

    }

    public String getMd5s() {
        // Empty rather than null before any submit has created the buffer.
        return md5Buffer != null ? md5Buffer.toString() : "";
    }

    private void submitReport() {
        TrialApplyReportRequest request = new TrialApplyReportRequest();
        // Title and content are read again at send time, so edits made during the upload are
        // included.
        request.setReportTitle(titleInput.getText().toString())
                .setReportContent(contentInput.getText().toString())
                .setReportPictures(getMd5s())
                .setTrialId(getTrialId())
                .setTrialReportId(getTrialReportId())
                .setProductId(getProductId())
                .setDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel data) {
                        handleSubmitResult(data);
                    }
                });
        request.build().execute();

    }

    private void handleSubmitResult(BaseErrorModel model) {
        dismissLoadingView();
        // Cleared on every outcome, so the user can send again after a failure.
        uploading = false;
        if (model == null) {
            ToastUtils2.show("上传失败，请重新上传");
        } else if (!ResponseUtils.isSuccess(model.getStatus())) {
            ToastUtils2.show(model.getMessage());
        } else {
            ToastUtils2.show("上传成功");
            // On success, other screens are notified to refresh, and the draft is removed so it
            // does not come back.
            EventBus.getInstance().post("list_refresh", 2);
            EventBus.getInstance().post("refresh_h5", true);

            clearDraft();

            // The activity is finished only while the fragment is still attached, because the
            // result can arrive after it has detached.
            if (isAdded()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving here keeps the draft when the system may destroy the fragment.
        saveDraft();
    }

    private void clearDraft() {
        String key = WandaAccountManager.getInstance().getUserId() + "_" + getTrialId();
        PreferenceUtils.remove(key);
    }

    /**
     * Receives the worker thread's picture list on the handler's thread and starts the uploads or
     * the report submit.
     */
    private static class ReportHandler extends Handler {

        /**
         * Weak so that a pending message does not keep a closed fragment alive.
         */
        private final WeakReference<TrialReportFragment> fragmentRef;

        public ReportHandler(TrialReportFragment fragment) {
            fragmentRef = new WeakReference<TrialReportFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // msg.obj is the fragment's own uploadedPictures list, so clearing it below also
                // empties that field.
                ArrayList<TrialPictureItemModel> pictures = (ArrayList<TrialPictureItemModel>) msg.obj;

                ArrayList<TrialPictureItemModel> partialPictures = new ArrayList<TrialPictureItemModel>();
                for (TrialPictureItemModel model : pictures) {
                    if (TextUtils.isEmpty(model.getMd5()))
                        partialPictures.add(model);
                }
                // The total is read before clearing; uploadPictures compares it with the number of
                // md5s to know when every picture is done.
                int pictureCount = pictures.size();
                pictures.clear();

                // With no pending uploads, the md5 list is already complete and the report is sent
                // directly.
                if (CollectionUtils.isEmpty(partialPictures))
                    fragmentRef.get().submitReport();
                else
                    fragmentRef.get().uploadPictures(partialPictures, pictureCount);

            }
        }
    }

}
