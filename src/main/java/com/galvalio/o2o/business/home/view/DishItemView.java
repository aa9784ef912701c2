/*
 * Holds the views of one dish entry: a picture, title, description and text line, several
 * LinearLayout rows with their texts, and an ImageView, all looked up once in onFinishInflate. It
 * has no data binding or listeners of its own; callers get each child through a getter and fill or
 * show it themselves. Unlike the other item views here, inflate takes a Context rather than a
 * parent group.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class DishItemView extends RelativeLayout implements ViewProvider {

    public DishItemView(Context context) {
        super(context);
    }

    public DishItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DishItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private GalvalioImageView ivPic;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvNews;
    private LinearLayout llZhao;
    private TextView tvZhao;
    private LinearLayout llGoods;
    private TextView tvGoods;
    private LinearLayout llCuisines;
    private LinearLayout llTaste;
    private LinearLayout llKeng;
    private ImageView ffsEnshrine;

    /**
     * Uses inflateWithContext with no parent ViewGroup; the cast requires the root of
     * layout_dish_item to be this class.
     */
    public static DishItemView inflate(Context parent)
    {
        return (DishItemView) ViewInflater.inflateWithContext(parent, R.layout.layout_dish_item);
    }

    /**
     * Every field is null until this has run, so the getters are only useful on an instance
     * created from layout_dish_item.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivPic = (GalvalioImageView) findViewById(R.id.iv_pic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvNews = (TextView) findViewById(R.id.tv_news);
        llZhao = (LinearLayout) findViewById(R.id.ll_zhao);
        tvZhao = (TextView) findViewById(R.id.tv_zhao);
        llGoods = (LinearLayout) findViewById(R.id.ll_goods);
        tvGoods = (TextView) findViewById(R.id.tv_goods);
        // llCuisines, llTaste and llKeng are handed out as containers only, with no TextView of
        // their own kept here.
        llCuisines = (LinearLayout) findViewById(R.id.ll_cuisines);
        llTaste = (LinearLayout) findViewById(R.id.ll_taste);
        llKeng = (LinearLayout) findViewById(R.id.ll_keng);
        ffsEnshrine = (ImageView) findViewById(R.id.ffs_enshrine);
    }

    public ImageView getFfsEnshrine(){
        return ffsEnshrine;
    }

    public LinearLayout getLlKeng() {
        return llKeng;
    }

    public LinearLayout getLlCuisines() {
        return llCuisines;
    }

    public LinearLayout getLlTaste() {
        return llTaste;
    }

    public GalvalioImageView getIvPic() {
        return ivPic;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvDesc() {
        return tvDesc;
    }

    public TextView getTvNews() {
        return tvNews;
    }

    public LinearLayout getLlZhao() {
        return llZhao;
    }

    public TextView getTvZhao() {
        return tvZhao;
    }

    public LinearLayout getLlGoods() {
        return llGoods;
    }

    public TextView getTvGoods() {
        return tvGoods;
    }


    @Override
    public View getView() {
        return this;
    }
}
