/*
 * A title bar for the member card list that starts fully transparent and is faded in by callers
 * passing an alpha value. The title and the apply-card entry appear only once alpha passes 0.8,
 * and at that same threshold the back icon switches from white to black. Tapping back finishes the
 * hosting Activity. Tapping the apply entry records a stat and then opens the apply-card screen.
 * The height and top getters report layout positions, so they are meaningful only after layout.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.ApplyNewMemberCardActivity;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.galvalio.o2o.ffcommon.view.IconFontTextView;
import com.mirero.mvc.ViewProvider;

/**
 * 会员卡列表title
 */
public class MyMemberCardTitleView extends LinearLayout implements ViewProvider{
    private IconFontTextView backIcon;
    private TextView titleText;
    private RelativeLayout titleLayout;
    private LinearLayout memberCardLayout;

    public MyMemberCardTitleView(Context context) {
        super(context);
    }

    public MyMemberCardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The order matters: the listener and default steps dereference fields that bindViews
        // assigns.
        bindViews();
        setListeners();
        initDefaults();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews(){
        backIcon = (IconFontTextView)findViewById(R.id.ift_back);
        titleText = (TextView)findViewById(R.id.tv_title);
        titleLayout = (RelativeLayout)findViewById(R.id.layout_title);
        memberCardLayout = (LinearLayout)findViewById(R.id.layout_get_member_card);
    }

    private void setListeners(){

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the view's context to be an Activity; any other context type
                // throws ClassCastException.
                Activity activity = (Activity)v.getContext();
                if(activity != null){
                    activity.finish();
                }

            }
        });

        memberCardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before the new screen is launched.
                MemberCardStatTracker.trackApplyClick();
                ApplyNewMemberCardActivity.launch(v.getContext());
            }
        });
    }

    /**
     * 设置默认属性
     */
    private void initDefaults(){
        // Only the background and title start hidden; the back icon color and the apply entry keep
        // their layout values until a caller sets them.
        setBackgroundAlpha(0);
        setTitleAlpha(0);

    }

    /**
     * Takes a Drawable alpha in the 0 to 255 range, unlike the float setters, and does nothing
     * when there is no background. mutate() keeps the change from spreading to other users of the
     * same drawable resource.
     */
    public void setBackgroundAlpha(int alpha){
        if(this.getBackground() != null){
            getBackground().mutate().setAlpha(alpha);
        }

    }

    public void setTitleAlpha(float alpha){
        // Values at or below 0.8 hide the title completely. For example, 0.5 gives 0 and 0.9 gives
        // 0.9, so the title pops in at just over 80% opacity rather than fading from zero.
        if(alpha > 0.8F){
            titleText.setAlpha(alpha);
        }else{
            titleText.setAlpha(0);
        }

    }

    public void setIftBackAlpha(float alpha){
        // The alpha only picks the color: black above 0.8, white at or below it. The icon's own
        // opacity never changes.
        if(alpha > 0.8F){
            backIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }else{
            backIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    public void setLayoutGetMemberCard(float alpha){
        // Uses the same 0.8 cut-off as the title, so the apply entry and the title appear
        // together.
        if(alpha > 0.8F){
            memberCardLayout.setAlpha(alpha);
        }else{
            memberCardLayout.setAlpha(0);
        }
    }

    public float getTitleBarAndStatusBarHeight(){
        // Before layout, the title height is 0. If the platform status bar dimension is not found,
        // -1 is added instead.
        return titleLayout.getHeight() + getStatusBarHeight();
    }

    private int getStatusBarHeight(){
        int result = -1;
        // The platform status bar height is looked up by resource name at runtime; an id of 0
        // means it is absent, and the method then keeps the -1 default.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getMarginTop(){
        // Returns the entry's top relative to its parent, which is valid only after layout has
        // run.
        return memberCardLayout.getTop();
    }

}
