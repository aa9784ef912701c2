/*
 * Item view for one fan club, with poster, hot-label image, name, shaped label, bottom layout and
 * attention text. One inflate overload uses the star_meeting_item layout, and the other takes the
 * layout as an argument. Caller-set position and list fields travel with the view, so handlers can
 * tell the item's row and whether it is shown as a list.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.R;
import com.galvalio.movie.widget.MovieShapeTextView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 *   影迷会item
 */
public class StarMeetingItemContainer extends LinearLayout implements ViewProvider {

    private GalvalioImageView posterImage;
    private ImageView hotLabelImage;
    private TextView nameTv;//名称
    private MovieShapeTextView labelView;

    private RelativeLayout bottomLayout;
    private TextView attentionTv;//关注
    /**
     * The list flag is false by default and only changes through setList.
     */
    private boolean list;//是否列表

    /**
     * The position is 0 until setPosition is called. A reused view keeps the previous value until
     * it is set again.
     */
    private int position;

    public StarMeetingItemContainer(Context context) {
        super(context);
    }

    public StarMeetingItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StarMeetingItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static StarMeetingItemContainer inflate(ViewGroup parent) {
        return (StarMeetingItemContainer)ViewInflater.inflate(parent, R.layout.star_meeting_item);
    }

    /**
     * Any layout passed here must have this class as its root and should hold the ids bound below.
     * Missing ids leave their getters returning null.
     */
    public static StarMeetingItemContainer inflate(ViewGroup parent, int resource) {
        return (StarMeetingItemContainer) ViewInflater.inflate(parent, resource);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        posterImage = (GalvalioImageView)findViewById(R.id.fiv_star_meeting_poster);
        // The id starts with tv_, but the view is cast to ImageView, so the layout must declare an
        // ImageView or a subclass of it.
        hotLabelImage = (ImageView)findViewById(R.id.tv_star_meeting_hot_label);
        nameTv = (TextView)findViewById(R.id.tv_star_meeting_name);
        // The label must be a MovieShapeTextView in the layout, or inflation throws at this cast.
        labelView = (MovieShapeTextView)findViewById(R.id.tv_star_meeting_label);
        bottomLayout = (RelativeLayout)findViewById(R.id.rl_star_bottom);
        attentionTv = (TextView)findViewById(R.id.tv_hash_attention);
    }

    @Override
    public View getView() {
        return this;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TextView getMeetingName() {
        return nameTv;
    }

    public ImageView getHotLabel() {
        return hotLabelImage;
    }

    public MovieShapeTextView getLabel() {
        return labelView;
    }

    public GalvalioImageView getMeetingPoster() {
        return posterImage;
    }

    public RelativeLayout getStarBottomRl() {
        return bottomLayout;
    }

    public TextView getHashAttention() {
        return attentionTv;
    }

    public boolean isList() {
        return list;
    }

    public void setList(boolean list) {
        this.list = list;
    }
}
