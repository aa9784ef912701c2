/*
 * Adapts a list of cinema films into gallery item views and pairs each view with a
 * MovieHomeGalleryItemBinder, which is stored as a tag on the view. getCount and getView work
 * together so that a list of three or more films wraps around, and any position maps back onto a
 * real item by remainder. A flag chooses which layout new item views are inflated from.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.R;
import com.galvalio.movie.model.CinemaFilmModel;
import com.galvalio.movie.mvc.controller.MovieHomeGalleryItemBinder;
import com.galvalio.movie.mvc.view.MovieHomeGalleryItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class CinemaFilmAdapter extends BaseListAdapter<CinemaFilmModel.CinemaFilmData> {

    /**
     * These are the tag keys under which each item view stores its view type and its binder, so a
     * recycled view can be checked and rebound without creating a new binder.
     */
    private static final int typeTagKey = R.id.card_type;
    private static final int controllerTagKey = R.id.card_controller;
    private boolean useGalleryLayout;

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        // Only views created after the flag changes use the new layout. Recycled views are matched
        // by view type alone, so they keep whichever layout they were first inflated with.
        return useGalleryLayout ? MovieHomeGalleryItem.inflateWithLayout(parent, R.layout.movie_gallery_item) : MovieHomeGalleryItem.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieHomeGalleryItemBinder();
    }

    public void setUseGalleryLayout(boolean useGalleryLayout) {
        this.useGalleryLayout = useGalleryLayout;
    }

    // With three or more films the list repeats endlessly.
    @Override
    public int getCount() {
        // With two films the count is 2. With three or more it becomes Integer.MAX_VALUE, and
        // getView folds that back with a remainder.
        return items == null ? 0 : items.size() >= 3 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        int currentType = -1;
        ViewProvider viewProvider;
        View view;
        BaseBinder baseBinder;
        if (convertView != null)
            currentType = (Integer) convertView.getTag(typeTagKey);
        // A view is reused only if it is a ViewProvider and its stored type matches. Otherwise a
        // fresh view and binder are built, and both tags are set on the new view.
        if (convertView instanceof ViewProvider && type == currentType) {
            viewProvider = (ViewProvider) convertView;
            view = viewProvider.getView();
            baseBinder = (BaseBinder) view.getTag(controllerTagKey);
        } else {
            viewProvider = createItemView(parent, type);
            view = viewProvider.getView();
            baseBinder = createController(type);
            view.setTag(controllerTagKey, baseBinder);
            view.setTag(typeTagKey, type);
        }

        // The remainder maps the huge virtual position onto a real item: with 5 films, position 7
        // binds items.get(2).
        bindItem(baseBinder, viewProvider, items.get(position % items.size()));
        return view;
    }
}
