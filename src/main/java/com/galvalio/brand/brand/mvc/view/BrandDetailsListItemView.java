/*
 * List row made of a header view and a bottom divider. After inflation it attaches a click
 * listener to the header, and that listener receives this row. Callers register an
 * ItemClickListener through the setOnClickListener overload, can add new dividers from
 * getHorizontalLine, and reach the header and bottom divider through getters.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandDetailsListItemView extends LinearLayout implements ViewProvider{

    private BrandDetailsMoreAndMoreView modelAndMoreView;
    private View dividerLine;
    /**
     * Package-private, and null until setOnClickListener(ItemClickListener) is called.
     */
    ItemClickListener clickListener;

    public BrandDetailsListItemView(Context context) {
        super(context);
    }

    public BrandDetailsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener because the parameter type differs.
     * Passing a View.OnClickListener still reaches the framework method.
     */
    public void setOnClickListener(ItemClickListener listener){
        this.clickListener = listener;
    }

    public static BrandDetailsListItemView inflate(Context context){
        return (BrandDetailsListItemView) ViewInflater.inflate(context, R.layout.brand_details_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        modelAndMoreView = (BrandDetailsMoreAndMoreView) findViewById(R.id.bimmv_model_and_more);
        dividerLine = findViewById(R.id.divider_line);

        // Assumes the layout contains that id; if the header is missing, this line throws
        // NullPointerException during inflation.
        modelAndMoreView.setOnClickListener(new BrandDetailsListItemView$1(this));
    }

    /**
     * 获取查看更多]View
     * @return
     */
    public  BrandDetailsMoreAndMoreView getModelAndMoreView(){
        return modelAndMoreView;
    }
    
    /**
     * 新建一条高1dp的水平分割线
     * @return
     */
    public View getHorizontalLine(){
        // Each call creates a new view that is not attached to anything. The caller must add it to
        // a LinearLayout parent, which matches the layout params type used here.
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Utils.dip2px(getContext(), 1.0f)
                ));
        view.setBackgroundColor(getContext().getResources().getColor(R.color.divider_color));
        return view;
    }

    /**
     * 获取底部分割线
     * @return
     */
    public View getDividerLine(){
        return dividerLine;
    }
    
	@Override
	public View getView() {
		return this;
	}
	
	
	public interface ItemClickListener {        
        void onItemClick();
    }

}
