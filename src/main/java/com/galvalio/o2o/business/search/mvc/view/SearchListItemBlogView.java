/*
 * A row for a blog search result, built from a layout resource. After inflation it caches a left
 * image, a title, a circular user avatar, a user name and a read count, and exposes each through a
 * getter for the code that binds data. Because it inflates layout_my_blog_view_in_header as it is,
 * any edit to that layout also changes this row.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class SearchListItemBlogView extends RelativeLayout implements ViewProvider{
    
   private GalvalioImageView imgLeft;
   private TextView titleView,userNameView,readNumberView;
   private CircleAsyncImageView userAvatar;
   
    public SearchListItemBlogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The cast needs the root element of that layout to be this class, otherwise it throws
     * ClassCastException.
     */
    public static SearchListItemBlogView inflate(ViewGroup parent) {
        return (SearchListItemBlogView) ViewInflater.inflate(parent, R.layout.layout_my_blog_view_in_header);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imgLeft = (GalvalioImageView)findViewById(R.id.img_left);
        
        titleView = (TextView)findViewById(R.id.tv_title);
        
        userAvatar = (CircleAsyncImageView)findViewById(R.id.iv_user);
        
        userNameView = (TextView)findViewById(R.id.tv_user_name);
        
        readNumberView = (TextView)findViewById(R.id.tv_read_number);
    }
    
    public GalvalioImageView getImgLeft() {
        return imgLeft;
    }
    
    public TextView getTvTitle() {
        return titleView;
    }
    
    public CircleAsyncImageView getIvUser() {
        return userAvatar;
    }
    
    public TextView getTvUserName() {
        return userNameView;
    }
    
    public TextView getTvReadNumber() {
        return readNumberView;
    }
    
    @Override
    public View getView() {
        return this;
    }
}
