/*
 * Base for detail fragments: it adds a loading dialog, binds the detail empty-view widgets and
 * registers itself as the handler for error-state resources. onCreateView builds the dialog after
 * the superclass view, and OnLoadingStateChanged then shows or hides it. Network and database
 * failures share one message; no-data cases share another, and every image resource, plus the API
 * error message, is 0.
 */
package com.mirero.app.wanhui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.widget.LoadingDialog;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.fragment.DetailModelFragment;

public abstract class BaseDetailModelFragment<T extends ModelResponse> extends DetailModelFragment<T>
                                              implements ModelResponse.ModelResponseResourceHandler {
    protected LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The dialog is created only after super returns. A loading-state change that arrives
        // before this line would hit a null mLoadingDialog.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        mLoadingDialog = new LoadingDialog(getActivity());
        setResponseResourceHandler(this);
        return contentView;
    }

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View frameContainer) {
        // Detail layouts use these ids, which differ from the ids in the list bases.
        mEmptyView = frameContainer.findViewById(R.id.rl_empty_view);
        mEmptyImageView = (ImageView)frameContainer.findViewById(R.id.iv_detail_empty_view);
        mEmptyTextView = (TextView)frameContainer.findViewById(R.id.tv_detail_empty_view);
    }

    @Override
    protected void OnLoadingStateChanged(int loadingState) {
        // State 0 shows the dialog and 1 dismisses it; any other value leaves it as it is.
        switch (loadingState) {
            case 0:
                mLoadingDialog.show();
                break;
            case 1:
                mLoadingDialog.dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog still showing would otherwise stay on screen after the view is gone; the null
        // check covers a view that was destroyed before onCreateView finished.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Network and database failures show the same load-failure text, with 0 as their image.
     */
    @Override
    public int getNetworkUnavailableStringResource() {
        return R.string.errcode_network_load_data_failure;
    }

    @Override
    public int getNetworkUnavailableImageResource() {
        return 0;
    }

    @Override
    public int getDatabaseIOErrorStringResource() {
        return R.string.errcode_network_load_data_failure;
    }

    @Override
    public int getDatabaseIOErrorImageResource() {
        return 0;
    }

    @Override
    public int getNoDataStringResource() {
        return R.string.errcode_network_no_data;
    }

    @Override
    public int getNoDataImageResource() {
        return 0;
    }

    @Override
    public int getNoMoreDataStringResource() {
        return R.string.errcode_network_no_data;
    }

    @Override
    public int getAPIErrorImageResource() {
        return 0;
    }

    /**
     * API errors get 0 here, unlike BaseListModelFragment, which returns the load-failure message.
     */
    @Override
    public int getAPIErrorStringResource() {
        return 0;
    }
}
