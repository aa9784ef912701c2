package com.dalvonor.kuaiqian.facedetectionsdk.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvonor.kuaiqian.facedetectionsdk.R;
import com.dalvonor.kuaiqian.facedetectionsdk.api.request.http.ProtoRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.api.response.BaseResponse2;
import com.dalvonor.kuaiqian.facedetectionsdk.model.response.VerifyResponseBase;
import com.dalvonor.kuaiqian.facedetectionsdk.network.request.FaceVerifyRequest;
import com.dalvonor.kuaiqian.facedetectionsdk.util.ToastUtils;

/**
 * Base screen of the face verification SDK: sets the content view, binds the toolbar (title and
 * back button) and runs the init hooks. It also receives the answers of the SDK's requests:
 * a "00" answer goes to handleResult, any other to handleError.
 *
 * Screens use the hooks under one of two sets of names (getLayoutId / initViews / initListeners /
 * loadData, or getLayoutResId / initView / initListener / initData); both are called, a screen
 * overrides the set it uses.
 */
public abstract class BaseToolBarActivity extends AppCompatActivity implements ProtoRequest.ResponseCallback,
        FaceVerifyRequest.Callback {

    /** Toolbar flag: show the back button at the left. */
    public static final int TOOLBAR_FLAG_BACK = 1;
    /** Toolbar flag: show the image at the right; a tap on it calls showGuide. */
    public static final int TOOLBAR_FLAG_RIGHT_IMAGE = 8;

    protected Toolbar toolbar;
    protected boolean hasToolbar;
    protected int toolbarFlags;
    /** Shown by a screen while its request runs; dismissed when the answer arrives. */
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getLayoutResId();
        }
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        View view = findViewById(R.id.toolbar);
        if (view instanceof Toolbar) {
            toolbar = (Toolbar) view;
            toolbar.setContentInsetsAbsolute(0, 0);
            hasToolbar = true;
        }
        View back = findViewById(R.id.toolbar_left_button2);
        if (back != null) {
            back.setOnClickListener(new NavigationBackListener(this));
        }
        initViews();
        initView();
        initListeners();
        initListener();
        loadData();
        initData();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    public void initData() {
    }

    protected void setToolbarTitle(int titleId) {
        View title = findViewById(R.id.title_id);
        if (title instanceof TextView) {
            ((TextView) title).setText(titleId);
        } else if (toolbar != null) {
            toolbar.setTitle(titleId);
        }
    }

    /**
     * Stores the toolbar flags; TOOLBAR_FLAG_BACK shows the back button.
     */
    protected void setToolbarFlags(int flags) {
        this.toolbarFlags = flags;
        View back = findViewById(R.id.toolbar_left_button2);
        if (back != null) {
            back.setVisibility((flags & TOOLBAR_FLAG_BACK) != 0 ? View.VISIBLE : View.GONE);
        }
        View rightImage = findViewById(R.id.toolbar_right_image);
        if (rightImage != null) {
            boolean shown = (flags & TOOLBAR_FLAG_RIGHT_IMAGE) != 0;
            rightImage.setVisibility(shown ? View.VISIBLE : View.GONE);
            rightImage.setOnClickListener(shown ? new GuideListener(this) : null);
        }
    }

    /** Called by a tap on the toolbar's right image (TOOLBAR_FLAG_RIGHT_IMAGE). */
    protected void showGuide() {
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected int getToolbarFlags() {
        return toolbarFlags;
    }

    /** The toolbar's back button: closes the screen. */
    protected void onNavigationBack() {
        finish();
    }

    @Override
    public void onResponse(BaseResponse2 response) {
        dismissProgress();
        handleResult(response);
    }

    @Override
    public void onResponseCode(String code, BaseResponse2 response) {
        dismissProgress();
        handleError(code, response);
    }

    public void handleResult(BaseResponse2 response) {
    }

    /** Shows the server's message for a failed request, if there is one. */
    public void handleError(String errorResponseCode, BaseResponse2 response) {
        if (!isFinishing() && response != null && !TextUtils.isEmpty(response.responseMsg)) {
            ToastUtils.showShort(response.responseMsg);
        }
    }

    /** Answer of the verify-state query (FaceVerifyRequest). */
    @Override
    public void onDataLoaded(VerifyResponseBase response) {
        dismissProgress();
    }

    /** Failed verify-state query: shows the server's message, if there is one. */
    @Override
    public void onLoadFailed(String errorCode, VerifyResponseBase response) {
        dismissProgress();
        handleError(errorCode, response);
    }

    private static class NavigationBackListener implements View.OnClickListener {
        private final BaseToolBarActivity activity;

        NavigationBackListener(BaseToolBarActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onNavigationBack();
        }
    }

    private static class GuideListener implements View.OnClickListener {
        private final BaseToolBarActivity activity;

        GuideListener(BaseToolBarActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showGuide();
        }
    }
}
