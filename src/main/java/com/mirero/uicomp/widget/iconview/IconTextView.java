/*
 * Draws one icon beside a TextView's text and places icon and text as a single group, using its
 * own placement rather than TextView's built-in compound drawable layout. The constructor reads
 * the icon for each side, the icon padding, an optional icon size and a placement mode.
 * setCompoundDrawables keeps one icon and remembers its side, and setText records the text's width
 * in pixels. onDraw uses that width, the measured size and the mode to set the icon's bounds and
 * draw it; in centre mode it then shifts the canvas so the text painted by super.onDraw moves
 * aside to make room.
 */
package com.mirero.uicomp.widget.iconview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mirero.uicomp.R;

@SuppressLint("NewApi") 
public class IconTextView extends TextView {
	//图片位置为中心点，也就是文字内容默认居中
	public static final int DRAWABLE_MODE_CENTER=0;
	//图片位置为文字内容中心
	public static final int DRAWABLE_MODE_TEXT_CENTER=1;
	//图片在文字右侧
	public static final int DRAWABLE_MODE_RIGHT=2;
	/**
	 * 左侧drawable
	 */
	private final static int DRAWBLE_GRAVITY_LEFT=1;
	/**
	 * 顶部drawable
	 */
	private final static int DRAWBLE_GRAVITY_TOP=2;
	/**
	 * 右侧drawable
	 */
	private final static int DRAWBLE_GRAVITY_RIGHT=3;
	/**
	 * 底部drawable
	 */
	private final static int DRAWBLE_GRAVITY_BOTTOM=4;
	//当文字内容过多时，使文字内容的末尾预留出给文字图标的控件，固定大小
	private static final float BLANK_PX=3f;
	//文字超过边界时的间隙字符
	private final static String PADDING_END_TEXT="...";
	//字符阶段所占位数
	private final static int TRUNCATED_CHAR_WIDTH=3;
	
	/**
	 * 当前图标的Gravity
	 */
    private int gravity;
    /**
     * 当前Drawable
     */
	private Drawable mDrawable; 
	/**
	 * Drawable宽度
	 */
	private int mDrawableWidth;
	/**
	 * Drawable高度
	 */
	private int mDrawableHeight;
	/**
	 * Drawable与文字内容之间的间隔
	 */
	private int mDrawablePadding;
	//文字内容的长度
	private float textLength;
	/**
	 * Last text and buffer type passed to setText, kept so right mode can shorten the text and set
	 * it again with the same buffer type.
	 */
	private CharSequence mText;
	private BufferType mBufferType;
	//Drawable在文字的位置模式
	private int mDrawableMode;
	/**
	 * Bounds reused for the icon on every draw, so onDraw allocates no Rect.
	 */
	private Rect rect;

	public IconTextView(Context context) {
		this(context, null);
	}

	public IconTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The order matters: setCompoundDrawables sets the icon size from the icon's intrinsic size,
	 * and setCompoundDrawablesSize runs afterwards so an explicit width and height from XML can
	 * replace it.
	 */
	public IconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.IconCompoundWidget, defStyle, 0);
		// pre-set
		Drawable drawableLeft = a.getDrawable(R.styleable.IconCompoundWidget_drawableLeftIconTV);
		Drawable drawableTop = a.getDrawable(R.styleable.IconCompoundWidget_drawableTopIconTV);
		Drawable drawableRight = a.getDrawable(R.styleable.IconCompoundWidget_drawableRightIconTV);
		Drawable drawableBottom = a.getDrawable(R.styleable.IconCompoundWidget_drawableBottomIconTV);
		
		setCompoundDrawables(drawableLeft,drawableTop,drawableRight,drawableBottom);
		
		// If the attribute is absent, the padding falls back to the library's default dimension.
		int drawablePadding=a.getDimensionPixelSize(R.styleable.IconCompoundWidget_drawablePaddingIconTV, getResources().getDimensionPixelSize(R.dimen.iconcompoundText_widget_default_drawable_padding));
		// The mode from XML is taken as given and is not checked the way setDrawableMode checks
		// it; centre mode is the default.
		mDrawableMode=a.getInteger(R.styleable.IconCompoundWidget_drawableModeIconTV, DRAWABLE_MODE_CENTER);
		
		setCompoundDrawablePadding(drawablePadding);
		
		//设置drawables的默认大小
		setCompoundDrawablesSize(
				a.getDimensionPixelSize(R.styleable.IconCompoundWidget_compoudDrawableWidthIconTV, 0)
				,a.getDimensionPixelSize(R.styleable.IconCompoundWidget_compoudDrawableHeightIconTV, 0)
				);
		// 图标和文字内容居中
		setGravity(Gravity.CENTER);
		
		rect=new Rect();
		a.recycle();
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Measures the whole text with the current paint each time it is set, so textLength
		// matches the paint's text size at that moment; null text counts as width 0.
		super.setText(text, type);
		//更新文字内容的长度
		this.textLength=getPaint().measureText(text==null?"":text.toString());
		this.mBufferType=type;
		this.mText=text;
	}

	/**
	 * Sets the padding between the compound drawables and the text.
	 * 
	 * @param pad
	 *            the padding in pixels
	 */
	@Override
	public void setCompoundDrawablePadding(int pad) {
		// Because super is not called, only onDraw's own placement uses this padding.
		this.mDrawablePadding=pad;
		invalidate();
	}
	
	/**
	 * 设置Drawable显示模式
	 * @param mode {@link IconTextView#DRAWABLE_MODE_CENTER}和{@link IconTextView#DRAWABLE_MODE_TEXT_CENTER}和{@link IconTextView#DRAWABLE_MODE_RIGHT}
	 */
	public void setDrawableMode(int mode){
		// Only the three DRAWABLE_MODE constants pass; any other value throws before the stored
		// mode changes.
		if(mode!=IconTextView.DRAWABLE_MODE_CENTER&&mode!=IconTextView.DRAWABLE_MODE_TEXT_CENTER&&mode!=IconTextView.DRAWABLE_MODE_RIGHT){
			throw new IllegalStateException("the mode "+mode+" is not supported");
		}
		
		mDrawableMode=mode;
	}
	
	@Override
	public void setCompoundDrawables(Drawable left, Drawable top,
			Drawable right, Drawable bottom) {
		// Keeps a single icon. The sides are checked left, top, right, then bottom, and each
		// non-null side replaces the one before it, so if both left and bottom are given, the
		// bottom icon is kept and gravity is 4.
		boolean drawables=(left!=null||top!=null||right!=null||bottom!=null);
		
		// With all four null, the old drawable is removed and its size cleared.
		if(!drawables){
			//已经没有图标了
			mDrawable=null;
			gravity=0;
			mDrawableWidth=0;
			mDrawableHeight=0;
		}else{
			if(left!=null){
				mDrawable=left;
				gravity=DRAWBLE_GRAVITY_LEFT;
			}
			if(top!=null){
				mDrawable=top;
				gravity=DRAWBLE_GRAVITY_TOP;
			}
			if(right!=null){
				mDrawable=right;
				gravity=DRAWBLE_GRAVITY_RIGHT;
			}
			if(bottom!=null){
				mDrawable=bottom;
				gravity=DRAWBLE_GRAVITY_BOTTOM;
			}
			
			// Resets the size to the chosen icon's intrinsic size, replacing any size set earlier
			// by setCompoundDrawablesSize.
			mDrawableWidth=mDrawable.getIntrinsicWidth();
			mDrawableHeight=mDrawable.getIntrinsicHeight();
			
		}
		
        if (mDrawable != null) {
            if (mDrawable != null) {
                mDrawable.setCallback(null);
                unscheduleDrawable(mDrawable);
            }
            // Sets this view as the icon's callback so invalidations from the icon reach the view,
            // matches the icon's visibility to the view's, and raises the view's minimum height to
            // the icon's intrinsic height.
            mDrawable.setCallback(this);
            mDrawable.setState(getDrawableState());
            mDrawable.setVisible(getVisibility() == VISIBLE, false);
            mDrawable.setState(null);
            setMinHeight(mDrawable.getIntrinsicHeight());
        }
        
        // Makes the view run drawableStateChanged, which pushes the view's current state to the
        // new icon.
        refreshDrawableState();
		
	}
	
	public void setCompoundDrawablesSize(int width,int height){
		// A size is applied only when both values are non-zero. The constructor's default of 0
		// therefore leaves the intrinsic size in place.
		if(width!=0&&height!=0){
			this.mDrawableWidth=width;
			this.mDrawableHeight=height;
		}
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
	    // The icon is drawn and the canvas may be translated before super.onDraw, so the text is
	    // painted afterwards onto the shifted canvas.
	    if (mDrawable != null) {
	    	
	        // The text size is used as the height of the text, so the top and bottom layouts treat
	        // the text as one line.
	        float textHeight=getTextSize();
	    	
        	if(gravity==DRAWBLE_GRAVITY_LEFT){
        		//Drawable的垂直位置居中
        		rect.top=(getMeasuredHeight()-mDrawableHeight)/2+1;
        		// The left icon is centred vertically, 1 pixel below the exact centre.
        		rect.bottom=rect.top+mDrawableHeight;
        		if(mDrawableMode==DRAWABLE_MODE_CENTER){
            		// Centre mode centres icon, padding and text as one group. With width 200,
            		// icon 20, padding 10 and text 100: left = (200-20-100-10)/2 = 35, so the icon
            		// spans 35 to 55. The shift of (10+20)/2 = 15 then moves the centred text from
            		// 50 to 65, exactly one padding after the icon.
            		rect.left=(int)(getMeasuredWidth()-mDrawableWidth-textLength-mDrawablePadding)/2;
        		}else if(mDrawableMode==DRAWABLE_MODE_TEXT_CENTER){
            		// Text-centre mode leaves the text at the centre and puts the icon before it:
            		// (200-100)/2-20-10 = 20. No shift follows.
            		rect.left=(int)((getMeasuredWidth()-textLength)/2-mDrawableWidth-mDrawablePadding);
        		}
        		rect.right=rect.left+mDrawableWidth;
        		
            	mDrawable.setBounds(rect);
            	mDrawable.draw(canvas);
            	
            	if(mDrawableMode==DRAWABLE_MODE_CENTER){
                	//调整画布位置
            		canvas.translate((mDrawablePadding+mDrawableWidth)/2, 0);
            	}
        	}else if(gravity==DRAWBLE_GRAVITY_RIGHT){
        		rect.top=(getMeasuredHeight()-mDrawableHeight)/2+1;
        		rect.bottom=rect.top+mDrawableHeight;
        		// Half of icon plus padding. In centre mode the canvas moves left by this amount,
        		// so the text makes room for the icon on its right.
        		int paddingOffset=(mDrawablePadding+mDrawableWidth)/2;
        		// Same numbers as the left case: the group starts at 35, the text ends at 135
        		// after the 15-pixel left shift, and the icon begins at 35+100+10 = 145.
        		if(mDrawableMode==DRAWABLE_MODE_CENTER){
                	//强制绘制在控件中心位置
            		rect.left=(int)((getMeasuredWidth()-textLength-mDrawablePadding-mDrawableWidth)/2+textLength+mDrawablePadding);
        		}else if(mDrawableMode==DRAWABLE_MODE_TEXT_CENTER){
            		// The icon sits just after the centred, unshifted text: 50+100+10 = 160.
            		rect.left=(int)((getMeasuredWidth()-textLength)/2+textLength+mDrawablePadding);
        		}else if(mDrawableMode==DRAWABLE_MODE_RIGHT){
        			//当当前字符串超过了控件最大宽度，填充多余的尾部字符串
        			String tmpStr=mText==null?"":mText.toString();
        			int measuredWidth=getMeasuredWidth();
        			boolean isOverFlow=false;
        			// Drops the last character and measures again until the text fits the view
        			// width less BLANK_PX. textLength ends at the shortened width.
        			while(textLength>measuredWidth-BLANK_PX){
        				//移除文字最后一个字符
        				isOverFlow=true;
        				tmpStr=tmpStr.substring(0, tmpStr.length()-1);
        				textLength=getPaint().measureText(tmpStr);
        			}
        			if(isOverFlow){
        				try {
            				// After that, TRUNCATED_CHAR_WIDTH+1 more characters are removed and
            				// "..." is added. A string too short for this makes substring throw,
            				// and that error is rethrown with a hint about layout_width.
            				tmpStr=tmpStr.substring(0, tmpStr.length()-1-TRUNCATED_CHAR_WIDTH)+PADDING_END_TEXT;
        				} catch (Exception e) {
        					throw new RuntimeException("Please check whether the layout_width is match_parent or more big value");
        				}
        				// setText measures the shortened string again and stores it, so
        				// super.onDraw paints the truncated text.
        				setText(tmpStr, mBufferType);
        			}
        			
        			// In this mode the drawable follows the text, measured from the centre when the
        			// text is centred horizontally and from the left edge otherwise.
        			if((getGravity()&Gravity.HORIZONTAL_GRAVITY_MASK)==Gravity.CENTER_HORIZONTAL){
        				rect.left=(int)((getMeasuredWidth()-textLength)/2+textLength+mDrawablePadding);
        			}else{
        				// Without horizontal centring, the text is taken to start at x = 0.
        				rect.left=(int)(textLength+mDrawablePadding);
        			}
        		}
        		rect.right=rect.left+mDrawableWidth;
        		
        		mDrawable.setBounds(rect);
        		mDrawable.draw(canvas);
        		
        		if(mDrawableMode==DRAWABLE_MODE_CENTER){
        			//Drawable图标宽度+文字内容和图标之间的间隔
        			canvas.translate(-paddingOffset, 0);
        		}
        	}else if(gravity==DRAWBLE_GRAVITY_TOP){
        		// Centre mode centres icon, padding and one text line vertically. With height 100,
        		// text 20, icon 30 and padding 10: top = (100-20-30-10)/2 = 20. The shift of
        		// (30+10)/2 = 20 then moves the text from 40 to 60, right after the icon's bottom
        		// at 50 plus padding.
        		rect.left=(getMeasuredWidth()-mDrawableWidth)/2;
        		rect.right=rect.left+mDrawableWidth;
        		if(mDrawableMode==DRAWABLE_MODE_CENTER){
            		rect.top=(int)((getMeasuredHeight()-textHeight-mDrawableHeight-mDrawablePadding)/2);
        		}else if(mDrawableMode==DRAWABLE_MODE_TEXT_CENTER){
            		// The icon ends one padding above the centred text: (100-20)/2-30-10 = 0.
            		rect.top=(int)((getMeasuredHeight()-textHeight)/2-mDrawableHeight-mDrawablePadding);
        		}
        		rect.bottom=rect.top+mDrawableHeight;
        		
        		mDrawable.setBounds(rect);
        		mDrawable.draw(canvas);
        		
        		if(mDrawableMode==DRAWABLE_MODE_CENTER){
        			canvas.translate(0, (mDrawableHeight+mDrawablePadding)/2);
        		}
        	}else if(gravity==DRAWBLE_GRAVITY_BOTTOM){
        		// Mirrors the top case, with the icon below the text line and the canvas shifted
        		// up by half of icon plus padding.
        		int paddingOffset=(mDrawablePadding+mDrawableHeight)/2;
        		rect.left=(getMeasuredWidth()-mDrawableWidth)/2;
        		rect.right=rect.left+mDrawableWidth;
        		if(mDrawableMode==DRAWABLE_MODE_CENTER){
            		rect.top=(int)((getMeasuredHeight()-textHeight-mDrawableHeight-mDrawablePadding)/2+textHeight+mDrawablePadding);
        		}else if(mDrawableMode==DRAWABLE_MODE_TEXT_CENTER){
            		rect.top=(int)((getMeasuredHeight()-textHeight)/2+textHeight+mDrawablePadding);
        		}
        		rect.bottom=rect.top+mDrawableHeight;
        		
        		mDrawable.setBounds(rect);
        		mDrawable.draw(canvas);
        		
        		if(mDrawableMode==DRAWABLE_MODE_CENTER){
        			canvas.translate(0, -paddingOffset);
        		}
        	}
	        	
	    }
	    
	    super.onDraw(canvas);
		
	}
	
	@Override
	protected void drawableStateChanged() {
	    // Sends the view's current drawable state to the icon and redraws, so icons that change
	    // with state follow presses and focus.
	    super.drawableStateChanged();

	    if (mDrawable != null) {
	        int[] myDrawableState = getDrawableState();
	        mDrawable.setState(myDrawableState);
	        invalidate();
	    }
	}

}
