/*
 * Category strip at the top of the shopping index with five slots, each a clickable container and
 * a name text, where only the fifth also has a separate image container. The children are resolved
 * after XML inflation and returned by getters; the header container binds it through a category
 * controller only when at least four top categories exist, and hides it otherwise.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class ShoppingIndexHeadView extends LinearLayout implements ViewProvider{
    /**
     * Numbered fields pair with the same-numbered ids, so index n refers to one category slot
     * across both lines of fields.
     */
    private LinearLayout categoryItem1,categoryItem2,categoryItem3,categoryItem4,categoryItem5;
    private TextView categoryNameItem1,categoryNameItem2,categoryNameItem3,categoryNameItem4,categoryNameItem5;
    private RelativeLayout categoryImageItem5;
    public ShoppingIndexHeadView(Context context) {
        super(context);
    }

    public ShoppingIndexHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingIndexHeadView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById can only find children once inflation has finished; a view made through a
        // constructor in code never calls this.
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        categoryItem1 = (LinearLayout) findViewById(R.id.category_item1);
        categoryItem2 = (LinearLayout) findViewById(R.id.category_item2);
        categoryItem3 = (LinearLayout) findViewById(R.id.category_item3);
        categoryItem4 = (LinearLayout) findViewById(R.id.category_item4);
        categoryItem5 = (LinearLayout) findViewById(R.id.category_item5);

        categoryNameItem1 = (TextView) findViewById(R.id.category_name_item1);
        categoryNameItem2 = (TextView) findViewById(R.id.category_name_item2);
        categoryNameItem3 = (TextView) findViewById(R.id.category_name_item3);
        categoryNameItem4 = (TextView) findViewById(R.id.category_name_item4);
        categoryNameItem5 = (TextView) findViewById(R.id.category_name_item5);

        // Only slot five has an image container field; slots one to four expose just their
        // container and name.
        categoryImageItem5 = (RelativeLayout) findViewById(R.id.category_image_item5);
    }

    /**
     * Getters are not in slot order; getCategoryNameItem4 comes first but behaves like the rest.
     */
    public TextView getCategoryNameItem4() {
        return categoryNameItem4;
    }

    public LinearLayout getCategoryItem1() {
        return categoryItem1;
    }

    public LinearLayout getCategoryItem2() {
        return categoryItem2;
    }

    public LinearLayout getCategoryItem3() {
        return categoryItem3;
    }

    public LinearLayout getCategoryItem4() {
        return categoryItem4;
    }


    public LinearLayout getCategoryItem5() {
        return categoryItem5;
    }

    public TextView getCategoryNameItem1() {
        return categoryNameItem1;
    }

    public TextView getCategoryNameItem2() {
        return categoryNameItem2;
    }

    public TextView getCategoryNameItem3() {
        return categoryNameItem3;
    }


    public TextView getCategoryNameItem5() {
        return categoryNameItem5;
    }

    public RelativeLayout getCategoryImageItem5() {
        return categoryImageItem5;
    }
}
