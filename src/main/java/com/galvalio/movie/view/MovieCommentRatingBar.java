/*
 * Compound view for one rating criterion: a title, a WDRatingBar and a caption. onFinishInflate
 * looks up the children, so setData works only on an inflated instance. setData shows the
 * criterion, restores any saved score and attaches the click listener that keeps the score and
 * caption in step. ratingBar and descriptionView are package-private, and ratingTextOf exposes
 * getRatingText, so that listener can update them.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.model.TagGroupModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;
import com.mirero.uicomp.rating.WDRatingBar;

public class MovieCommentRatingBar extends RelativeLayout implements ViewProvider {
    private TextView titleView;
    WDRatingBar ratingBar;
    TextView descriptionView;
    private TextView commentStarView;

    /** Gives the click listener access to the private rating text lookup. */
    static int ratingTextOf(MovieCommentRatingBar bar, int position) {
        return bar.getRatingText(position);
    }

    public MovieCommentRatingBar(Context context) {
        this(context, null);
    }
    public MovieCommentRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MovieCommentRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MovieCommentRatingBar inflate(ViewGroup parent) {
        // The cast holds only if the root of the movie_comment_rating_bar layout is this class.
        return (MovieCommentRatingBar) ViewInflater.inflate(parent, R.layout.movie_comment_rating_bar);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView)findViewById(R.id.tv_title);
        ratingBar = (WDRatingBar)findViewById(R.id.rating_bar);
        descriptionView = (TextView)findViewById(R.id.tv_descript);
        commentStarView = (TextView)findViewById(R.id.comment_star);
    }
    
    public void setData(TagGroupModel.TagListBean tagListBean) {
        // Value type 2 switches the bar to the movie grade star images; other types keep the bar's
        // defaults.
        if (tagListBean.getTagValueType() == 2) {
            ratingBar.setStarImages(R.drawable.movie_grade_star_all, R.drawable.movie_grade_star_no);
        }
        titleView.setText(tagListBean.getTagAlias());
        // A saved score is applied only if the first data entry exists and holds a non-empty value
        // other than "0". Because stored scores are one-based, "4" becomes rating 3. A non-numeric
        // value makes parseInt throw.
        if(!CollectionUtils.isEmpty(tagListBean.getTagDataList())
                && tagListBean.getTagDataList().get(0) != null
                && !TextUtils.isEmpty(tagListBean.getTagDataList().get(0).getTagValue())
                && !"0".equals(tagListBean.getTagDataList().get(0).getTagValue())){
            int value = Integer.parseInt(tagListBean.getTagDataList().get(0).getTagValue());
            ratingBar.setRating(value - 1);
        }
        ratingBar.setOnImageClickListener(new MovieCommentRatingBar$1(this, tagListBean));
    }

    /**
     * Maps a zero-based star index from 0 to 4 to a caption string resource, from worst to best;
     * any other index, such as -1, gives the comment_evaluate prompt.
     */
    private int getRatingText(int position) {
        int id;
        switch (position) {
            case 0:
                id = R.string.comment_super_bad;
                break;
            case 1:
                id = R.string.comment_bad;
                break;
            case 2:
                id = R.string.comment_common;
                break;
            case 3:
                id = R.string.comment_good;
                break;
            case 4:
                id = R.string.comment_super_perfect;
                break;
            default :
                id = R.string.comment_evaluate;
                break;
        }
        return id;
    }
}
