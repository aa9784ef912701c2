/*
 * A placeholder container that binds an image and a text view after inflation and exposes both, so
 * callers can set the picture and message shown when there is no content.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.movie.R;

public class FilmDetailEmptyViewContainer extends LinearLayout {

    public FilmDetailEmptyViewContainer(Context context) {
        super(context);
    }

    public FilmDetailEmptyViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FilmDetailEmptyViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Both lookups happen here and nowhere else, so an instance created in code without inflation
     * returns null from both getters.
     */
    private void initViews(){
        emptyText = (TextView) findViewById(R.id.empty_text);
        emptyImage = (ImageView) findViewById(R.id.empty_image);
    }

    private TextView emptyText;
    private ImageView emptyImage;

    public ImageView getEmptyImageView(){
        return emptyImage;
    }

    public TextView getEmptyTextView(){
        return emptyText;
    }
}
