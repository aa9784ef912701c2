package com.galvalio.movie.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.fragment.MovieConfirmOrderFragment;
import com.galvalio.movie.model.OverflowCollocationModel;
import com.galvalio.movie.mvc.controller.OverflowCollocationController;
import com.galvalio.movie.mvc.view.OverflowCollocationItemContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Adapter for add-on collocation rows on the order-confirm screen. Each binder gets this adapter
 * and the fragment, and each returned view carries its row position.
 */
public class OverflowCollocationAdapter extends BaseListAdapter<OverflowCollocationModel.OverflowCollocationInfo> {

    /**
     * Holds only the binder made most recently; each createController call replaces it.
     */
    private OverflowCollocationController controller;
    private MovieConfirmOrderFragment fragment;

    public OverflowCollocationAdapter(MovieConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return OverflowCollocationItemContainer.newInstance(parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverflowCollocationItemContainer view = (OverflowCollocationItemContainer) super.getView(position, convertView, parent);
        view.setPosition(position);
        return view;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // Each call builds a new binder, so the fragment must be set on every one.
        controller = new OverflowCollocationController(this);
        controller.setFragment(fragment);
        return controller;
    }

}
