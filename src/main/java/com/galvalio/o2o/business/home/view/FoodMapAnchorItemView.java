package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.home.model.FoodMapBlogResponseModel;

/**
 * One experiencer (达人) on the food map. It shows a small anchor (the head portrait) that floats up
 * and down; a tap on it selects the anchor and shows the big anchor (head portrait and name) in its
 * place. A tap on the big anchor goes to the listener.
 */
public class FoodMapAnchorItemView extends FrameLayout {

    /**
     * Told about selections (small anchor tapped) and clicks on the big anchor.
     */
    public interface AnchorListener {
        void onAnchorSelect(FoodMapAnchorItemView anchorView);

        void onAnchorClick(FoodMapAnchorItemView anchorView);
    }

    AnchorListener anchorListener;
    private FoodMapBlogResponseModel.PersonBean person;

    private GalvalioImageView smallAnchor;
    private LinearLayout bigAnchor;
    private GalvalioImageView bigAnchorImage;
    private TextView bigAnchorName;
    private Animation floatAnimation;

    public FoodMapAnchorItemView(Context context) {
        super(context);
        initViews(context);
    }

    public FoodMapAnchorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FoodMapAnchorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        float density = getResources().getDisplayMetrics().density;
        int smallSize = Math.round(36 * density);
        int bigSize = Math.round(56 * density);

        smallAnchor = new GalvalioImageView(context);
        smallAnchor.setOnClickListener(new FoodMapAnchorItemView$2(this));
        addView(smallAnchor, new LayoutParams(smallSize, smallSize, Gravity.CENTER));

        bigAnchor = new LinearLayout(context);
        bigAnchor.setOrientation(LinearLayout.VERTICAL);
        bigAnchor.setGravity(Gravity.CENTER_HORIZONTAL);
        bigAnchorImage = new GalvalioImageView(context);
        bigAnchor.addView(bigAnchorImage, new LinearLayout.LayoutParams(bigSize, bigSize));
        bigAnchorName = new TextView(context);
        bigAnchorName.setTextColor(Color.WHITE);
        bigAnchorName.setGravity(Gravity.CENTER);
        bigAnchor.addView(bigAnchorName, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bigAnchor.setOnClickListener(new FoodMapAnchorItemView$1(this));
        bigAnchor.setVisibility(View.GONE);
        addView(bigAnchor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The small anchor bobs up and down by a tenth of its height, without end.
        floatAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.1f);
        floatAnimation.setDuration(800);
        floatAnimation.setRepeatMode(Animation.REVERSE);
        floatAnimation.setRepeatCount(Animation.INFINITE);
    }

    public void setAnchorListener(AnchorListener anchorListener) {
        this.anchorListener = anchorListener;
    }

    public void setPerson(FoodMapBlogResponseModel.PersonBean person) {
        this.person = person;
        String portrait = person == null ? null : person.getHeadPortrait();
        smallAnchor.loadImage(portrait);
        bigAnchorImage.loadImage(portrait);
        bigAnchorName.setText(person == null ? null : person.getNickName());
    }

    public FoodMapBlogResponseModel.PersonBean getPerson() {
        return person;
    }

    /**
     * Whether the big anchor is the one shown.
     */
    public boolean getBigAnchorVisibility() {
        return bigAnchor.getVisibility() == View.VISIBLE;
    }

    public void showSmallAnchor() {
        bigAnchor.setVisibility(View.GONE);
        smallAnchor.setVisibility(View.VISIBLE);
    }

    public void showBigAnchor() {
        clearAnimation();
        smallAnchor.setVisibility(View.GONE);
        bigAnchor.setVisibility(View.VISIBLE);
    }

    /**
     * The animation the small anchor runs while it is shown.
     */
    public Animation getCurrentAnimation() {
        return floatAnimation;
    }
}
