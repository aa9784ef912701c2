/*
 * Custom layout that shows one food entry. It inflates a layout whose root is this class, looks up
 * its image and text children once inflation finishes, and exposes them for a caller to fill. The
 * price view has no getter; setPrice writes it as a currency-prefixed string in two text sizes.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

public class DialogFoodContainer extends RelativeLayout {
    private GalvalioImageView foodImg;
    private TextView titleContent, foodName, foodPrice, foodDesc, applyNum;

    public DialogFoodContainer(Context context) {
        super(context);
    }

    public DialogFoodContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogFoodContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast only succeeds when the root element of that layout is this class.
     */
    public static DialogFoodContainer inflate(Context context) {
        return (DialogFoodContainer) ViewInflater.inflate(context, R.layout.aidedialog_food_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up here because they exist only after inflation; until then each
        // getter returns null.
        titleContent = (TextView) findViewById(R.id.title_content);
        foodImg = (GalvalioImageView) findViewById(R.id.food_img);
        foodName = (TextView) findViewById(R.id.food_name);
        foodPrice = (TextView) findViewById(R.id.food_price);
        foodDesc = (TextView) findViewById(R.id.food_desc);
        applyNum = (TextView) findViewById(R.id.apply_num);
    }

    public GalvalioImageView getFoodImg() {
        return foodImg;
    }

    public TextView getTitleContent() {
        return titleContent;
    }

    public TextView getFoodName() {
        return foodName;
    }

    public TextView getFoodDesc() {
        return foodDesc;
    }

    public TextView getApplyNum() {
        return applyNum;
    }

    public void setPrice(String price) {
        try {
            String priceString = "¥" + price;
            SpannableString spannableString = new SpannableString(priceString);
            // With price "12.5" the text is "¥12.5": characters 0 to 1, the sign, get 14 dip, and
            // characters 1 to 5 get 18 dip.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            foodPrice.setText(spannableString);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
