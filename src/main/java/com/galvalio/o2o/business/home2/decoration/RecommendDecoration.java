/*
 * Reserves and paints a header strip above the list item at one adapter position, set through
 * setHighlightPosition. getItemOffsets opens headerHeight pixels of space above that item when it
 * is a MyAttentionBlogListItemView. onDraw runs before the children are drawn; for each visible
 * child at that position it paints a white background, a fixed title, a short coloured bar on the
 * left and a grey bottom line into that space, all placed from the rectangle getHeaderBounds
 * returns.
 */
package com.galvalio.o2o.business.home2.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.utils.TextMeasureUtils;
import com.galvalio.o2o.business.home2.view.MyAttentionBlogListItemView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;

public class RecommendDecoration extends RecyclerView.ItemDecoration {
    /**
     * Starts at -1 and changes only through setHighlightPosition.
     */
    private int highlightPosition = -1;
    private int headerHeight ;

    public RecommendDecoration(){
        // 40 passed through ScreenUtils.dip2px with the app context. The same value is both the
        // reserved offset and the height of the painted header.
        headerHeight = ScreenUtils.dip2px(40f,
                AppContextHolder.getContext());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (view instanceof MyAttentionBlogListItemView && parent.getChildAdapterPosition(view) == highlightPosition) {
            // set replaces any superclass offsets, leaving only the top gap.
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for(int i =0;i<parent.getChildCount();i++){
            View child = parent.getChildAt(i);
            // Matches by adapter position alone, with no view-type check; only attached children
            // are visited, so the header is drawn only while its item is laid out.
            if(parent.getChildAdapterPosition(child) == highlightPosition){
                drawHeader(c,parent,child);
            }
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    public void setHighlightPosition(int position){
        highlightPosition = position;
    }

    private void drawHeader(Canvas c, RecyclerView parent, View child) {
        // The background is painted first, so the title, bar and divider drawn after it appear on
        // top.
        int[] positionInfo = getHeaderBounds(parent,child);
        drawBackground(c,positionInfo);
        drawTitle(c,positionInfo);
        drawLeftBar(c,positionInfo);
        drawBottomDivider(c,positionInfo);
    }

    /**
     * Returns {left, top, right, bottom}: the parent's padded width, ending at the edge of the
     * child's top margin and headerHeight tall. For example, child top 500, topMargin 0 and
     * headerHeight 120 give top 380 and bottom 500.
     */
    public int[] getHeaderBounds(RecyclerView parent, View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int bottom = child.getTop() - layoutParams.topMargin;
        int top = bottom - headerHeight;
        return new int[]{left,top,right,bottom};
    }

    private void drawBackground(Canvas c,int[] positionInfo){
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFFFFF"));
        c.drawRect(positionInfo[0],positionInfo[1],positionInfo[2],positionInfo[3],paint);
    }

    private void  drawTitle(Canvas c,int[] positionInfo){
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextSize(ScreenUtils.dip2px(14f,AppContextHolder.getContext()));
        int textSize = TextMeasureUtils.getTextHeight(paint,"你可能感兴趣的随享");
        // Places the baseline so that text of the measured height sits roughly in the vertical
        // middle. headerHeight 120 and text height 40 give y 80, which is then offset by the
        // header top; x is 50 pixels in from the header's left.
        int y = (headerHeight+textSize)/2;
        int x = positionInfo[0] + 50;
        c.drawText("你可能感兴趣的随享",x,y+positionInfo[1],paint);
    }

    private void  drawLeftBar(Canvas c,int positionInfo[]){
        Paint paint = new Paint();
        paint.setColor( AppContextHolder.getContext().getResources().getColor(R.color.home2_c06));
        int top = ScreenUtils.dip2px(15f,AppContextHolder.getContext());
        int bottom = ScreenUtils.dip2px(13f,AppContextHolder.getContext());
        // A bar 5 pixels wide, from 35 to 40 pixels past the header's left. It runs from
        // dip2px(15) below the header top down to dip2px(13) above the header bottom.
        c.drawRect(positionInfo[0]+35,top+positionInfo[1],positionInfo[0]+40,positionInfo[3]-bottom,paint);
    }

    private void drawBottomDivider(Canvas c,int[] positionInfo){
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#E2E2E2"));
        // A 2-pixel line along the header's bottom edge, inset 35 pixels at each end, separating
        // the header from the item below.
        c.drawRect(positionInfo[0]+35,positionInfo[3]-2,positionInfo[2]-(35),positionInfo[3],paint);
    }
}
