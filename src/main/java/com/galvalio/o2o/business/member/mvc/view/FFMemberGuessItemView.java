/*
 * One guess tile with an image, a description, a price and a sold count. Each constructor inflates
 * the tile layout into this view and binds the four children, which the getters hand to the code
 * that fills them.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class FFMemberGuessItemView extends RelativeLayout implements ViewProvider{

    private GalvalioImageView guessImage;
    private TextView guessDes;
    private TextView price;
    private TextView sold;

    public FFMemberGuessItemView(Context context) {
        super(context);
        initView(context);
    }

    public FFMemberGuessItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        // Binding follows inflation because the children are added by this call.
        inflate(context, R.layout.view_ffmember_guess_item, this);
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The casts assume those ids have those types; a missing id leaves its getter returning null.
     */
    private void bindViews(){
        guessImage = (GalvalioImageView) findViewById(R.id.guess_img);
        guessDes = (TextView) findViewById(R.id.guess_des);
        price = (TextView) findViewById(R.id.guess_price);
        sold = (TextView) findViewById(R.id.guess_sold);
    }


    public GalvalioImageView getGuessImage(){
        return guessImage;
    }

    public TextView getGuessDes(){
        return guessDes;
    }

    public TextView getPrice(){
        return price;
    }

    public TextView getSold(){
        return sold;
    }

}
