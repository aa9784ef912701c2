/*
 * Holds the child views of one AR recommendation row. onFinishInflate looks up the title bar, the
 * picture, the two text views and the label once inflation has added them, and the getters hand
 * those views to whatever code fills them. As a RecommendItemListener it stores the callback from
 * setIndexCallback and the row index from onItemChanged, but not the model. getView returns the
 * row itself, so the row can be served through ViewProvider.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * item for recommend ar
 */

public class RecommendARItemView extends RelativeLayout implements RecommendItemListener,ViewProvider {
    private GalvalioImageView ivPic;
    private TextView tvArTitle;
    private TextView tvPlaza;
    private LabelTextView arLabel;
    private RelativeLayout rlTitleBar;
    private RecommendIndexCallback presenter;

    private int position;
    public RecommendARItemView(Context context) {
        super(context);
    }

    public RecommendARItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendARItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only if the root of layout_recommend_ar_item_view is this class.
     */
    public static RecommendARItemView inflate(Context context) {
        return (RecommendARItemView) ViewInflater.inflate(context, R.layout.layout_recommend_ar_item_view);
    }

    /**
     * Children exist only after inflation finishes, so the lookups happen here, and every getter
     * returns null before it has run. The label colour comes from the recommend_tag_color
     * resource.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        ivPic = (GalvalioImageView) findViewById(R.id.iv_pic);
        tvArTitle = (TextView) findViewById(R.id.tv_ar_title);
        tvPlaza = (TextView) findViewById(R.id.tv_plaza);
        arLabel = (LabelTextView) findViewById(R.id.ar_label);
        arLabel.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
    }

    public GalvalioImageView getIvPic() {
        return ivPic;
    }

    public TextView getTvArTitle() {
        return tvArTitle;
    }

    public TextView getTvPlaza() {
        return tvPlaza;
    }
    public RelativeLayout getRlTitleBar() {
        return rlTitleBar;
    }
    @Override
    public View getView() {
        return this;
    }
    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        this.presenter = callback;
    }

    /**
     * Only the index is kept. The model argument is ignored here, while the sibling item views
     * cast and store it.
     */
    @Override
    public void onItemChanged(int index, RecommendItemModel model) {
        this.position = index;
    }
}
