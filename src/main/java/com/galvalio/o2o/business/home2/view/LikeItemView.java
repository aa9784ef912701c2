/*
 * List row showing one user: avatar, name, super-user label icon, fan count, like count and an
 * action button. inflate builds the row from its layout with the given parent, onFinishInflate
 * caches each child by id, and the getters let an adapter bind user data to them. getView returns
 * the row itself, as the ViewProvider contract needs.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

// 用户头像，用户名称，用户粉丝数，用户被喜欢数
public class LikeItemView extends RelativeLayout implements ViewProvider {


    private CircleAsyncImageView avatar;
    private TextView nameText;
    private TextView fansNumText;
    private TextView likeNumText;
    private TextView button;
    private ImageView superUserIcon;

    public LikeItemView(Context context) {
        super(context);
    }

    public LikeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout's root must be a LikeItemView, or the cast fails.
     */
    public static LikeItemView inflate(ViewGroup parent) {
        return (LikeItemView) ViewInflater.inflateInParent(parent, R.layout.like_list_item_view);
    }

    /**
     * Every getter returns null until this has run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.avatar = (CircleAsyncImageView) this.findViewById(R.id.img_user);
        this.nameText = (TextView) this.findViewById(R.id.tv_name);
        this.superUserIcon = (ImageView) this.findViewById(R.id.iv_label);
        this.fansNumText = (TextView) this.findViewById(R.id.tv_fans_num);
        this.likeNumText = (TextView) this.findViewById(R.id.tv_like_num);
        this.button = (TextView) this.findViewById(R.id.btn_go);
    }

    public CircleAsyncImageView getImageView() {
        return avatar;
    }

    public TextView getTvName() {
        return nameText;
    }

    public TextView getTvFansNum() {
        return fansNumText;
    }

    public TextView getTvLikeNum() {
        return likeNumText;
    }

    public TextView getBtn() {
        return button;
    }

    public ImageView getSuperUserIcon() {
        return superUserIcon;
    }

    @Override
    public View getView() {
        return this;
    }
}
