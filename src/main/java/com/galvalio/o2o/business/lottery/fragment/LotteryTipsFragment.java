/*
 * Shows a lottery result tip chosen by the int under lottery_tip_type in the fragment arguments.
 * Type 6 shows the money frame with the amount from the count argument. Any other value except -1
 * shows the normal frame, whose icon, tips-text visibility and button come from TipsType2.
 * TipsType2 also maps string codes to these ints and picks the win status and sound for each type,
 * while the click actions live in the separate listener classes.
 */
package com.galvalio.o2o.business.lottery.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;

/**
 * Description:提示
 */
public class LotteryTipsFragment extends AsyncLoadFragment {

    /**
     * TipsImg
     */
    private ImageView tipsImage;
    
    /**
     * TipsTxt
     */
    private TextView tipsText;
    
    /**
     * TipsBtn
     */
    private Button tipsButton;
    
    /** 
     * type
     */
    private int tipType;
    
    /**
     * Shows the amount for type 6, taken as-is from the count argument.
     */
    private TextView moneyText;
    
    /**
     * Made visible only for type 6; a click on it goes through LotteryTipsFragment$1, which
     * navigates and then finishes.
     */
    private TextView moneyTipsText;
    
    /**
     * The money frame's button, bound by TipsType2.bindButton in the same way as the normal one.
     */
    private Button moneyTipsButton;
    
    /* (non-Javadoc)
     * @see com.galvalio.basecore.base.fragment.AsyncLoadFragment#onInflated(android.view.View, android.os.Bundle)
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        
        // Every view is looked up before the arguments are checked, so all fields are set even
        // when the method returns early.
        tipsImage = (ImageView) mContentView.findViewById(R.id.lottery_tips_img);
        tipsText = (TextView) mContentView.findViewById(R.id.lottery_tips_txt);
        tipsButton = (Button) mContentView.findViewById(R.id.lottery_tips_btn);
        normalFrame = (LinearLayout)mContentView.findViewById(R.id.frame_layout);
        
        /* 零钱显示布局 */
        moneyFrame = (LinearLayout)mContentView.findViewById(R.id.frame_layout_money);
        moneyText = (TextView) mContentView.findViewById(R.id.lottey_money);
        moneyTipsText = (TextView) mContentView.findViewById(R.id.lottery_money_tips_txt);
        moneyTipsButton = (Button) mContentView.findViewById(R.id.lottery_money_tips_btn);
        
        // Without arguments, or without a lottery_tip_type entry, both frames keep their layout
        // visibility and no listeners are set.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        // -1 is the default when the key is absent, the same value typeFromCode uses for an
        // unknown code.
        tipType = bundle.getInt("lottery_tip_type", -1);
        
        if (tipType == -1) {
            return;
        }
        
        /* 零钱型红包 显示布局 */
        if (tipType == 6) {
            // Type 6 swaps to the money frame: the normal frame becomes GONE, and the money frame
            // and its tips text become VISIBLE.
            normalFrame.setVisibility(View.GONE);
            moneyFrame.setVisibility(View.VISIBLE);
            moneyTipsText.setVisibility(View.VISIBLE);
            // getString gives null when count is missing, and that value goes straight to setText.
            String count = bundle.getString("count");
            moneyText.setText(count);
            
            moneyTipsText.setOnClickListener(new LotteryTipsFragment$1(this));
            
            // Type 6 falls in bindButton's go-on group, so this button gets the finish-only
            // listener.
            TipsType2.bindButton(moneyTipsButton, tipType);

            // Returning here leaves the normal frame's views without listeners for type 6.
            return;
        }
        
        moneyFrame.setVisibility(View.GONE);
        normalFrame.setVisibility(View.VISIBLE);
        // Out-of-range types still reach this point. For example, type 9 gets icon 0 from iconFor,
        // INVISIBLE tips text because showsCoupon is false, and a button that bindButton leaves
        // untouched.
        tipsImage.setImageResource(TipsType2.iconFor(tipType));
        // Since type 6 returned above, only types 1 and 2 make the text VISIBLE here; INVISIBLE
        // keeps its layout space.
        tipsText.setVisibility(TipsType2.showsCoupon(tipType) ? View.VISIBLE : View.INVISIBLE);
        tipsText.setOnClickListener(new LotteryTipsFragment$2(this));
        TipsType2.bindButton(tipsButton, tipType);
    }

    /**
     * Shown for every handled type except 6, which hides it.
     */
    private LinearLayout normalFrame;
    
    /**
     * Shown only for type 6.
     */
    private LinearLayout moneyFrame;
    
    /* (non-Javadoc)
     * @see com.galvalio.basecore.base.fragment.AsyncLoadFragment#getLayoutResId()
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lottery_tips;
    }

    /* (non-Javadoc)
     * @see com.galvalio.basecore.base.fragment.AsyncLoadFragment#onStartLoading()
     */
    @Override
    protected void onStartLoading() {
    }
    
    /**
     * Tip types: 0 again, 1 coupon, 2 coupon package, 3 failed, 4 no choice, 5 no point, 6 pocket money.
     */
    public static class TipsType2 {
        
        /**
         * Maps a string code to a type int, and null, empty or unrecognised codes give -1. For
         * example, MNY gives 6 and PNE gives 5.
         */
        public static int typeFromCode(String type) {
            int result = -1;
            if (TextUtils.isEmpty(type)) {
                return -1;
            }
            
            if ("COU".equals(type)) {
                result = 1;
            } else if ("PKG".equals(type)) {
                result = 2;
            } else if ("ONE".equals(type)) {
                result = 0;
            } else if ("PNE".equals(type)) {
                result = 5;
            } else if ("LMT".equals(type)) {
                result = 4;
            } else if ("NOT".equals(type)) {
                result = 3;
            } else if ("MNY".equals(type)) {
                result = 6;
            }
            return result;
        }
        
        /**
         * True for 1, 2 and 6. In onInflated, type 6 never reaches this call, so there only 1 and
         * 2 show the tips text.
         */
        public static boolean showsCoupon(int type) {
            boolean result = false;
            switch (type) {
            case 1:
            case 2:
            case 6:
                result = true;
                break;

            default:
                break;
            }
            
            return result;
        }
        
        /**
         * Unknown types, -1 included, return 0, which is not a valid drawable id; onInflated
         * passes it to setImageResource unchanged.
         */
        public static int iconFor(int type) {
            int resId = 0;
            switch (type) {
            case 0:
                resId = R.drawable.lottery_tips_again;
                break;
                
            case 1:
                resId = R.drawable.lottery_tips_coupon;
                break;
                
            case 2:
                resId = R.drawable.lottery_tips_coupon_package;
                break;
                
            case 3:
                resId = R.drawable.lottery_tips_failed;
                break;
                
            case 4:
                resId = R.drawable.lottery_tips_no_choice;
                break;
                
            case 5:
                resId = R.drawable.lottery_tips_no_point;
                break;
                
            /**
             * 零钱型红包
             */
            case 6:
                resId = R.drawable.bg_pocke_money;
                break;
                
            default:
                break;
            }
            
            return resId;
        }
        
        /**
         * Counts 0, 1, 2 and 6 as wins, so the type 0 tip is a win too; 3, 4, 5 and any unknown
         * value are not.
         */
        public static boolean isWin(int backFlag) {
            boolean val = false;
            switch (backFlag) {
            case 0:
            case 1:
            case 2:
            /**
             * 零钱
             */
            case 6:
                val = true;
                break;

            default:
                break;
            }
            
            return val;
        }
        
        /**
         * Starts from lottery_fail and switches to lottery_win for the same four types isWin
         * accepts; for example, 3 keeps lottery_fail.
         */
        public static int rawFor(int type) {
            int raw = R.raw.lottery_fail;
            switch (type) {
            case 0:
            case 1:
            case 2:
            case 6:
                raw = R.raw.lottery_win;
                break;

            default:
                break;
            }
            
            return raw;
        }
        
        /**
         * Sets the background and listener together: types 0 to 3 and 6 get go-on and finish only,
         * while 4 and 5 get quit with RESULT_OK and then finish. Any other value sets no listener
         * and leaves the background from the layout.
         */
        public static void bindButton(Button button, int type) {
            switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            /**
             * 零钱
             */
            case 6:
                button.setBackgroundResource(R.drawable.lottery_go_on_btn);
                // The button itself is stored so the listener can later find its activity from it.
                button.setOnClickListener(new LotteryTipsFragment$TipsType2$1(button));
                break;
                
            case 4:
            case 5:
                button.setBackgroundResource(R.drawable.lottery_quit_btn);
                button.setOnClickListener(new LotteryTipsFragment$TipsType2$2(button));
                break;
                
            default:
                break;
            }
        }

    }
}
