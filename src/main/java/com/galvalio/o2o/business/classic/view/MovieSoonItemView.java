/*
 * Item view for an upcoming movie: the same image, name, types, footage and corner label as the
 * hot item, plus a "soon" label. The constructor inflates them into this view, and onFinishInflate
 * looks them up by id. Callers fill them through the getters, which return null until that lookup
 * has run, so the view must come from XML inflation.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class MovieSoonItemView extends LinearLayout{

    private GalvalioImageView imageView;
    private TextView nameView;
    private TextView types;
    private TextView footage;
    private TextView corner;
    private TextView soon;
    public MovieSoonItemView(Context context) {
        this(context, null);
    }
    
    public MovieSoonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MovieSoonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // Attached to this view so that onFinishInflate finds these children by id.
        LayoutInflater.from(context).inflate(R.layout.item_view_style_movie_soon_internal, this);
    }

    /**
     * Inflates the outer layout against the given parent. The cast requires that layout's root to
     * be a MovieSoonItemView.
     */
    public static MovieSoonItemView newInstance(ViewGroup parent) {
        return (MovieSoonItemView) ViewInflater.inflate(parent, R.layout.item_view_style_movie_soon);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.fiv_image_view);
        nameView = (TextView) findViewById(R.id.tv_name);
        types = (TextView) findViewById(R.id.tv_types);
        footage = (TextView) findViewById(R.id.tv_footage);
        corner = (TextView) findViewById(R.id.tv_corner);
        soon = (TextView) findViewById(R.id.tv_soon);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getTypes() {
        return types;
    }

    /**
     * Returns the footage label, whatever the spelling of the getter.
     */
    public TextView getFootAge() {
        return footage;
    }

    public TextView getCorner() {
        return corner;
    }

    /**
     * The label that only this item type has, next to the fields it shares with the hot-movie
     * item.
     */
    public TextView getSoon() {
        return soon;
    }
}
