/*
 * A LinearLayout that lays out a head image, a "more" area and a three-column grid of items from
 * its layout resource. The child references and the grid setup exist only after onFinishInflate
 * runs, so the setters work only on an instance created from the layout, such as one from inflate.
 * Item selections arrive through onItemSelected and are passed to the listener set with
 * setItemClickListener.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.recycler.RecyclerAdapter;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.utils.GridSpacingDecoration;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class WhaleChoiceItemView extends LinearLayout implements CouponTrackable, ViewProvider
{
    private GalvalioImageView headImage;
    private LinearLayout moreLayout;
    private RecyclerView itemList;
    private GridLayoutManager gridLayoutManager;
    
    
    public interface ItemSelectListener
    {
        void onItemChosen(String title);
    }
    
    private ItemSelectListener clickListener;
    
    public WhaleChoiceItemView(Context context)
    {
        super(context);
    }
    
    public WhaleChoiceItemView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public WhaleChoiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    public WhaleChoiceItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The root of the layout resource must be this class, or the cast fails.
     */
    public static WhaleChoiceItemView inflate(ViewGroup parent) {
        return (WhaleChoiceItemView) ViewInflater.inflate(parent, R.layout.layout_whale_choice_item);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headImage = (GalvalioImageView) findViewById(R.id.iv_whale_choice_head);
        moreLayout = (LinearLayout) findViewById(R.id.ll_whale_choice_more);
        itemList = (RecyclerView) findViewById(R.id.gv_whale_choice_item);
        // The grid always has three columns, with a spacing decoration of 0.5 between cells.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        GridSpacingDecoration decoration = new GridSpacingDecoration(getContext(),0.5f);
        itemList.addItemDecoration(decoration);
        itemList.setLayoutManager(gridLayoutManager);
    }
    
    /**
     * The image view loads the given URL itself.
     */
    public void setIvWhaleChoiceHead(String url)
    {
        headImage.loadImage(url);
    }
    
    public LinearLayout getLlWhaleChoiceMore()
    {
        return this.moreLayout;
    }

    public void setLlWhaleChoiceMoreOnClickListener(OnClickListener listener)
    {
        moreLayout.setOnClickListener(listener);
    }
    
    public void setGvWhaleChoiceItemAdapter(RecyclerAdapter adapter)
    {
        itemList.setAdapter(adapter);
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Returns this so the call can be chained after inflate.
     */
    public WhaleChoiceItemView setItemClickListener(ItemSelectListener listener)
    {
        this.clickListener = listener;
        return this;
    }
    
    @Override
    public void onItemSelected(String title)
    {
        if(clickListener != null)
        {
            clickListener.onItemChosen(title);
        }
    }
}
