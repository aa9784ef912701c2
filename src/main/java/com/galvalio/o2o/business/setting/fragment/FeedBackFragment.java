/*
 * Collects a feedback report and posts it to the server; the report holds an optional second-level
 * category, a contact phone, up to 300 characters of text, optional pictures and an optional
 * business. onInflated reads the first-level category from the arguments and wires the views, and
 * onStartLoading then fetches the second-level categories that fill the type selector. A commit
 * tap disables the button, checks type, phone and text in that order, uploads any pictures, then
 * sends FeedbackSubmitRequest; every failure path turns the button back on. The business choice
 * and picked pictures come back through onActivityResult, and the static uploadPictureManager
 * serves the picture listeners until onDestroy sets it to null.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.activity.FeelbackBusinessSelectActivity;
import com.galvalio.o2o.business.setting.model.FeelBack1LevelTypeModel;
import com.galvalio.o2o.business.setting.model.FeelbackBusinessModel;
import com.galvalio.o2o.business.setting.model.FeelbackLevel2TypeResultModel;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.model.UploadPictureListModel;
import com.galvalio.o2o.business.setting.mvc.advice.Feelback2LevelTypeController;
import com.galvalio.o2o.business.setting.mvc.advice.UploadPictureController;
import com.galvalio.o2o.business.setting.mvc.view.UploadPictureView;
import com.galvalio.o2o.business.setting.picture.FeedbackDeviceInfo;
import com.galvalio.o2o.business.setting.picture.PictureAddedListener;
import com.galvalio.o2o.business.setting.picture.PictureRemovedListener;
import com.galvalio.o2o.business.setting.picture.UploadPictureManager;
import com.galvalio.o2o.business.setting.picture.UploadResultCallback;
import com.galvalio.o2o.business.setting.request.FeedbackLevel2TypeRequest;
import com.galvalio.o2o.business.setting.request.FeedbackSubmitRequest;
import com.galvalio.o2o.business.setting.view.FeedBackView;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 意见反馈
 */
public class FeedBackFragment extends AsyncLoadFragment {
    private FeedBackView feedBackView;

    /** 业务提示 */
    FeelbackBusinessModel selectedBusiness = null;

    /**
     * First-level category passed in by the caller. Its id is the parent id for the second-level
     * request and the top category of the submission; when it is null, no types are requested.
     */
    private FeelBack1LevelTypeModel levelOneType;
    /**
     * Holds the second-level category choices. When it ends up with no items, choosing a type is
     * neither required nor sent.
     */
    private Feelback2LevelTypeController typeSelector;
    private UploadPictureController pictureController;
    /**
     * Static, so a single manager is shared by every instance of this fragment and can be reached
     * from other classes. It is created in setupViews and set to null in onDestroy, which is why
     * onActivityResult checks for null first.
     */
    public static UploadPictureManager uploadPictureManager;
    
    /** 文字字数统计 */
    private CharSequence currentText;
    /**
     * Length limit in characters. updateWordsCount enforces it by truncating the editor, and
     * validateContent enforces it again on submit.
     */
    private final static int MAX_LENGTH = 300;
    /**
     * Request code that onActivityResult treats as the business-selection result; it hands any
     * other code to the picture manager.
     */
    static int businessRequestCode = 100;

    /**
     * Registered through addRemovedListener. Its callback adds a view for the given item and hides
     * the add button once the manager holds three or more pictures.
     */
    private PictureRemovedListener pictureRemovedListener = new PictureRemovedListener() {
        @Override
        public void onPictureSelected(UploadPictureItemModel item) {
            pictureController.addPictureView(item);
            if (uploadPictureManager.getPictures().size() >= 3) {
                feedBackView.getPictureUploadView().getBtnAddPicture().setVisibility(View.GONE);
            }
        }
    };

    /**
     * Registered through addAddedListener. Its callback removes the item's view and shows the add
     * button again once fewer than three pictures remain, so the cap of three can be reached
     * again.
     */
    private PictureAddedListener pictureAddedListener = new PictureAddedListener() {
        @Override
            public void onPictureChanged(UploadPictureItemModel item) {
            pictureController.removePicture(item);
            if (uploadPictureManager.getPictures().size() < 3) {
                feedBackView.getPictureUploadView().getBtnAddPicture().setVisibility(View.VISIBLE);
            }
        }
    };

    private UploadPictureView.OnAddButtonClickListener addButtonClickListener = new UploadPictureView.OnAddButtonClickListener() {
        @Override
        public void onAddButtonClick() {
            uploadPictureManager.openPicker();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) 
        {
            // Leading or trailing spaces are stripped by rewriting the editor. setText calls this
            // watcher again with the trimmed text, which has no edge spaces, so the recursion goes
            // only one level deep. The cursor is moved to the end because setText resets it.
            String text = s.toString();
            currentText = text;
            if (text.startsWith(" ") || text.endsWith(" ")) {
                String trimmed = s.toString().trim();
                currentText = text;
                feedBackView.getEditFeedBackView().setText(trimmed);
                feedBackView.getEditFeedBackView().setSelection(trimmed.length());
            }
            updateWordsCount();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }
        
        public void afterTextChanged(Editable s) {
            
        }
    };

    private View.OnClickListener commitListener = new FeedBackCommitClickListener(this);

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The arguments must be present. A missing key leaves levelOneType null, and then the type
        // request is skipped.
        levelOneType = (FeelBack1LevelTypeModel) getArguments().getSerializable("feelback_level1_type_selected");

        // findViews must run first because setupViews and every later call use feedBackView.
        findViews();
        setupViews();
        StatHelper.trackEvent("MY_ONLINECSHELP_MAIN_SW");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_feedback;
    }

    private void findViews() {
        feedBackView = (FeedBackView) mContentView.findViewById(R.id.layout_feedback);
    }

    private void hideKeyboard() 
    {
        if (getActivity() != null) 
        {
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus, and the hide call needs that
            // view's window token.
            if (imm != null && getActivity().getCurrentFocus() != null)
            {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 校验内容是否合规
     */
    private boolean validateContent(String content) 
    {
        // Whitespace-only text counts as empty, while the length limit is checked on the untrimmed
        // text. The keyboard is hidden only when the text passes, and this is the last check in
        // checkInput.
        if (TextUtils.isEmpty(content) ||
                content.trim().length() == 0) {
            ToastUtils2.show(R.string.null_text_length);
        } else if (content.length() > MAX_LENGTH) {
            ToastUtils2.show(R.string.wrong_text_length);
        } else {
            hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * 校验电话是否为空
     */
    private boolean validatePhone(String phone) 
    {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show(R.string.label_user_phone_hint);
            return false;
        }
        return true;
    }
    
    /**
     * 校验类型是否选择
     */
    private boolean validateType() 
    {
        // When the server returned no second-level types the selector is empty and this check
        // passes, so feedback without a category is accepted.
        if (typeSelector.hasItems()) 
        {
            if (typeSelector.getSelectedItem() == null) {
                ToastUtils2.show(R.string.setting_feelback_no_select_type);
                return false;
            }
        }
        return true;
    }

    private void setupViews() {
        typeSelector = new Feelback2LevelTypeController();
        // The manager and its listeners are set up before the controller is bound, because the
        // list model is given the manager's picture list.
        uploadPictureManager = new UploadPictureManager(getActivity());
        uploadPictureManager.addRemovedListener(pictureRemovedListener);
        uploadPictureManager.addAddedListener(pictureAddedListener);
        pictureController = new UploadPictureController();
        feedBackView.getEditFeedBackView().addTextChangedListener(textWatcher);
        UploadPictureListModel uploadPictureListModel = new UploadPictureListModel();
        uploadPictureListModel.setPictureList(uploadPictureManager.getPictures());
        pictureController.bind(feedBackView.getPictureUploadView(), uploadPictureListModel);
        feedBackView.getPictureUploadView().setOnAddButtonClickListener(addButtonClickListener);
        // A logged-in user's phone is filled in ahead of time; otherwise validatePhone makes the
        // user type one.
        if (WandaAccountManager.getInstance().isLogin()) 
        {
            //已登录的设置用户号码
            feedBackView.getMobileView().setPhone(WandaAccountManager.getInstance().getUserPhone());
        }
        setupPlazaView();
        feedBackView.getFeedBackCommitView().getBtnCommitView().setOnClickListener(commitListener);
    }

    private void setupPlazaView() {
        feedBackView.getPlazaNameView().setOnClickListener(new FeedBackPlazaClickListener(this));
        refreshPlazaName();
    }
    
    /**
     * An empty name is shown when no business is chosen, which also clears any earlier name.
     */
    private void refreshPlazaName() {
        if (null != selectedBusiness) 
        {
            feedBackView.getPlazaNameView().setPlazaName(selectedBusiness.getName());
        }
        else 
        {
            feedBackView.getPlazaNameView().setPlazaName("");
        }
    }

    private void updateWordsCount() 
    {
        // remainCount below MAX_LENGTH means at least one character is present, so an empty editor
        // leaves the counter text unchanged. Example: 305 characters give -5, which is shown as 0,
        // and the block below then cuts the text to 300.
        int remainCount = MAX_LENGTH - currentText.length();
        if (remainCount < MAX_LENGTH) {
            if (remainCount < 0) {
                remainCount = 0;
            }
            feedBackView.getTxtWordsCountView().setText(getString(R.string.format_msg_words_remain, remainCount));
        }

        if (currentText != null && currentText.length() > MAX_LENGTH) 
        {
            // Truncating through setText fires the watcher again with 300 characters. That call
            // refreshes the counter to 0 and does not truncate again.
            currentText = currentText.subSequence(0, MAX_LENGTH);
            feedBackView.getEditFeedBackView().setText(currentText);
            feedBackView.getEditFeedBackView().setSelection(currentText.length());
        }
    }

    private void setCommitEnabled(boolean value) 
    {
        feedBackView.getFeedBackCommitView().getBtnCommitView().setEnabled(value);
    }

    final void onCommitClicked() 
    {
        // The button is disabled and the loading view shown before validation, so a second tap
        // cannot start another submission. Each failure path below undoes both.
        setCommitEnabled(false);
        showLoadingView();

        if (!checkInput()) 
        {
            dismissLoadingView();
            setCommitEnabled(true);
            return;
        }

        uploadPicturesThenSubmit();
    }

    private void uploadPicturesThenSubmit() {
        // With no pictures the request is sent at once. Otherwise it is sent only after the upload
        // reports success, and a failed upload hides the loading view and turns the button back
        // on.
        if (uploadPictureManager.getPictures() != null &&
                uploadPictureManager.getPictures().size() > 0) {
            uploadPictureManager.startUpload(0, new UploadResultCallback() {
                @Override
                public void onToggled(boolean success) {
                    if (success) {
                        submitFeedback();
                    } else {
                        dismissLoadingView();
                        setCommitEnabled(true);
                    }
                }
            });
        } else {
            submitFeedback();
        }
    }

    private void submitFeedback() 
    {
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setCityId(Integer.valueOf(PlazaManager.getInstance().getCurrentCityId()));
        request.setCityName(PlazaManager.getInstance().getCurrentCityName());

        // 设置商城信息
        if (null != selectedBusiness) 
        {
            request.setPlazaName(selectedBusiness.getName());
            request.setPlazaId(selectedBusiness.getId());
        }

        // 设置类型
        request.setTopCateId(levelOneType.getId());
        // The category id is read only when types exist. In that case validateType has already
        // required a selection, so getSelectedItem is non-null here.
        if (typeSelector.hasItems()) 
        {
            request.setCateId(typeSelector.getSelectedItem().getId());
        }

        // 设置文字内容
        request.setContent(feedBackView.getEditFeedBackView().getText().toString());

        // 设置联系方式
        request.setContact(feedBackView.getMobileView().getInputText());

        // 系统信息
        request.setFfanVersion(FeedbackDeviceInfo.getAppVersionName(getActivity()));
        request.setDeviceName(FeedbackDeviceInfo.getDeviceBrand());

        // 设置图片
        request.setPics(uploadPictureManager.getPicsString());

        // 设置接受反馈
        request.setCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object obj) {
                handleResult((BaseErrorModel) obj);
            }

            public void handleResult(BaseErrorModel result) 
            {
                // A null result or a non-success status counts as failure. On failure the server's
                // message is shown when present, and a generic error otherwise. On success the
                // hosting activity is closed if the fragment is still attached.
                dismissLoadingView();
                // 请求成功
                if (result != null && ResponseUtils.isSuccess(result.getStatus())) 
                {
                    ToastUtils2.show(R.string.errcode_success);
                    if (getActivity() != null) 
                    {
                        getActivity().finish();
                    }
                }
                else
                {
                    setCommitEnabled(true);
                    if(result != null && !TextUtils.isEmpty(result.getMessage()))
                    {
                        ToastUtils2.show(result.getMessage());
                    }
                    else 
                    {
                        ToastUtils2.show(R.string.errcode_unknown);
                    }
                }
            }
        });
        request.build().execute();
    }

    private boolean checkInput() {
        // The checks short-circuit, so only the first failing one shows its toast, in the order
        // type, phone, text.
        return validateType() && 
                validatePhone(feedBackView.getMobileView().getInputText()) &&
                validateContent(feedBackView.getEditFeedBackView().getText().toString());
    }

    @Override
    protected void onStartLoading() {
        loadLevelTwoTypes();
    }

    private void loadLevelTwoTypes() {
        if (null != levelOneType) 
        {
            showLoadingView();
            // A limit of 10000 with offset 0 asks for every second-level type in a single request.
            new FeedbackLevel2TypeRequest().setParentId(levelOneType.getId()).setOffset(0).setLimit(10000).setDataCallback(new DataCallback() {
                @Override
                public void onDataCallback(Object o) {
                    handleLevel2Result((FeelbackLevel2TypeResultModel) o);
                }

                public void handleLevel2Result(FeelbackLevel2TypeResultModel result) 
                {
                    dismissLoadingView();
                    // A null result or an empty list hides the type area, which also lets
                    // validateType pass. A failed status only shows the server message and leaves
                    // the type area's visibility as it was.
                    if (null == result) 
                    {
                        feedBackView.getmTypeView().setVisibility(View.GONE);
                    }
                    else if(ResponseUtils.isSuccess(result.getStatus())) 
                    {
                        if(null == result.getData() || result.getData().size() <= 0)
                        {
                            feedBackView.getmTypeView().setVisibility(View.GONE);
                        }
                        else
                        {
                            typeSelector.populate(feedBackView.getmTypeView().getLayoutType(), result.getData());
                            feedBackView.getmTypeView().setVisibility(View.VISIBLE);
                        }
                    } 
                    else 
                    {
                        ToastUtils2.show(result.getMessage());
                    }
                }
            }).build().execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The business is updated only on RESULT_OK, but the name is refreshed in either case.
        // Other request codes go to the picture manager only on RESULT_OK and only while the
        // manager still exists.
        if (requestCode == businessRequestCode) 
        {
            if (Activity.RESULT_OK == resultCode) 
            {
                selectedBusiness = (FeelbackBusinessModel) (data.getExtras().getSerializable("feelback_business_selected"));
            }
            refreshPlazaName();
        } 
        else 
        {
            if (Activity.RESULT_OK == resultCode && uploadPictureManager != null) 
            {
                uploadPictureManager.onActivityResult(requestCode, data);
            }
        }
    }

    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        // Sets the static manager from setupViews to null; onActivityResult checks for null
        // because of this.
        uploadPictureManager = null;
    }
}
