/*
 * Base for fragments built on ListAbstractModelFragment: it binds the list empty-view widgets and
 * supplies error-state resources. It registers itself as the resource handler before the
 * superclass's onActivityCreated runs. Network and database failures share one message, and both
 * no-data cases share another; images and the API error message are 0.
 */
package com.mirero.app.wanhui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.fragment.ListAbstractModelFragment;

public abstract class BaseListAbstractModelFragment<U extends ModelResponse> extends ListAbstractModelFragment<U>
                                    implements ModelResponse.ModelResponseResourceHandler {

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View frameContainer) {
        // A null container throws IllegalArgumentException with no message, instead of failing
        // later in findViewById.
        if (frameContainer == null) {
            throw new IllegalArgumentException();
        }
        mEmptyView = frameContainer.findViewById(R.id.ll_empty_view);
        mEmptyTextView = (TextView)frameContainer.findViewById(R.id.tv_list_empty_view);
        mEmptyImageView = (ImageView)frameContainer.findViewById(R.id.iv_list_empty_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the superclass call, so the handler is already in place while
        // super.onActivityCreated runs.
        setResponseResourceHandler(this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The same load-failure message serves both network and database errors.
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

    /**
     * API errors have neither a message nor an image here.
     */
    @Override
    public int getAPIErrorStringResource() {
        return 0;
    }

    @Override
    public int getAPIErrorImageResource() {
        return 0;
    }
}
