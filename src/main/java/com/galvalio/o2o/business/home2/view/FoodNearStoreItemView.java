/*
 * Row for one nearby food store: picture, name, star rating, category tags and an optional
 * distance. The constructors inflate the row layout into this view, onFinishInflate collects the
 * child views, and setData fills them from a HomeFoodStoreModel, hiding the row for a null model.
 * The rating bar shows the store score parsed by ScoreFormatter, while the score text is cleared
 * on every bind.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.movie.widget.MovieRatingBar;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.HomeFoodStoreModel;
import com.galvalio.o2o.business.home2.util.ScoreFormatter;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 首页 附近门店突出优惠 模块内部子模块抽离，根据view视图渲染逻辑进行抽离
 */
public class FoodNearStoreItemView extends LinearLayout {
    private GalvalioImageView picture;
    private TextView name;
    private TextView tag;
    private TextView price;
    private MovieRatingBar ratingBar;
    private TextView score;
    private TextView distance;

    public FoodNearStoreItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public FoodNearStoreItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FoodNearStoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root puts the ids looked up in onFinishInflate inside this
        // row.
        inflate(context, R.layout.food_near_store_item_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView) this.findViewById(R.id.iv_near_store);
        name = (TextView) this.findViewById(R.id.food_near_store_name);
        tag = (TextView) this.findViewById(R.id.food_near_store_tag);
        price = (TextView) this.findViewById(R.id.price);
        distance = (TextView) this.findViewById(R.id.tv_food_near_store_distance);
        score = (TextView) this.findViewById(R.id.near_store_score);
        ratingBar = (MovieRatingBar) this.findViewById(R.id.rb_near_food);
    }

    public void setData(HomeFoodStoreModel mHomeFoodStoreModel) {
        if (mHomeFoodStoreModel == null) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
            picture.loadImage(mHomeFoodStoreModel.getPic());
            name.setText(mHomeFoodStoreModel.getTitle());
            // The store score arrives as text and is turned into a float by
            // ScoreFormatter.parseFloatSafe before it sets the stars.
            float starTmp = ScoreFormatter.parseFloatSafe(mHomeFoodStoreModel.getStoreScore());
            ratingBar.setStar(starTmp);
            List<HomeFoodStoreModel.Category> categorys = mHomeFoodStoreModel.getStoreBizCategorys();
            // Category names are joined with a space after each one; for example, "Hotpot" and
            // "Sichuan" give "Hotpot Sichuan ". A null or empty list clears the tag, so a rebound
            // row drops its old tags.
            if (!CollectionUtils.isEmpty(categorys)) {
                StringBuffer sb = new StringBuffer();
                for (HomeFoodStoreModel.Category mCategory : categorys) {
                    // A null name appends the text "null", as Java string concatenation does.
                    sb.append(mCategory.getName() + " ");
                }
                tag.setText(sb.toString());
            } else {
                tag.setText("");
            }
            // Cleared on every bind; the score is shown only through the rating bar.
            score.setText("");
            // A null or empty distance hides the field; otherwise the text is set and the field is
            // shown, undoing an earlier hide.
            if (TextUtils.isEmpty(mHomeFoodStoreModel.getDistance())) {
                distance.setVisibility(GONE);
            } else {
                distance.setText(mHomeFoodStoreModel.getDistance());
                distance.setVisibility(VISIBLE);
            }
        }
    }
}
