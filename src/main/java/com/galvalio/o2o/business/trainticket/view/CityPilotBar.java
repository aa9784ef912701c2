/*
 * A vertical index bar that splits its height into equal slots, one per entry of letters, and
 * draws each entry centred in its slot. When a touch lands on a slot other than the selected one,
 * it tells the registered listener the entry under the finger, stores the index and redraws so
 * onDraw can highlight it. Lifting the finger clears the selection. selectedIndex is the only
 * state shared between touch handling and drawing.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CityPilotBar extends View {
    /**
     * Without a listener, dispatchTouchEvent never changes selectedIndex, so touches give no
     * highlight either.
     */
    private OnTouchingLetterChangedListener listener;
	private String[] letters = new String[] {"", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * -1 means no slot is selected. dispatchTouchEvent writes it and onDraw reads it to pick the
     * highlighted entry.
     */
    int selectedIndex=-1;
    Paint paint = new Paint();
    boolean touching=false;

    public CityPilotBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    public CityPilotBar(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }
    public CityPilotBar(Context context){
        super(context);
        init();
    }

    private void init(){

        
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if(touching){
            
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division leaves any remainder unused at the bottom. For example, a height of 300
        // with 29 entries gives 10 px per slot and 10 px spare.
        int singleHeight = height / letters.length;

        for(int i =0; i<letters.length;i++){
            
            paint.setColor(Color.parseColor(""));
            paint.setTextSize(spToPx(getContext(),10));
            paint.setAntiAlias(true);
            if(i == selectedIndex){
                paint.setColor(Color.parseColor(""));
                paint.setFakeBoldText(true);
            }
            // Centres the text horizontally by subtracting half its measured width from the
            // mid-point.
            textX = width/2 - paint.measureText(letters[i])/2;
            // textY is a field, so it is reset on the first entry. Each pass then adds one slot
            // height, putting entry i's baseline at (i+1)*singleHeight, the bottom of its slot.
            if(i==0){
                textY = 0f;
            }
            textY = textY + singleHeight;
            canvas.drawText(letters[i], textX, textY, paint);
            // Resets the paint so the bold and highlight colour of the selected entry do not carry
            // over to the next one.
            paint.reset();
        }
        
    }
    private float textY;
    private float textX;
    /**
     * Scales by the font-aware scaledDensity and adds 0.5 before truncating, which rounds to the
     * nearest pixel. For example, 10 sp at 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int spToPx( Context context,float sp){
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (sp * scale + 0.5f);
	}
     @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelected = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // index of the letter under the touch point
        final int c = (int) (y/getHeight()*letters.length);
    
                // DOWN and MOVE share the same rule: only a change of slot with a listener present
                // notifies and redraws. Only DOWN sets touching.
                switch(action){
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    if(oldSelected != c && listener != null){
                        if(c>=0 && c<letters.length){
                            listener.onTouchingLetterChanged(letters[c]);
                            selectedIndex = c;
                            invalidate();
                    }
                }
                break;
                case MotionEvent.ACTION_MOVE:
                    if(oldSelected != c && listener != null){
                        if(c>=0 && c<letters.length){
                                listener.onTouchingLetterChanged(letters[c]);
                                selectedIndex = c;
                                invalidate();
                        }
                    }
                    break;
                // Lifting clears the highlight whatever slot the finger ended on.
                case MotionEvent.ACTION_UP:
                    touching = false;
                    selectedIndex=-1;
                    invalidate();
                    break;
            }
            // The base implementation is never called, so onTouchEvent and any OnTouchListener do
            // not run through this dispatch. Returning true keeps the whole gesture coming to this
            // view.
            return true;
     }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
        this.listener = listener;
    }

    /**
     * Receives the entry string of the slot now under the finger.
     */
    public interface OnTouchingLetterChangedListener{
        public void onTouchingLetterChanged(String s);
    }
	
}
