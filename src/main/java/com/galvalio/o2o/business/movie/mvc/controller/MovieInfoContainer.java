/*
 * Shows three tabs, for films showing, films coming and the cinema list. Each tab is an item view
 * that carries its own count text and title. After inflation, each item is found by its own id,
 * its count and title children are located inside it, and the title is filled from a string
 * resource. Getters hand the whole item views and their count views to callers, who fill in the
 * counts.
 */
package com.galvalio.o2o.business.movie.mvc.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class MovieInfoContainer extends LinearLayout implements BaseView {

    public MovieInfoContainer(Context context) {
        super(context);
    }

    public MovieInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindItems();
    }
    
    /**
     * Each lookup of R.id.count and R.id.title is scoped to its item view, because all three items
     * reuse the same child ids. Searching from this container instead would find the same child
     * for every item.
     */
    private void bindItems() {
        showingItem = this.findViewById(R.id.showing_item);
        
        showingCount = (TextView) showingItem.findViewById(R.id.count);
        //正在上映
        final TextView showingTitle = (TextView) showingItem.findViewById(R.id.title);
        showingTitle.setText(R.string.ticket_film_showing_title);
        
        comingItem = this.findViewById(R.id.coming_item);
        comingCount = (TextView) comingItem.findViewById(R.id.count);
        //即将上映
        final TextView comingTitle = (TextView) comingItem.findViewById(R.id.title);
        comingTitle.setText(R.string.ticket_film_comming_title);
        
        cinemaItem = this.findViewById(R.id.cinema_item);
        //影院列表
        cinemaCount = (TextView) cinemaItem.findViewById(R.id.count);
        final TextView cinemaTitle = (TextView) cinemaItem.findViewById(R.id.title);
        cinemaTitle.setText(R.string.ticket_film_cinema_list_title);
    }
    
    private TextView cinemaCount;
    private TextView comingCount;
    /**
     * Count views are filled by callers; only the titles are set here.
     */
    private TextView showingCount;
    
    private View cinemaItem;
    private View comingItem;
    private View showingItem;
    
    

    @Override
    public View getView() {
        return this;
    }

    public TextView getCinemaCount() {
        return cinemaCount;
    }

    public TextView getComingCount() {
        return comingCount;
    }

    public TextView getShowingCount() {
        return showingCount;
    }
    
    public View getCinema() {
        return cinemaItem;
    }
    
    public View getComing() {
        return comingItem;
    }
    
    /**
     * Returns the entire item, not just its count, so a whole tab can be handled as one view.
     */
    public View getShowing() {
        return showingItem;
    }



}
