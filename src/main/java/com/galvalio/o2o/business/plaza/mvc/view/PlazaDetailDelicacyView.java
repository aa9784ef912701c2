/*
 * Holds three fixed entries of a plaza detail section, each with a picture, name, rating bar,
 * grade text, grade points, floor and average price, plus an outer container and a "more" text. It
 * binds no data itself. inflate builds it from its layout, onFinishInflate resolves every child by
 * id once, and the getters hand those widgets to a caller that fills them. The getters return null
 * until inflation has finished, and any id absent from the layout leaves its field null.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.CommonRatingBar;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class PlazaDetailDelicacyView extends LinearLayout implements ViewProvider {

    /**
     * Each numbered group of fields belongs to one entry: the suffixes 1, 2 and 3 match the
     * delicacy_item1 to delicacy_item3 blocks looked up in initViews.
     */
    private TextView name1;
    private GalvalioImageView pic1;
    private RelativeLayout item1Layout;

    private TextView name2;
    private GalvalioImageView pic2;
    private RelativeLayout item2Layout;

    private TextView name3;
    private GalvalioImageView pic3;
    private RelativeLayout item3Layout;

    /**
     * The rating, grade, floor and average price widgets use the same per-entry numbering as the
     * name and picture fields above.
     */
    private CommonRatingBar rating1;
    private TextView grade1;
    private TextView gradePoint1;
    private TextView floor1;
    private TextView avgPrice1;

    private CommonRatingBar rating2;
    private TextView grade2;
    private TextView gradePoint2;
    private TextView floor2;
    private TextView avgPrice2;

    private CommonRatingBar rating3;
    private TextView grade3;
    private TextView gradePoint3;
    private TextView floor3;
    private TextView avgPrice3;

    private LinearLayout delicacyContainer;

    private TextView moreText;

    public PlazaDetailDelicacyView(Context context) {
        super(context);
    }

    public PlazaDetailDelicacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaDetailDelicacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires plaza_detail_delicacy_view to have this class as its root; otherwise it
     * throws ClassCastException.
     */
    public static PlazaDetailDelicacyView inflate(ViewGroup parent) {
        return (PlazaDetailDelicacyView) ViewInflater.inflate(parent, R.layout.plaza_detail_delicacy_view);
    }

    /**
     * Inflation calls this after all children are attached, so the children declared in the layout
     * can be found here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The lookups run once, and the fields then keep the same widget instances for the life of
     * this view. findViewById searches the whole subtree, so each id must be unique within the
     * layout for a field to receive the intended widget.
     */
    private void initViews(){

        delicacyContainer = (LinearLayout) findViewById(R.id.ll_delicacy);

        moreText = (TextView) findViewById(R.id.tv_more);

        item1Layout = (RelativeLayout) findViewById(R.id.delicacy_item1);
        pic1 = (GalvalioImageView) findViewById(R.id.delicacy_pic_item1);
        name1 = (TextView) findViewById(R.id.delicacy_name_item1);
        rating1 = (CommonRatingBar) findViewById(R.id.store_rating1);
        grade1 = (TextView) findViewById(R.id.delicacy_grade1);
        gradePoint1 = (TextView) findViewById(R.id.delicacy_grade_point1);
        floor1 = (TextView) findViewById(R.id.floor1);
        avgPrice1 = (TextView) findViewById(R.id.avg_price1);

        item2Layout = (RelativeLayout) findViewById(R.id.delicacy_item2);
        pic2 = (GalvalioImageView) findViewById(R.id.delicacy_pic_item2);
        name2 = (TextView) findViewById(R.id.delicacy_name_item2);
        rating2 = (CommonRatingBar) findViewById(R.id.store_rating2);
        grade2 = (TextView) findViewById(R.id.delicacy_grade2);
        gradePoint2 = (TextView) findViewById(R.id.delicacy_grade_point2);
        floor2 = (TextView) findViewById(R.id.floor2);
        avgPrice2 = (TextView) findViewById(R.id.avg_price2);

        item3Layout = (RelativeLayout) findViewById(R.id.delicacy_item3);
        pic3 = (GalvalioImageView) findViewById(R.id.delicacy_pic_item3);
        name3 = (TextView) findViewById(R.id.delicacy_name_item3);
        rating3 = (CommonRatingBar) findViewById(R.id.store_rating3);
        grade3 = (TextView) findViewById(R.id.delicacy_grade3);
        gradePoint3 = (TextView) findViewById(R.id.delicacy_grade_point3);
        floor3 = (TextView) findViewById(R.id.floor3);
        avgPrice3 = (TextView) findViewById(R.id.avg_price3);

    }

    /**
     * Returns the container for the whole section, resolved from ll_delicacy.
     */
    public LinearLayout getLlDelicacy() {
        return delicacyContainer;
    }

    /**
     * Returns the "more" label; any click handling on it is attached by the caller.
     */
    public TextView getMore() {
        return moreText;
    }

    /**
     * This getter and all those after it only return widgets resolved in initViews; none of them
     * creates or changes anything.
     */
    public RelativeLayout getDelicacyItem1() {
        return item1Layout;
    }

    public GalvalioImageView getDelicacyPicItem1() {
        return pic1;
    }

    public TextView getDelicacyNameItem1() {
        return name1;
    }

    public CommonRatingBar getCommonRatingBar1() {
        return rating1;
    }

    public TextView getDelicacyGrade1() {
        return grade1;
    }

    public TextView getDelicacyGradePoint1() {
        return gradePoint1;
    }

    public TextView getFloor1() {
        return floor1;
    }

    public TextView getAvgPrice1() {
        return avgPrice1;
    }

    public RelativeLayout getDelicacyItem2() {
        return item2Layout;
    }

    public GalvalioImageView getDelicacyPicItem2() {
        return pic2;
    }

    public TextView getDelicacyNameItem2() {
        return name2;
    }

    public CommonRatingBar getCommonRatingBar2() {
        return rating2;
    }

    public TextView getDelicacyGrade2() {
        return grade2;
    }

    public TextView getDelicacyGradePoint2() {
        return gradePoint2;
    }

    public TextView getFloor2() {
        return floor2;
    }

    public TextView getAvgPrice2() {
        return avgPrice2;
    }

    public RelativeLayout getDelicacyItem3() {
        return item3Layout;
    }

    public GalvalioImageView getDelicacyPicItem3() {
        return pic3;
    }

    public TextView getDelicacyNameItem3() {
        return name3;
    }

    public CommonRatingBar getCommonRatingBar3() {
        return rating3;
    }

    public TextView getDelicacyGrade3() {
        return grade3;
    }

    public TextView getDelicacyGradePoint3() {
        return gradePoint3;
    }

    public TextView getFloor3() {
        return floor3;
    }

    public TextView getAvgPrice3() {
        return avgPrice3;
    }

    /**
     * Returns itself, so the ViewProvider consumer adds this very layout to its hierarchy.
     */
    @Override
    public View getView() {
        return this;
    }
}
