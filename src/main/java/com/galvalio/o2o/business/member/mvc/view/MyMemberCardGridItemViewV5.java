/*
 * A square grid cell that shows a member card icon, a name, a label image, and right and bottom
 * divider views. The static inflate creates it from a layout using the parent's context.
 * onFinishInflate then binds the children, and the getters hand them to the caller to fill in. Its
 * size comes from the screen, not from the parent, so three cells share the screen width minus a
 * 30 dp margin.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class MyMemberCardGridItemViewV5 extends RelativeLayout implements ViewProvider {
    private TextView cardNameText;
    private GalvalioImageView cardIconImage;
    private ImageView labelImage;
    private View rightLineView;
    private View bottomLineView;

    public MyMemberCardGridItemViewV5(Context context) {
        super(context);
    }

    public MyMemberCardGridItemViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMemberCardGridItemViewV5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MyMemberCardGridItemViewV5 inflate(ViewGroup parent) {
        // The cast requires the layout's root element to be this class; any other root throws
        // ClassCastException.
        return (MyMemberCardGridItemViewV5)ViewInflater.inflate(parent.getContext(), R.layout.my_member_card_griditem_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        cardNameText = (TextView)findViewById(R.id.card_name);
        cardIconImage = (GalvalioImageView)findViewById(R.id.card_icon);
        labelImage = (ImageView)findViewById(R.id.label);
        rightLineView = findViewById(R.id.line_right);
        bottomLineView = findViewById(R.id.line_bottom);
    }

    public GalvalioImageView getCardIconView(){
        return cardIconImage;
    }

    public TextView getCardNameView(){
        return cardNameText;
    }

    public ImageView getLabelView(){
        return labelImage;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = ScreenUtils.getScreenWidth(getContext())
                - ScreenUtils.dipToPx(30.0F, getContext());

        // One pixel is taken off before splitting into three, and integer division truncates. With
        // a 1080 px screen at density 3, 30 dp is 90 px, so parentWidth is 990, and the result is
        // 989 / 3 = 329.
        int myWidth = (parentWidth - 1) / 3;

        int widthMeasure = View.MeasureSpec.makeMeasureSpec(myWidth, View.MeasureSpec.EXACTLY);
        // The width is reused as the height, which keeps the cell square, for example 329 by 329.
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(myWidth, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasure, heightMeasure);
    }

    public View getRightLineView(){
        return rightLineView;
    }

    public View getBottomLineView(){
        return bottomLineView;
    }
}
