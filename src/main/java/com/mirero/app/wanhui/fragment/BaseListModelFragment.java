/*
 * Base for fragments built on ListModelFragment with an item view type T: it binds the list
 * empty-view widgets and answers error-state resource queries. It registers itself as the resource
 * handler before super.onActivityCreated. It matches BaseListAbstractModelFragment except that API
 * errors reuse the load-failure message. All image resources are 0.
 */
package com.mirero.app.wanhui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.fragment.ListModelFragment;

public abstract class BaseListModelFragment<T extends View, U extends ModelResponse> extends ListModelFragment<T, U>
                                                                                            implements ModelResponse.ModelResponseResourceHandler {

    @Override
    protected void onCreateEmptyView(LayoutInflater inflater, View frameContainer) {
        // A null container throws IllegalArgumentException with no message.
        if (frameContainer == null) {
            throw new IllegalArgumentException();
        }
        // The list layouts share these ids with BaseListAbstractModelFragment, but not with the
        // detail base.
        mEmptyView = frameContainer.findViewById(R.id.ll_empty_view);
        mEmptyTextView = (TextView)frameContainer.findViewById(R.id.tv_list_empty_view);
        mEmptyImageView = (ImageView)frameContainer.findViewById(R.id.iv_list_empty_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The handler is registered first, so it is already set during the superclass's
        // onActivityCreated.
        setResponseResourceHandler(this);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Network, database and API failures all map to the same load-failure message.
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

    /**
     * The no-data and no-more-data cases both use errcode_network_no_data.
     */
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
     * This is the only base here that gives API errors a message; the other two return 0.
     */
    @Override
    public int getAPIErrorStringResource() {
        return R.string.errcode_network_load_data_failure;
    }

    @Override
    public int getAPIErrorImageResource() {
        return 0;
    }
}
