/*
 * RelativeLayout row with fields for a cover image, title, participant and fans texts and a follow
 * button, each returned by a getter. The constructors chain to the three-argument form, and
 * onFinishInflate calls initViews once the children are inflated.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

public class MyTopicItemView extends RelativeLayout{

    private GalvalioImageView ivCover;
    private TextView tvTitle;
    private TextView tvParticipant;
    private TextView tvFans;
    private Button btnFollow;

    /**
     * Delegates through the two-argument form so every construction path reaches the same super
     * call.
     */
    public MyTopicItemView(Context context) {
        this(context, null);
    }

    public MyTopicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // super first, so any child lookup added to initViews finds the inflated children.
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {

    }


    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvParticipant() {
        return tvParticipant;
    }

    public TextView getTvFans() {
        return tvFans;
    }

    public GalvalioImageView getIvCover() {
        return ivCover;
    }

    public Button getBtnFollow() {
        return btnFollow;
    }
}
