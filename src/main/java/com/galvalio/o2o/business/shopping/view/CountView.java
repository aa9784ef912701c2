/*
 * Stepper control holding a number between a lower bound, deadLine, and an upper bound, topLine,
 * with plus and subtract buttons. The layout is inflated into this frame at construction;
 * PlusClickListener and MinusClickListener change currentNum through package fields and call
 * updateNum, which shows the value and notifies the NumSelectedListener. Bounds should be set
 * before setDefaultNum, which compares against topLine.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2ocommon.R;

public class CountView extends FrameLayout {

	private TextView numText;
	private View layoutView;
	private NumSelectedListener numSelectedListener;

	/**
	 * Lower bound; topLine, the upper bound, stays 0 until set, so until then plus cannot raise a
	 * count of 0.
	 */
	int deadLine = 0;
	int topLine;

    ImageView plusButton;
	int currentNum = 0;

    private int defaultNum = 0;

	public void setNumSelectedListener(NumSelectedListener listener) {
		// A null listener is ignored, so an existing listener cannot be cleared this way.
		if (listener != null) {
			numSelectedListener = listener;
		}
	}
	public CountView(Context context) {
		super(context);
		initView();
	}

	public CountView(Context context, AttributeSet atts) {
		super(context, atts);
		initView();
	}

	public CountView(Context context, AttributeSet atts, int layout) {
		super(context, atts, layout);
		initView();
	}

	private void initView() {
		layoutView = LayoutInflater.from(getContext()).inflate(
                  R.layout.common_calculate_layout,this,true);
		bindViews();
	}
	public void setDeadLine(int line){
		deadLine = line;
	}

	public void setTopLine(int topline){
		topLine = topline;
	}
	private void bindViews() {
		if (layoutView != null) {
			plusButton = (ImageView) layoutView.findViewById(R.id.plus);
			ImageView subtractButton = (ImageView) layoutView.findViewById(R.id.subtract);
			numText = (TextView) layoutView.findViewById(R.id.num);
			plusButton.setOnClickListener(new PlusClickListener(this, subtractButton));
			subtractButton.setOnClickListener(new MinusClickListener(this));
		}
		// Runs during construction, before any listener can be set, so only the text is set here.
		updateNum();
	}
    public void reset(){
        // Restores defaultNum and notifies, but leaves both buttons' enabled state as it was.
        this.currentNum = defaultNum;
        numText.setText(currentNum+"");
        if (numSelectedListener != null) {
            numSelectedListener.onNumSelected(currentNum);
        }
    }

	public void setDefaultNum(int defaultNum){
        this.defaultNum = defaultNum;
        currentNum = defaultNum;
        numText.setText(this.defaultNum + "");
		if(defaultNum == topLine){
			plusButton.setEnabled(false);
		}
        if (numSelectedListener != null) {
            numSelectedListener.onNumSelected(currentNum);
        }
	}

	final void updateNum() {
		numText.setText(currentNum + "");
		if (numSelectedListener != null) {
			numSelectedListener.onNumSelected(currentNum);
		}
	}

    public int getCurrentNum() {
        return currentNum;
    }

    public interface NumSelectedListener {
		void onNumSelected(int num);
	}
}
