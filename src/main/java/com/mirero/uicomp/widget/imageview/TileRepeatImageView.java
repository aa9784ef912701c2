/*
 * An ImageView that draws its normal image and then repeats one drawable in a single evenly spaced
 * row or column, centred along the view. The constructor reads orientation, an edge gravity, the
 * tile drawable and the gap between tiles. onMeasure sizes the cross axis to the tile, and onDraw
 * works out how many whole tiles fit and places each one against the chosen edge.
 */
package com.mirero.uicomp.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mirero.uicomp.R;

/**
 * 重复平铺Drawable的ImageView
 *
 */
public class TileRepeatImageView extends ImageView {
	
	private static final int ORIENTATION_HORIZONTAL=0;
	private static final int ORIENTATION_VERTICAL=1;
	/**
	 * These match the integers from the gravity attribute. A row is placed at the top only for
	 * GRAVITY_TOP and otherwise at the bottom; a column is placed on the right only for
	 * GRAVITY_RIGHT and otherwise on the left.
	 */
	private static final int GRAVITY_LEFT=0;
	private static final int GRAVITY_TOP=1;
	private static final int GRAVITY_RIGHT=2;
	private static final int GRAVITY_BOTTOM=3;
	private int mOrientation;
	private Drawable mTileRepeatDrawable;
	private int mGravity;
	//平铺drawable与drawable之间的间隔
	private int mTileRepeatSpaces;
	/**
	 * Bounds reused for every tile, so drawing allocates no Rect.
	 */
	private Rect mBounds;

	public TileRepeatImageView(Context context,AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	/**
	 * Defaults are a horizontal row at the bottom with no gap. If no drawable is set, only the
	 * normal image is drawn.
	 */
	public TileRepeatImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.TileRepeatImageView, defStyle, 0);
		mOrientation=a.getInt(R.styleable.TileRepeatImageView_orientationTRI, ORIENTATION_HORIZONTAL);
		mGravity=a.getInt(R.styleable.TileRepeatImageView_gravityTRI, GRAVITY_BOTTOM);
		mTileRepeatDrawable=a.getDrawable(R.styleable.TileRepeatImageView_drawableTRI);
		mTileRepeatSpaces=a.getDimensionPixelSize(R.styleable.TileRepeatImageView_repeatSpacesTRI, 0);
		a.recycle();
		mBounds=new Rect();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The wanted size is 100 on each axis, except that the cross axis takes the tile's
		// intrinsic size, so a row of 24-pixel-tall tiles wants height 24. super.onMeasure is not
		// called, so the image's own size plays no part.
		int widthSize=100;
		int heightSize=100;
		if(null!=mTileRepeatDrawable){
			switch (mOrientation) {
				case ORIENTATION_HORIZONTAL:
					heightSize=mTileRepeatDrawable.getIntrinsicHeight();
					break;
				case ORIENTATION_VERTICAL:
					widthSize=mTileRepeatDrawable.getIntrinsicWidth();
					break;
	
				default:
					break;
			}
		}
		int widthModle=MeasureSpec.getMode(widthMeasureSpec);
		int selfWidth=MeasureSpec.getSize(widthMeasureSpec);
		int heightModle=MeasureSpec.getMode(heightMeasureSpec);
		int selfHeight=MeasureSpec.getSize(heightMeasureSpec);
		int width=100;
		int height=100;
		// EXACTLY takes the parent's size, AT_MOST takes the smaller of the wanted and offered
		// sizes, and UNSPECIFIED takes the wanted size.
		switch (widthModle) {
			case MeasureSpec.EXACTLY:
				width=selfWidth;
				break;
			case MeasureSpec.AT_MOST:
				width=Math.min(widthSize, selfWidth);
				break;
			case MeasureSpec.UNSPECIFIED:
				//子控件可以是任意大小
				width=widthSize;
				break;
	
			default:
				break;
		}
		
		switch (heightModle) {
			case MeasureSpec.EXACTLY:
				height=selfHeight;
				break;
			case MeasureSpec.AT_MOST:
				height=Math.min(heightSize, selfHeight);
				break;
            case MeasureSpec.UNSPECIFIED:
            	height=heightSize;
			default:
				break;
		}
		
		setMeasuredDimension(width, height);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The image is drawn first, and the tiles are painted over it.
		super.onDraw(canvas);
		if(null!=mTileRepeatDrawable){
			int width=getWidth();
			int height=getHeight();
			int dWidth=mTileRepeatDrawable.getIntrinsicWidth();
			int dHeight=mTileRepeatDrawable.getIntrinsicHeight();
			// If either intrinsic size is 0 or less, no tiles are drawn, which also avoids
			// dividing by a zero step when the gap is 0.
			if(dWidth>0&&dHeight>0){
				int offSet=0;
				int count=0;
				switch (mOrientation) {
					case ORIENTATION_HORIZONTAL:
						// Each tile takes its width plus one gap, with one extra leading gap. For
						// width 100, tile 20 and gap 5: count = (100-5)/25 = 3, leftover =
						// 100-5-75 = 20, offset = 10. The tiles then start at 15, 40 and 65, and
						// the last ends at 85, leaving 15 pixels on each side.
						count=(width-mTileRepeatSpaces)/(mTileRepeatSpaces+dWidth);
						
						offSet+=(width-mTileRepeatSpaces-(mTileRepeatSpaces+dWidth)*count)/2;
						break;
					case ORIENTATION_VERTICAL:
						count=(height-mTileRepeatSpaces)/(mTileRepeatSpaces+dHeight);
						
						offSet+=(height-mTileRepeatSpaces-(mTileRepeatSpaces+dHeight)*count)/2;
						break;
		
					default:
						break;
				}
				for(int i=0;i<count;i++){
					switch (mOrientation) {
						case ORIENTATION_HORIZONTAL:
							mBounds.left=mTileRepeatSpaces+(mTileRepeatSpaces+dWidth)*i+offSet;
							mBounds.right=mBounds.left+dWidth;
							
							if(mGravity==GRAVITY_TOP){
								mBounds.top=0;
								mBounds.bottom=mBounds.top+dHeight;
							}else{
								mBounds.bottom=height;
								mBounds.top=mBounds.bottom-dHeight;
							}
							
							mTileRepeatDrawable.setBounds(mBounds);
							break;
						case ORIENTATION_VERTICAL:
							// The same layout as the row, along the height.
							mBounds.top=mTileRepeatSpaces+(mTileRepeatSpaces+dHeight)*i+offSet;
							mBounds.bottom=mBounds.top+dHeight;
							
							if(mGravity==GRAVITY_RIGHT){
								mBounds.right=width;
								mBounds.left=mBounds.right-dWidth;
							}else{
								mBounds.left=0;
								mBounds.right=mBounds.left+dWidth;
							}
							
							mTileRepeatDrawable.setBounds(mBounds);
							break;
			
						default:
							break;
					}
					// The single drawable is drawn again for each tile after its bounds are moved.
					mTileRepeatDrawable.draw(canvas);
				}
			}
		}
	}

}
