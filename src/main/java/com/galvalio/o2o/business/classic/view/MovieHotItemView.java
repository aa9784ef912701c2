/*
 * Item view for one hot movie. It inflates an image, a name, types, footage and a corner label
 * into itself, and the getters hand them to callers to fill. Every getter returns null until
 * onFinishInflate has looked the children up, which happens only when the view is inflated from
 * XML.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class MovieHotItemView extends LinearLayout{
    private GalvalioImageView imageView;
    private TextView nameView;
    private TextView types;
    private TextView footage;
    private TextView corner;
    public MovieHotItemView(Context context) {
        this(context, null);
    }
    
    public MovieHotItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MovieHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // Children come from the internal layout and are attached to this view, so onFinishInflate
        // can find them by id.
        LayoutInflater.from(context).inflate(R.layout.item_view_style_movie_hot_internal, this);
    }

    /**
     * Inflates the outer layout. The cast requires that layout's root to be a MovieHotItemView,
     * whose constructor then inflates the internal children.
     */
    public static MovieHotItemView newInstance(Context context) {
        return (MovieHotItemView) ViewInflater.inflate(context, R.layout.item_view_style_movie_hot);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.fiv_image_view);
        nameView = (TextView) findViewById(R.id.tv_name);
        types = (TextView) findViewById(R.id.tv_types);
        footage = (TextView) findViewById(R.id.tv_footage);
        corner = (TextView) findViewById(R.id.tv_corner);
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
}
