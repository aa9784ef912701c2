/*
 * A tab-like header that toggles a SelectionPopupWindow as a dropdown below itself when tapped.
 * Its label and underline are inflated into it in onFinishInflate. The click handler keeps them in
 * step with the popup: an up arrow and a visible line while the popup shows, and a down arrow and
 * a hidden line after it is dismissed. A selection listener can be stored for the popup's items.
 */
package com.galvalio.o2o.business.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class PopupFullScreenSelectionView extends RelativeLayout {
    /**
     * Kept from the constructor so initView can use it to inflate the tab layout.
     */
    private Context context;

    private TextView tabText;

    private View tabLine;

    private SelectionPopupWindow popupWindow;

    private OnPopupItemSelectedListener listener;

    public PopupFullScreenSelectionView(Context context) {
        super(context);
        this.context = context;
    }

    public PopupFullScreenSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PopupFullScreenSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated tab layout to this view and returns this
        // view, so the lookups below search it.
        View convertView = View.inflate(context, R.layout.movie_condition_tab, this);
        this.tabText = (TextView) convertView.findViewById(R.id.tab_textview);
        this.tabLine = convertView.findViewById(R.id.tab_line);
        this.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		NBSEventTrace.onClickEvent(v);
        		// Taps are ignored while popupWindow is null.
        		if (popupWindow != null) {
        			if (popupWindow.isShowing()) {
        				tabText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
        				popupWindow.dismiss();
        				tabLine.setVisibility(GONE);
        			} else {
        				// Shows the dropdown 2 pixels below the tab.
        				popupWindow.showAsDropDown(v, 0, 2);
        				tabText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
        				tabLine.setVisibility(VISIBLE);
        			}
        		}
        	};
    	});
    }
    
    public void setOnPopupItemSelectedListener(OnPopupItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPopupItemSelectedListener {
        
    }
}
