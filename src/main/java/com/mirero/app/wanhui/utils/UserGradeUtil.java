/*
 * Maps a numeric member grade to its display name, text color, icon and scan-code background
 * resources, and maps a display name back to its grade. The data sits in parallel arrays: each
 * lookup finds the index whose grade value equals the argument, then reads the same index from
 * another array. getInstance hands out one shared instance, and each later call replaces the
 * stored Context used to resolve strings and resources.
 */
package com.mirero.app.wanhui.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.wanhui.R;

import java.util.List;

public class UserGradeUtil {
	/**
	 * Static so that getInstance can swap it. Every lookup resolves through the Context passed
	 * most recently.
	 */
	private static Context mContext;
	private static UserGradeUtil mUserGradeUtil;
	
	private int[] mUserGradeNames = {R.string.user_grade_green_member_name,
			R.string.user_grade_gold_member_name,
			R.string.user_grade_platinum_member_name,
			R.string.user_grade_diamond_member_name};
    /**
     * Index i here pairs with index i of every other array, so adding a grade means adding it at
     * the same position in each array.
     */
    private int[] mUserGradeValues = {0, 1, 2, 3};
    private int[] mUserGradeTextColorResId = {R.color.user_green_text_color,
    		R.color.user_gold_text_color,
    		R.color.user_platinum_text_color,
    		R.color.user_diamond_text_color};
    
    private int[] mUserGradeIconResId = {R.drawable.grade_icon_greencard,
    		R.drawable.grade_icon_goldcard,
    		R.drawable.grade_icon_platinumcard,
    		R.drawable.grade_icon_diamondcard};
    
    private int[] mScanCodeBgResId = {R.drawable.member_card_green,
            R.drawable.member_card_gold,
            R.drawable.member_card_platinum,
            R.drawable.member_card_diamond};
	
    private UserGradeUtil(Context context) {
		mContext = context;
		int l = mUserGradeNames.length;
		// Construction fails unless the name, value and text-color arrays have equal lengths,
		// because lookups read them with the same index.
		if (l != mUserGradeValues.length || l != mUserGradeTextColorResId.length)
			throw new IllegalArgumentException();
	}
	
	public static UserGradeUtil getInstance(Context context) {
		if (context == null)
			throw new IllegalArgumentException();
		// Only the first call constructs. Later calls keep the instance and just replace the
		// Context.
		if (mUserGradeUtil == null)
			mUserGradeUtil = new UserGradeUtil(context);
		else
			mContext = context;
		return mUserGradeUtil;
	}
	
	public String getGradeName(int grade) {
		// An unmatched grade returns an empty string; for example, grade 5 gives "".
		String gradeName = "";
		for (int i=0; i < mUserGradeValues.length; i++) {
			if (grade == mUserGradeValues[i]) {
				gradeName = mContext.getString(mUserGradeNames[i]);
				break;
			}
		}
		return gradeName;
	}
	
	public int getGradeValue(String name) {
		// Returns 0 when no resolved name equals the argument, the same as the first grade's
		// value. The name must not be null, because equals is called on it.
		int gradeValue = 0;
        for (int i = 0; i < mUserGradeNames.length; i++) {
        	if (name.equals(mContext.getString(mUserGradeNames[i]))) {
        		gradeValue = mUserGradeValues[i];
        		break;
        	}
        }
		return gradeValue;
	}
	
	public int getGradeTextColorResId(int grade) {
		// Returns 0 when the grade matches no value.
		int textColorResId = 0;
		for (int i=0; i < mUserGradeValues.length; i++) {
			if (grade == mUserGradeValues[i]) {
				textColorResId = mUserGradeTextColorResId[i];
				break;
			}
		}
		return textColorResId;
	}
	
	public int getGradeIconResId(int grade) {
		int iconResId = 0;
		for (int i=0; i < mUserGradeValues.length; i++) {
			if (grade == mUserGradeValues[i]) {
				iconResId = mUserGradeIconResId[i];
				break;
			}
		}
		return iconResId;
	}
	
	public int getScanCodeBgResId(int grade) {
	    // Indexes by grade directly instead of searching, which gives the same result because each
	    // value equals its own index (0 to 3).
	    if (grade >= 0 && grade < mScanCodeBgResId.length) {
	        return mScanCodeBgResId[grade];
        } else {
	        return 0;
        }
    }
	
	public void displayGradeBtnForCoupon(LinearLayout layout, List<Integer> grades) {
		TextView tvDescription = (TextView) layout.findViewById(R.id.tv_coupon_exchange_condition);
		// Clears the earlier grade icons but puts the description view back first. The description
		// view must be found inside the layout before the call.
		layout.removeAllViews();
		layout.addView(tvDescription);

        if (grades.size() > 0) {
			for (int j = 0; j < grades.size(); j++) {
				for (int i = 0; i < mUserGradeValues.length; i++) {
					// Unboxes each Integer, so a null element throws. Icons are added in list
					// order, and a duplicated grade adds its icon twice.
					if (grades.get(j) == mUserGradeValues[i]) {
						ImageView ivGrade = new ImageView(mContext);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
						// Each icon is spaced from the view before it by the default horizontal
						// padding.
						lp.leftMargin = mContext.getResources().getDimensionPixelSize(
								R.dimen.default_horizontal_padding);
						lp.gravity = Gravity.CENTER;
						ivGrade.setLayoutParams(lp);
						ivGrade.setImageResource(mUserGradeIconResId[i]);

						layout.addView(ivGrade);
					}
				}
			}
        }
	}
}
