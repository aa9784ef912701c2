/*
 * Binds a like strip built on SlidingLinearLayout: a like icon, a count label, a horizontal list
 * and a more icon. onFinishInflate first disables sliding and then binds the children, so they are
 * exposed through getters for data binding. getView returns the view itself for ViewProvider
 * consumers.
 */
package com.galvalio.o2o.business.home2.view.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRecyclerView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.widget.SlidingLinearLayout;
import com.mirero.mvc.ViewProvider;

public class DetailLikeView extends SlidingLinearLayout implements ViewProvider {

    private ImageView imageLike;
    private TextView tvLikeNum;
    private CommonRecyclerView recyclerView;
    private ImageView imageMore;

    /**
     * A code-built instance never reaches onFinishInflate, so sliding is not disabled here and the
     * fields stay null.
     */
    public DetailLikeView(Context context) {
        super(context);
    }

    public DetailLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DetailLikeView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs after super.onFinishInflate, so false is the value in effect once inflation
        // ends, whatever the base handler set.
        setSlideable(false);

        imageLike = (ImageView) findViewById(R.id.like_icon);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        // The id must hold a CommonRecyclerView, not a plain RecyclerView, for the cast to
        // succeed.
        recyclerView = (CommonRecyclerView) findViewById(R.id.recycler_view);
        imageMore = (ImageView) findViewById(R.id.img_more);
    }

    /**
     * Returns the icon bound during inflation, or null if none was found.
     */
    public ImageView getImageLike() {
        return imageLike;
    }

    public TextView getTvLikeNum() {
        return tvLikeNum;
    }

    public CommonRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ImageView getImageMore() {
        return imageMore;
    }

    /**
     * Returns this, which is also the sliding container.
     */
    @Override
    public View getView() {
        return this;
    }
}
