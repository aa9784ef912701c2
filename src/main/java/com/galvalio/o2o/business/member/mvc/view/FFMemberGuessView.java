/*
 * Looks up four guess tiles and two LinearLayout containers from its layout right after inflating
 * that layout into itself in each constructor. All six are exposed through getters, so a caller
 * can fill each tile or work on a container as a whole.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class FFMemberGuessView extends LinearLayout implements ViewProvider{

    private FFMemberGuessItemView guessItem01;
    private FFMemberGuessItemView guessItem02;
    private FFMemberGuessItemView guessItem03;
    private FFMemberGuessItemView guessItem04;

    private LinearLayout guessItem12;
    private LinearLayout guessItem34;

    public FFMemberGuessView(Context context) {
        super(context);
        initView(context);
    }

    public FFMemberGuessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        // Binding follows inflation, as the six views are added by this call.
        inflate(context, R.layout.view_ffmember_guess, this);
        bindViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void bindViews(){
        // Each tile is an FFMemberGuessItemView that inflates and binds its own children when the
        // layout creates it, so its getters already work once these lookups return.
        guessItem01 = (FFMemberGuessItemView) findViewById(R.id.guessItem01);
        guessItem02 = (FFMemberGuessItemView) findViewById(R.id.guessItem02);
        guessItem03 = (FFMemberGuessItemView) findViewById(R.id.guessItem03);
        guessItem04 = (FFMemberGuessItemView) findViewById(R.id.guessItem04);
        guessItem12 = (LinearLayout) findViewById(R.id.guess_item_1_2);
        guessItem34 = (LinearLayout) findViewById(R.id.guess_item_3_4);
    }

    public FFMemberGuessItemView getGuessItem01(){
        return guessItem01;
    }

    public FFMemberGuessItemView getGuessItem02(){
        return guessItem02;
    }

    public FFMemberGuessItemView getGuessItem03(){
        return guessItem03;
    }

    public FFMemberGuessItemView getGuessItem04(){
        return guessItem04;
    }

    public LinearLayout getmGuessItem12(){
        return guessItem12;
    }

    public LinearLayout getmGuessItem34(){
        return guessItem34;
    }

}
