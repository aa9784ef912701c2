/*
 * One page of a film photo pager: a full image plus a description text. inflate(parent) builds it
 * from film_photo_pager_view, and onFinishInflate binds both children and makes the description
 * scrollable. Getters then let the caller load the image and set the text for that page.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FilmPhotoPagerView extends RelativeLayout implements ViewProvider {

    public FilmPhotoPagerView(Context context) {
        super(context);
    }

    public FilmPhotoPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FilmPhotoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the layout root to be this class.
     */
    public static FilmPhotoPagerView inflate(ViewGroup parent) {
        return (FilmPhotoPagerView) ViewInflater.inflate(parent, R.layout.film_photo_pager_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews(){
        photoView = (GalvalioImageView) findViewById(R.id.photo_view);
        describe = (TextView) findViewById(R.id.photo_describe);
        // ScrollingMovementMethod lets the TextView scroll text longer than its height instead of
        // clipping it. It is set here so every inflated page gets it without caller setup.
        describe.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private GalvalioImageView photoView;
    private TextView describe;

    public GalvalioImageView getImageView(){
        return photoView;
    }

    public TextView getPhotoDescribe(){
        return describe;
    }
}
