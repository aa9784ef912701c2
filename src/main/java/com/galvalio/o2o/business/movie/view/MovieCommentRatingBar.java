/*
 * One rating row for a comment tag, made of a title, a star bar and a label. setData fills in the
 * title and preselects a star from the tag's first data value. It also installs a click listener
 * that selects the tapped star, sets the label and writes the choice back into that same data
 * value. Stored values are 1-based strings while star indexes are 0-based, so reading subtracts
 * one and writing adds one.
 */
package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.movie.model.TagGroupModel;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.rating.WDRatingBar;
import com.mirero.mvc.ViewProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MovieCommentRatingBar extends RelativeLayout implements ViewProvider {
    private TextView titleText;
    private WDRatingBar ratingBar;
    private TextView descText;

    private TextView commentStar;

    public MovieCommentRatingBar(Context context) {
        this(context, null);
    }

    public MovieCommentRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieCommentRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The cast requires the root of the layout to be this class.
     */
    public static MovieCommentRatingBar inflate(ViewGroup parent) {
        return (MovieCommentRatingBar) ViewInflater.inflate(parent, R.layout.movie_comment_rating_bar);
    }

    public static MovieCommentRatingBar newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // setData uses these fields, so it needs an instance inflated from the layout.
        titleText = (TextView) findViewById(R.id.tv_title);
        ratingBar = (WDRatingBar) findViewById(R.id.rating_bar);
        descText = (TextView) findViewById(R.id.tv_descript);

        commentStar = (TextView) findViewById(R.id.comment_star);
    }

    public void setData(final TagGroupModel.TagListBean tagListBean) {

        // Value type 2 swaps in other star images; any other type keeps the bar's current images.
        if (tagListBean.getTagValueType() == 2)
        {
            ratingBar.setStarImages(R.drawable.dianp_xixin_q, R.drawable.dianp_xixin_b);
        }

        titleText.setText(tagListBean.getTagAlias());

        // Example: a stored "4" selects index 3. A missing, empty or "0" value leaves the
        // selection as it is, and a non-numeric value makes parseInt throw. The label is not set
        // here, only on a click.
        if (!CollectionUtils.isEmpty(tagListBean.getTagDataList()) && tagListBean.getTagDataList().get(0) != null && !TextUtils.isEmpty(tagListBean.getTagDataList().get(0).getTagValue()) && !"0".equals(tagListBean.getTagDataList().get(0).getTagValue())) {
            ratingBar.setSelectedIndex(Integer.parseInt(tagListBean.getTagDataList().get(0).getTagValue()) - 1);
        }

        ratingBar.setOnImageClickListener(new View.OnClickListener() {

            // 点击统计用的切点信息
            private final JoinPoint.StaticPart clickStaticPart = createStaticPart(getClass());

            private JoinPoint.StaticPart createStaticPart(Class<?> listenerClass) {
                Factory factory = new Factory("MovieCommentRatingBar.java", listenerClass);
                return factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.view.MovieCommentRatingBar$1",
                        "android.view.View", "v", "", "void"), 75);
            }

            @Override
            public void onClick(View view) {
                NBSEventTrace.onClickEvent(view);
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
                StatTracker.getInstance().trackClick(joinPoint);
                // Each star view's tag must be its 0-based index as an Integer, or this cast
                // fails.
                int rating = (Integer) view.getTag();

                if (!CollectionUtils.isEmpty(tagListBean.getTagDataList()) && tagListBean.getTagDataList().get(0) != null) {
                    // Tapping index 2 stores "3" into the caller's model.
                    tagListBean.getTagDataList().get(0).setTagValue(String.valueOf(rating + 1));
                }

                ratingBar.selectStar(view);
                descText.setText(getRatingLabelRes(rating));

            }
        });
    }

    /**
     * Indexes 0 to 4 map to the five rating labels in order; any other value gets the generic
     * evaluate text.
     */
    private int getRatingLabelRes(int selectedIndex) {
        switch (selectedIndex) {
            case 0:
                return R.string.comment_super_bad;
            case 1:
                return R.string.comment_bad;
            case 2:
                return R.string.comment_common;
            case 3:
                return R.string.comment_good;
            case 4:
                return R.string.comment_super_perfect;
            default:
                return R.string.comment_evaluate;
        }
    }

}
