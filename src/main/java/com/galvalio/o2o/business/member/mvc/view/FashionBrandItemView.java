/*
 * A brand list item with a picture, a title and a subtitle. create inflates the item layout
 * against a parent, and onFinishInflate then finds the three child views. Callers fill the
 * children through the getters, and getView returns this same view for the ViewProvider side.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class FashionBrandItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView brandPic;
    private TextView title;
    private TextView subTitle;


    public FashionBrandItemView(Context context) {
        super(context);
    }

    public FashionBrandItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FashionBrandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast works only when the root of the inflated layout is a FashionBrandItemView. Any
     * other root throws ClassCastException.
     */
    public static FashionBrandItemView create(ViewGroup parent) {
        return (FashionBrandItemView) ViewInflater.inflate(parent, R.layout.fashion_brand_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so the lookups run here and not in the
        // constructors. A view built by a constructor alone keeps all three fields null.
        bindViews();
    }

    private void bindViews() {
        brandPic = (GalvalioImageView) findViewById(R.id.iv_pic);
        title = (TextView) findViewById(R.id.tv_title);
        subTitle = (TextView) findViewById(R.id.tv_sub_title);
    }

    public GalvalioImageView getmBrandPic() {
        return brandPic;
    }

    /**
     * Only the stored reference changes; the view tree is left as it is.
     */
    public void setmBrandPic(GalvalioImageView mBrandPic) {
        this.brandPic = mBrandPic;
    }

    public TextView getmTitle() {
        return title;
    }

    public void setmTitle(TextView mTitle) {
        this.title = mTitle;
    }

    public TextView getmSubTitle() {
        return subTitle;
    }

    public void setmSubTitle(TextView mSubTitle) {
        this.subTitle = mSubTitle;
    }
}
