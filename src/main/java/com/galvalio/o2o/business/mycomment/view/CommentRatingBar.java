/*
 * Shows one titled rating row. setData picks one image pair for tags whose value type is 2 and the
 * face pair otherwise, shows the tag alias as the title, and attaches a click listener bound to
 * that model. The listener sits in the same package and updates the row on each tap. It uses the
 * package-private ratingBar and descriptView fields and the static ratingLabelResOf bridge.
 */
package com.galvalio.o2o.business.mycomment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.model.CommentTagItemModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.rating.WDRatingBar;

public class CommentRatingBar extends RelativeLayout implements ViewProvider {
    private TextView titleView;
    /**
     * Package-private so the click listener can change the images and the label.
     */
    WDRatingBar ratingBar;
    TextView descriptView;
    private TextView starView;

    /**
     * Static bridge that lets the listener class reach the private label lookup.
     */
    static int ratingLabelResOf(CommentRatingBar bar, int value) {
        return bar.getRatingLabelRes(value);
    }

    public static CommentRatingBar inflate(ViewGroup root) {
        return (CommentRatingBar) ViewInflater.inflate(root, R.layout.comment_rating_bar);
    }

    @Override
    public View getView() {
        return this;
    }

    public CommentRatingBar(Context context) {
        this(context, null);
    }

    public CommentRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // The child views are bound only here, so setData must run after inflation or the fields
        // are null.
        super.onFinishInflate();
        titleView = ((TextView) findViewById(R.id.tv_title));
        ratingBar = ((WDRatingBar) findViewById(R.id.rating_bar));
        descriptView = ((TextView) findViewById(R.id.tv_descript));
        starView = ((TextView) findViewById(R.id.comment_star));
    }

    public void setData(final CommentTagItemModel model) {
        if (model.getTagValueType() == 2) { // 评分类型不同
            this.ratingBar.setImageResources(R.drawable.dianp_xixin_q, R.drawable.dianp_xixin_b);
        } else {
            // The faces' empty rings until one is tapped (the tap picks the smiley or the sad face).
            this.ratingBar.setImageResources(R.drawable.dianp_face_smiley, R.drawable.dianp_face_bg);
        }
        this.titleView.setText(model.getTagAlias());
        // Each call attaches a fresh listener holding this model, so the next tap writes to the
        // latest model.
        this.ratingBar.setOnImageClickListener(new CommentRatingBar$1(this, model));
    }

    /**
     * Maps a zero-based index from 0 to 4 to the labels bad, common, good, fine and verygood. Any
     * other value, such as -1 or 5, keeps the evaluate string. Example: a tap on the third image
     * passes 2 and yields good, while the model stores "3".
     */
    private int getRatingLabelRes(int rating) {
        int i = R.string.evaluate;
        switch (rating) {
            case 0:
                i =  R.string.bad;
                break;
            case 1:
                i =  R.string.common;
                break;
            case 2:
                i =  R.string.good;
                break;
            case 3:
                i =  R.string.fine;
                break;
            case 4:
                i =  R.string.verygood;
                break;
        }
        return i;
    }
}
