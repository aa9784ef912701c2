/*
 * A swipeable list row that shows a user's avatar, nickname, user name, a follow label and a
 * cancel-follow layout. The static inflate builds the row from a layout resource, and
 * onFinishInflate then looks up the child views. Until that lookup runs, every getter returns
 * null. Callers fill the row through the getters, and getView hands the row itself over as the
 * provided view.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.swipe.SwipeLayout;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 关注item
 */

public class AddressBookFollowItemView extends SwipeLayout implements ViewProvider{

    private CircleAsyncImageView imgUser;
    private TextView tvNickName;
    private TextView tvUserName;
    private TextView tvFollow;
    private LinearLayout layoutCancel;

    public AddressBookFollowItemView(Context context) {
        super(context);
    }

    public AddressBookFollowItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressBookFollowItemView(Context context,  @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast assumes the root element of the home2_address_book_follow_item_view layout is this
     * class.
     */
    public static AddressBookFollowItemView inflate(ViewGroup parent) {
        return (AddressBookFollowItemView) ViewInflater.inflate(parent,
                R.layout.home2_address_book_follow_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews must run first, because any setup in initData can only use the child views
        // once they have been looked up.
        initViews();
        initData();
    }

    private void initViews(){
        imgUser = (CircleAsyncImageView)findViewById(R.id.img_user);
        tvNickName = (TextView) findViewById(R.id.tv_nick_name);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvFollow = (TextView) findViewById(R.id.tv_follow);
        layoutCancel = (LinearLayout) findViewById(R.id.layout_cancel_follow);
        setClickToClose(true);
    }

    /**
     * Empty hook, called once after the child views are found.
     */
    public void initData(){

    }

    public CircleAsyncImageView getImgUser() {
        return imgUser;
    }

    public TextView getTvNickName() {
        return tvNickName;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }

    public TextView getTvFollow() {
        return tvFollow;
    }

    public LinearLayout getLayoutCancel() {
        return layoutCancel;
    }

    /**
     * Returns this row itself.
     */
    @Override
    public View getView() {
        return this;
    }

}
