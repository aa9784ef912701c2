/*
 * Holds an image and a text view for an empty state. Both are bound by id after inflation and
 * exposed so callers can set the picture and the message.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * It does not implement BaseView and has no getView, unlike most containers in this package.
 */
public class FilmDetailEmptyViewContainer extends LinearLayout {

    public FilmDetailEmptyViewContainer(Context context) {
        super(context);
    }

    public FilmDetailEmptyViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilmDetailEmptyViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView emptyText;
    private ImageView emptyImage;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.bindViews();
    }

    /**
     * Both lookups search this container's subtree; an absent id leaves the matching getter
     * returning null.
     */
    private void bindViews() {
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyImage = (ImageView) findViewById(R.id.empty_image);
    }

    public ImageView getEmptyImageView() {
        return emptyImage;
    }

    public TextView getEmptyTextView() {
        return emptyText;
    }
}
