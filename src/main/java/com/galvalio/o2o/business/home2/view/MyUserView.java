/*
 * RelativeLayout that, once inflated from XML, looks up an avatar, user name, share count, fans
 * count and a bottom divider by id and exposes them through getters. The lookups run in
 * onFinishInflate, so every getter returns null on an instance built with a constructor alone.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;

public class MyUserView extends RelativeLayout {

    /**
     * These fields have package access, so code in this package can read them directly without the
     * getters.
     */
    CircleAsyncImageView ivUserIcon;
    TextView tvUserName;
    TextView tvBlogNumber;
    TextView tvFansNumber;
    View bottomDivider;

    public MyUserView(Context context) {
        this(context, null);
    }

    public MyUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Must come before the lookups so the children are already in place.
        super.onFinishInflate();
        ivUserIcon = (CircleAsyncImageView) findViewById(R.id.iv_user);
        tvUserName = (TextView)findViewById(R.id.tv_username);
        // Bound from tv_share_number even though the field and getter say blog number.
        tvBlogNumber = (TextView) findViewById(R.id.tv_share_number);
        tvFansNumber = (TextView) findViewById(R.id.tv_fans_number);
        bottomDivider = findViewById(R.id.v_bottom_divider);
    }

    public View getBottomDivider() {
        return bottomDivider;
    }

    public  CircleAsyncImageView getIvUserIcon() {
        return  ivUserIcon;
    }

    public  TextView getTvBlogNumber() {
        return tvBlogNumber;
    }
    public  TextView getTvFansNumber() {
        return tvFansNumber;
    }

    public  TextView getTvUserName() {
        return tvUserName;
    }
}
