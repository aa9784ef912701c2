/*
 * A full-width member card row with a background image, a round icon and a name, created from a
 * layout by the static inflate. onFinishInflate binds the three children and the getters expose
 * them. onMeasure fixes the row to the screen width minus 30 dp, with a height tied to that width
 * by a 3.85 ratio plus 10 dp.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class MyMemberCardItemViewV5 extends LinearLayout implements ViewProvider{
    private GalvalioImageView bgImage;
    private CircleAsyncImageView iconImage;
    private TextView nameText;

    public MyMemberCardItemViewV5(Context context) {
        super(context);
    }

    public MyMemberCardItemViewV5(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMemberCardItemViewV5(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MyMemberCardItemViewV5 inflate(Context context) {
        // The layout root must be this class or the cast throws ClassCastException.
        return (MyMemberCardItemViewV5)ViewInflater.inflate(context, R.layout.my_member_card_item_view_v5);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bgImage = (GalvalioImageView)findViewById(R.id.memeber_bg);
        iconImage = (CircleAsyncImageView)findViewById(R.id.member_card_icon);
        nameText = (TextView)findViewById(R.id.member_card_name);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = ScreenUtils.getScreenWidth(getContext())
                - ScreenUtils.dipToPx(30.0F, getContext());

        int myWidth = parentWidth;

        int widthMeasure = MeasureSpec.makeMeasureSpec(myWidth, MeasureSpec.EXACTLY);
        // The double division truncates when cast. With a 1080 px screen at density 3, the width
        // is 990, and 990 / 3.85 is 257.14, so 257. Adding 10 dp (30 px) gives a height of 287.
        int heightMeasure = MeasureSpec.makeMeasureSpec((int)(myWidth / 3.85)
                + ScreenUtils.dipToPx(10.0F, getContext()), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasure, heightMeasure);
    }

    public GalvalioImageView getMemberCardBgView(){
        return bgImage;
    }

    public CircleAsyncImageView getMemberCardIconView(){
        return iconImage;
    }

    public TextView getMemberCardNameView(){
        return nameText;
    }

    @Override
    public View getView() {
        return this;
    }

}
