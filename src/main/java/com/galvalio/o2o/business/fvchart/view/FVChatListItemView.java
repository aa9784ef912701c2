/*
 * Renders one row of the live-room list: the anchor avatar, nickname, address, tags, audience
 * count, room number, content image and several markers. After XML inflation, onFinishInflate
 * calls initViews, which stores each child view. initViews also sets the content image's height
 * from the screen width, which getScreenWidth caches in a static field shared by every row.
 * Getters expose the stored views so an adapter can bind data.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class FVChatListItemView extends LinearLayout implements ViewProvider {

    /**
     * Display width in pixels, shared by all rows, where 0 means not yet read. Once it is non-zero
     * it is never refreshed, so a later change in display width does not reach it.
     */
    private static int itemWidth = 0;
    private CircleAsyncImageView anchorImage;
    private TextView nicknameText;
    private TextView addressText;
    private TextView anchorTagText;
    private TextView audienceCountText;
    private TextView roomNumText;
    private ImageView hotImage;
    private GalvalioImageView contentImage;
    private TextView videoTypeText;
    private TextView anchorTitleText;
    private RelativeLayout contentLayout;
    private ImageView starImage;
    private LinearLayout tagLayout;
    private View redCircleView;

    public FVChatListItemView(Context context) {
        super(context);
    }

    public FVChatListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires this class to be the root element of fvchat_list_item.
     */
    public static FVChatListItemView inflate(ViewGroup parent) {
        return (FVChatListItemView) ViewInflater.inflate(parent, R.layout.fvchat_list_item);
    }


    /**
     * This method is public. Calling it again repeats the lookups and reapplies the height.
     */
    public void initViews() {
        anchorImage = (CircleAsyncImageView) findViewById(R.id.anchor_image);
        nicknameText = (TextView) findViewById(R.id.nickname);
        addressText = (TextView) findViewById(R.id.address);
        anchorTagText = (TextView) findViewById(R.id.anchor_tag);
        audienceCountText = (TextView) findViewById(R.id.room_audience_count);
        roomNumText = (TextView) findViewById(R.id.room_num);
        hotImage = (ImageView) findViewById(R.id.fvchat_hot);
        contentImage = (GalvalioImageView) findViewById(R.id.fvchat_content_image);
        videoTypeText = (TextView) findViewById(R.id.fvchat_video_type);
        anchorTitleText = (TextView) findViewById(R.id.anchor_title);
        contentLayout = (RelativeLayout) findViewById(R.id.fvchat_content);
        starImage = (ImageView) findViewById(R.id.star_imag);
        tagLayout = (LinearLayout) findViewById(R.id.tag_layout);
        redCircleView = findViewById(R.id.fvchat_red_circle);
        // the content image is as tall as the screen is wide
        if(getScreenWidth(getContext()) > 0) {
            ViewGroup.LayoutParams params = contentImage.getLayoutParams();
            params.height = itemWidth;
            contentImage.setLayoutParams(params);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    public CircleAsyncImageView getAnchor(){return anchorImage;}

    public TextView getNickName(){return nicknameText;}

    public TextView getAddress(){return addressText;}

    public TextView getAnchorTag(){return anchorTagText;}

    public TextView getRoomAudienceCount(){return audienceCountText;}

    public TextView getRoomNum(){return roomNumText;}

    public ImageView getFVChatHot(){return hotImage;}

    public GalvalioImageView getFVChatContentImage(){return contentImage;}

    public TextView getFVChatVideoType(){return videoTypeText;}

    public TextView getAnchorTitle(){return anchorTitleText;}

    public RelativeLayout getFvchatContent(){return contentLayout;}

    public ImageView getStarImageView(){return starImage;}

    public LinearLayout getTagLayout(){return tagLayout;}

    public View getVideoRedCircle(){return redCircleView;}

    /**
     * The method is synchronized on the class, so concurrent first calls read the display only
     * once. Later calls ignore the context. If the display reports a width of 0, the display is
     * queried again on every call.
     */
    public static synchronized int getScreenWidth(Context context) {
        if(itemWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            itemWidth = display.getWidth();
        }
        return itemWidth;
    }
}
