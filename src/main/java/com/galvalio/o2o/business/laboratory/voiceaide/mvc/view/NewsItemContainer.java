/*
 * Presents one news entry with a title, an image and an AutoLineViewGroup, all found by id after
 * inflation. create() builds the view from its layout, onFinishInflate caches the three children,
 * and the getters hand them out for a caller to fill.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.laboratory.voiceaide.view.AutoLineViewGroup;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class NewsItemContainer extends RelativeLayout {
    private TextView newsTitle;
    private GalvalioImageView imageView;
    private AutoLineViewGroup autoLineGroup;

    public NewsItemContainer(Context context) {
        super(context);
    }

    public NewsItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast only succeeds when the layout's root element is this class.
     */
    public static NewsItemContainer create(Context context) {
        return (NewsItemContainer) ViewInflater.inflate(context, R.layout.voiceaide_news_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        newsTitle = (TextView)findViewById(R.id.news_title);
        imageView = (GalvalioImageView)findViewById(R.id.news_img);
        // If a view with this id is missing from the layout, the field stays null, because
        // findViewById returns null rather than throwing.
        autoLineGroup = (AutoLineViewGroup)findViewById(R.id.auto_line_group);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getNewsTitle() {
        return newsTitle;
    }

    public AutoLineViewGroup getAutoLineGroup() {
        return autoLineGroup;
    }
}
