/*
 * Builds the header of the film info page with three entries (showing, coming and cinemas). Each
 * entry is an included item that holds a count and a title. When inflation finishes, each title is
 * set from a string resource and the item and its count view are kept. Callers then write the
 * counts through the count getters and use the item getters for the whole entry.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;

/**
 * 影讯页面头部包含已上映，即将上映，影院数 三部分
 * 
 */
public class MovieInfoContainer extends LinearLayout implements ViewProvider {
    private View showing;
    private TextView showingCount;
    private View cinema;
    private TextView cinemaCount;
    private View coming;
    private TextView comingCount;

    public MovieInfoContainer(Context context) {
        super(context);
    }

    public MovieInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews must run after super.onFinishInflate, once the children exist.
        initViews();
    }

    private void initViews() {

        // The three items share the child ids count and title, so each lookup is made inside its
        // own item; searching this whole view would return only the first match.
        showing = findViewById(R.id.showing_item);
        // showing_item must exist in the layout, or showing is null and this line throws
        // NullPointerException; the same holds for the other two items.
        showingCount = (TextView) showing.findViewById(R.id.count);
        // title is a local variable reused for all three items; only its text is set and it is not
        // kept in a field.
        TextView title = (TextView) showing.findViewById(R.id.title);
        title.setText(R.string.ticket_film_showing_title);

        coming = findViewById(R.id.coming_item);
        comingCount = (TextView) coming.findViewById(R.id.count);
        title = (TextView) coming.findViewById(R.id.title);
        title.setText(R.string.ticket_film_comming_title);

        cinema = findViewById(R.id.cinema_item);
        cinemaCount = (TextView) cinema.findViewById(R.id.count);
        title = (TextView) cinema.findViewById(R.id.title);
        title.setText(R.string.ticket_film_cinema_list_title);

    }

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
        return cinema;
    }

    public View getComing() {
        return coming;
    }

    public View getShowing() {
        return showing;
    }
}
