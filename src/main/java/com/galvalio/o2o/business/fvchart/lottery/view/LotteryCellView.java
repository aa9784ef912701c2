/*
 * Linear layout that inflates layout_lottery_cellview into itself. Once inflation finishes, it
 * shows a drawable read from its XML attributes in the lottery_cell_img child and exposes that
 * ImageView to callers.
 */
package com.galvalio.o2o.business.fvchart.lottery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

public class LotteryCellView extends LinearLayout implements BaseView {

    public LotteryCellView(Context context) {
        super(context);
        initView(context);
    }
    private Drawable drawable;
    private String label;

    private ImageView imageView;

    /**
     * Reads the styled attributes before inflating, so drawable is already set by the time
     * onFinishInflate runs.
     */
    public LotteryCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LotteryCellView);

        // Indexes 1 and 0 are positions in the R.styleable.LotteryCellView array, so reordering
        // that styleable changes which attribute each call reads.
        drawable = a.getDrawable(1);

        label = a.getString(0);

        initView(context);
    }
    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_lottery_cellview, this);
    }

    /**
     * Unlike the other two constructors, this one does not call initView, so the cell layout is
     * not inflated here.
     */
    public LotteryCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View getView() {
        return this;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // imageView is assigned only here, so getLotteryCellImg returns null until this method has
        // run.
        imageView = (ImageView)this.findViewById(R.id.lottery_cell_img);
        // With the one-argument constructor drawable stays null, so the image keeps whatever the
        // layout gives it.
        if(drawable!=null){
            imageView.setImageDrawable(drawable);
        }
    }
    public ImageView getLotteryCellImg(){
        return imageView;
    }
}
