/*
 * Shows one movie entry in the recommendation list: poster, name, rating bar and score text,
 * intro, director and actors, plus a "more" image. create inflates the layout, and onFinishInflate
 * looks up the child views and attaches a listener to the more image that opens a feedback popup.
 * The popup's listener reads callback and position from this view, which setIndexCallback and
 * onItemChanged keep current. The setters and getters let a binder fill the fields and attach its
 * own click handling to the main area.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.mirero.mvc.ViewProvider;

public class RecommendMovieView extends LinearLayout implements RecommendItemListener, ViewProvider {
    private GalvalioImageView movieImage;
    private TextView nameText;
    private CommonRatingBar ratingBar;
    private TextView ratingText;
    private TextView introText;
    private TextView directorText;
    private TextView actorText;
    private ImageView moreImage;
    private RelativeLayout mainLayout;
    private RelativeLayout movieItemTitle;
    /**
     * Package-private so the popup listener can read it; it may be null, in which case a feedback
     * choice only closes the popup.
     */
    RecommendIndexCallback callback;
    /**
     * Index of the bound item, set by onItemChanged and reported through callback when feedback is
     * chosen; it stays 0 until the first bind.
     */
    int position;
    public RecommendMovieView(Context context) {
        super(context);
    }

    public RecommendMovieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendMovieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecommendMovieView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * The cast assumes the layout's root element is a RecommendMovieView; any other root throws
     * ClassCastException.
     */
    public static RecommendMovieView create(Context context) {
        return (RecommendMovieView) ViewUtils.newInstance(context, R.layout.home_recommend_movie_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child lookups must wait until inflation finishes; setters called before this would find
        // the fields still null.
        initViews();

    }

    private void initViews() {
        movieItemTitle=(RelativeLayout)findViewById(R.id.movie_item_title);
        moreImage=(ImageView)findViewById(R.id.recommend_movie_more);
        mainLayout=(RelativeLayout)findViewById(R.id.recommend_movie_main);
        movieImage=(GalvalioImageView)findViewById(R.id.recommend_movie_image);
        ratingBar=(CommonRatingBar)findViewById(R.id.recommend_movie_rating_bar);
        ratingText=(TextView)findViewById(R.id.recommend_movie_rating_tv);
        nameText=(TextView)findViewById(R.id.recommend_movie_name);
        introText=(TextView)findViewById(R.id.recommend_movie_intro);
        directorText=(TextView)findViewById(R.id.recommend_movie_director);
        actorText=(TextView)findViewById(R.id.recommend_movie_actor);
        // Installs the default feedback-popup listener; a later setMoreOnClickListener replaces
        // it, since a view keeps only one click listener.
        moreImage.setOnClickListener(new RecommendMovieView$1(this));
    }
    /**
     * Replaces the feedback-popup listener set in initViews instead of adding another one.
     */
    public void setMoreOnClickListener(OnClickListener clickListener) {
        moreImage.setOnClickListener(clickListener);
    }
    public void setName(String name){
        nameText.setText(name);
    }
    public void setImage(String url){

        movieImage.loadImage(url);
    }
    public void setIntro(String intro){
        introText.setText(intro);
    }
    public void setDirector(String director){
        directorText.setText(director);
    }
    public void setActor(String actor){
        actorText.setText(actor);
    }
    public RelativeLayout getMovieItemTitle() {
        return movieItemTitle;
    }

    /**
     * The bar gets half the value and the text the full value, so 8.0 shows as 4.0 on the bar and
     * "8.0" as text; a null rating throws on unboxing.
     */
    public void setRating(Float rating){
        ratingBar.setRating(rating/2);
        ratingText.setText(String.valueOf(rating));
    }

    /**
     * Touches only the main area, so taps on the "more" image still go to its own listener.
     */
    public void setMainOnClickListener(OnClickListener onClickListener) {
        mainLayout.setOnClickListener(onClickListener);
    }

    public TextView getRecommendMovieName() {
        return nameText;
    }
    public RelativeLayout getRecommendMovieMain(){
        return mainLayout;
    }
    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemChanged(int position, RecommendItemModel item) {
        // Only the position is kept and the item is ignored, so the displayed fields must be
        // filled through the setters.
        this.position = position;
    }

}
