/*
 * Order-activities adapter where at most one activity is selected at a time. Each binder gets the
 * adapter so it can call toggleSelect. That method flips the tapped item, clears all others, then
 * redraws. Each returned view also carries its row position.
 */
package com.galvalio.movie.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.movie.model.MovieOrderActivitiesModel;
import com.galvalio.movie.mvc.controller.MovieOrderActivitiesController;
import com.galvalio.movie.mvc.view.MovieOrderActivitiesContainer;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MovieOrderActivitiesAdapter extends BaseListAdapter<MovieOrderActivitiesModel.MovieOrderActivitiesInfo> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MovieOrderActivitiesContainer.newInstance(parent);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MovieOrderActivitiesContainer view = (MovieOrderActivitiesContainer) super.getView(position, convertView, parent);
        view.setPosition(position);
        return view;
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MovieOrderActivitiesController(this);
    }
    
    /**
     * Flips the given item and clears all others by identity. For example, if A is selected and B
     * is toggled, B becomes selected and A clears; toggling a selected A leaves none selected.
     */
    public void toggleSelect(MovieOrderActivitiesModel.MovieOrderActivitiesInfo info) {
        
        info.setSelect(!info.isSelect());
        for (MovieOrderActivitiesModel.MovieOrderActivitiesInfo activity : getItems()) {
            // Compared by reference, so an equal but separate object would be cleared like any
            // other item.
            if (activity == info) {
                continue;
            }
            activity.setSelect(false);
        }
        // One redraw after all flags change, so every row shows the new selection together.
        notifyDataSetChanged();
    }
    
    

}
