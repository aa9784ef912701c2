/*
 * Holds the child views of a classify list item with a user avatar, name, two count labels, a text
 * line, a like button, two marker images and up to three pictures in separate containers. inflate
 * builds it from its layout, onFinishInflate caches every child, and callers read those children
 * through the getters to bind data and toggle visibility. isSinglePicture reads back the
 * visibility the caller has set, so its answer follows whatever binding happened last.
 */
package com.galvalio.o2o.business.home2.view.classify;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class CommonItemView extends LinearLayout implements ViewProvider<CommonItemView>{
    private CircleAsyncImageView imageView;
    /**
     * isSinglePicture tests imageView1 directly but checks the second and third slots only through
     * layout2 and layout3.
     */
    private GalvalioImageView imageView1, imageView2, imageView3;
    private TextView tvName;
    private TextView tvFansNum;
    private TextView tvBlogNum;

    private TextView tvShowText;

    private Button btnLike;
    private ImageView imageMark;
    private ImageView expertUser;
    /**
     * container and centerContainer are only exposed through getters; nothing in this class
     * changes them.
     */
    private LinearLayout container;
    private LinearLayout centerContainer;
    private RelativeLayout layout2;
    private RelativeLayout layout3;

    public CommonItemView(Context context) {
        super(context);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The cast relies on the layout's root element being this class; any other root fails with
     * ClassCastException.
     */
    public static CommonItemView inflate(ViewGroup parent) {
        return (CommonItemView) ViewInflater.inflate(parent, R.layout.classify_common_item_view);
    }

    /**
     * Called by the framework only after XML inflation finishes; before that, or for an instance
     * created in code, all these fields stay null and the getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (CircleAsyncImageView) findViewById(R.id.img_user);

        imageView1 = (GalvalioImageView) findViewById(R.id.item_pic1);
        imageView2 = (GalvalioImageView) findViewById(R.id.item_pic2);
        imageView3 = (GalvalioImageView) findViewById(R.id.item_pic3);

        expertUser = (ImageView) findViewById(R.id.im_expert_user);
        imageMark = (ImageView) findViewById(R.id.img_mark);
        tvName = (TextView) findViewById(R.id.home2_name);
        tvFansNum = (TextView) findViewById(R.id.tv_fans_num);
        tvBlogNum = (TextView) findViewById(R.id.tv_blog_num);
        tvShowText = (TextView) findViewById(R.id.tv_show_textview);
        btnLike = (Button) findViewById(R.id.home2_like);
        container = (LinearLayout) findViewById(R.id.container);
        centerContainer = (LinearLayout) findViewById(R.id.center_layout);
        layout2 = (RelativeLayout) findViewById(R.id.layout2);
        layout3 = (RelativeLayout) findViewById(R.id.layout3);
    }

    public CircleAsyncImageView getImageView() {
        return imageView;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvFansNum() {
        return tvFansNum;
    }

    public TextView getTvBlogNum() {
        return tvBlogNum;
    }

    public TextView getTvShowText() {
        return tvShowText;
    }

    public Button getBtnLike() {
        return btnLike;
    }

    public GalvalioImageView getImageView1() {
        return imageView1;
    }

    public GalvalioImageView getImageView2() {
        return imageView2;
    }

    public GalvalioImageView getImageView3() {
        return imageView3;
    }

    public ImageView getImageMark() {
        return imageMark;
    }

    public ImageView getExpertUser() {
        return expertUser;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public LinearLayout getCenterContainer() {
        return centerContainer;
    }

    public RelativeLayout getLayout2() {
        return layout2;
    }

    public RelativeLayout getLayout3() {
        return layout3;
    }

    @Override
    public CommonItemView getView() {
        return this;
    }

    /**
     * True only when imageView1 is VISIBLE and both layout2 and layout3 are GONE; INVISIBLE does
     * not count, so with layout2 INVISIBLE the result is false. It throws NullPointerException if
     * called before onFinishInflate has filled these fields.
     */
    public boolean isSinglePicture(){
        return  imageView1.getVisibility() == View.VISIBLE && layout2.getVisibility() == View.GONE && layout3.getVisibility() == View.GONE;
    }

}
