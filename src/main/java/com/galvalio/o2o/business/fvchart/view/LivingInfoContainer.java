/*
 * Layout-backed panel showing an anchor's avatar, name, tag, room id and audience count, exposing
 * the inflated child views so other code can fill them. Children are looked up once in
 * onFinishInflate and cached in fields, and getView hands back the container itself as the
 * provider's view.
 */
package com.galvalio.o2o.business.fvchart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

/**
 * 描述：LivingInfoContainer【主播信息】布局
 */

public class LivingInfoContainer extends FrameLayout implements ViewProvider {


    public LivingInfoContainer(Context context) {
        super(context);
    }

    public LivingInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Runs only when the container is inflated from XML, after all children exist; a container
     * built with the Context-only constructor never binds, so every getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Each lookup yields null if the layout lacks that id.
     */
    private void bindViews() {
        anchorTag = (TextView) findViewById(R.id.fvchat_anchor_tag);
        anchorHeaderIcon = (CircleAsyncImageView) findViewById(R.id.fvchat_anchor_header_icon);
        anchorName = (TextView) findViewById(R.id.fvchat_anchor_name);
        roomId = (TextView) findViewById(R.id.fvchat_room_id);
        roomNumber = (TextView) findViewById(R.id.fvchat_room_number);
    }


    public CircleAsyncImageView getAnchorHeaderIcon() {
        return anchorHeaderIcon;
    }

    public TextView getAnchorName() {
        return anchorName;
    }

    public TextView getAnchorTag() {
        return anchorTag;
    }

    public TextView getRoomId() {
        return roomId;
    }

    public TextView getRoomNumber() {
        return roomNumber;
    }

    private TextView anchorTag;
    private CircleAsyncImageView anchorHeaderIcon;
    private TextView anchorName;// 名字
    private TextView roomId;
    private TextView roomNumber;// 人数
}
