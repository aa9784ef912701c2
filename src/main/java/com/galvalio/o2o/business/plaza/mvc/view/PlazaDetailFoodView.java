/*
 * Provides three fixed entries for a plaza detail section. Each entry has a picture, name,
 * category, grade text and points, floor, average price and a row of five star images, and the
 * entries sit inside a container with a "more" text. It binds no data: onFinishInflate resolves
 * every child by id once, and the getters hand these widgets to a caller that fills them. Unlike
 * the sibling views it has no static inflate helper. It must be created by inflating a layout that
 * names this class; built with new, onFinishInflate never runs and every getter returns null.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class PlazaDetailFoodView extends LinearLayout implements ViewProvider {

    private TextView name1;
    private GalvalioImageView pic1;
    private RelativeLayout item1Layout;

    private TextView name2;
    private GalvalioImageView pic2;
    private RelativeLayout item2Layout;

    private TextView name3;
    private GalvalioImageView pic3;
    private RelativeLayout item3Layout;

    private TextView grade1;
    private TextView gradePoint1;
    private TextView floor1;
    private TextView avgPrice1;

    private TextView grade2;
    private TextView gradePoint2;
    private TextView floor2;
    private TextView avgPrice2;

    private TextView grade3;
    private TextView gradePoint3;
    private TextView floor3;
    private TextView avgPrice3;

    /**
     * Category names are numbered per entry like the other fields: categoryName1 reads
     * delicacy_type1, and so on.
     */
    private TextView categoryName1;
    private TextView categoryName2;
    private TextView categoryName3;

    /**
     * As initViews pairs them, the left stars belong to the first entry, the middle stars to the
     * second and the right stars to the third; each row holds five.
     */
    private ImageView leftStar1;
    private ImageView leftStar2;
    private ImageView leftStar3;
    private ImageView leftStar4;
    private ImageView leftStar5;

    private ImageView middleStar1;
    private ImageView middleStar2;
    private ImageView middleStar3;
    private ImageView middleStar4;
    private ImageView middleStar5;

    private ImageView rightStar1;
    private ImageView rightStar2;
    private ImageView rightStar3;
    private ImageView rightStar4;
    private ImageView rightStar5;

    private LinearLayout delicacyContainer;

    private TextView moreText;

    public PlazaDetailFoodView(Context context) {
        super(context);
    }

    public PlazaDetailFoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaDetailFoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Android calls this only for views created from XML, after all children are attached. That is
     * why the lookups live here and not in the constructors.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Ids such as ll_delicacy, tv_more and delicacy_item1 are the same ones the delicacy view
     * uses, and the layout supplying them must also provide every star and delicacy_type id. An
     * absent id leaves its field null, and the matching getter then returns null.
     */
    private void initViews(){

        delicacyContainer = (LinearLayout) findViewById(R.id.ll_delicacy);

        moreText = (TextView) findViewById(R.id.tv_more);

        item1Layout = (RelativeLayout) findViewById(R.id.delicacy_item1);
        pic1 = (GalvalioImageView) findViewById(R.id.delicacy_pic_item1);
        name1 = (TextView) findViewById(R.id.delicacy_name_item1);
        // The star lookups sit between the name and grade lookups of their entry; their order has
        // no effect, since each findViewById call is independent.
        leftStar1 = (ImageView)findViewById(R.id.left_star1);
        leftStar2 = (ImageView)findViewById(R.id.left_star2);
        leftStar3 = (ImageView)findViewById(R.id.left_star3);
        leftStar4 = (ImageView)findViewById(R.id.left_star4);
        leftStar5 = (ImageView)findViewById(R.id.left_star5);
        grade1 = (TextView) findViewById(R.id.delicacy_grade1);
        gradePoint1 = (TextView) findViewById(R.id.delicacy_grade_point1);
        floor1 = (TextView) findViewById(R.id.floor1);
        avgPrice1 = (TextView) findViewById(R.id.avg_price1);
        categoryName1 =(TextView)findViewById(R.id.delicacy_type1);

        item2Layout = (RelativeLayout) findViewById(R.id.delicacy_item2);
        pic2 = (GalvalioImageView) findViewById(R.id.delicacy_pic_item2);
        name2 = (TextView) findViewById(R.id.delicacy_name_item2);
        middleStar1 = (ImageView)findViewById(R.id.middle_star1);
        middleStar2 = (ImageView)findViewById(R.id.middle_star2);
        middleStar3= (ImageView)findViewById(R.id.middle_star3);
        middleStar4 = (ImageView)findViewById(R.id.middle_star4);
        middleStar5 = (ImageView)findViewById(R.id.middle_star5);
        grade2 = (TextView) findViewById(R.id.delicacy_grade2);
        gradePoint2 = (TextView) findViewById(R.id.delicacy_grade_point2);
        floor2 = (TextView) findViewById(R.id.floor2);
        avgPrice2 = (TextView) findViewById(R.id.avg_price2);
        categoryName2=(TextView)findViewById(R.id.delicacy_type2);

        item3Layout = (RelativeLayout) findViewById(R.id.delicacy_item3);
        pic3 = (GalvalioImageView) findViewById(R.id.delicacy_pic_item3);
        name3 = (TextView) findViewById(R.id.delicacy_name_item3);
        rightStar1 = (ImageView)findViewById(R.id.right_star1);
        rightStar2 = (ImageView)findViewById(R.id.right_star2);
        rightStar3 = (ImageView)findViewById(R.id.right_star3);
        rightStar4= (ImageView)findViewById(R.id.right_star4);
        rightStar5= (ImageView)findViewById(R.id.right_star5);
        grade3 = (TextView) findViewById(R.id.delicacy_grade3);
        gradePoint3 = (TextView) findViewById(R.id.delicacy_grade_point3);
        floor3 = (TextView) findViewById(R.id.floor3);
        avgPrice3 = (TextView) findViewById(R.id.avg_price3);
        categoryName3=(TextView)findViewById(R.id.delicacy_type3);
    }

    /**
     * Returns the section's outer container, resolved from ll_delicacy.
     */
    public LinearLayout getLlDelicacy() {
        return delicacyContainer;
    }

    public TextView getMore() {
        return moreText;
    }

    /**
     * Each entry's outer RelativeLayout comes from delicacy_item1 to delicacy_item3, and the three
     * entry getters follow the same pattern.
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

    /**
     * The five left-star getters return the first entry's stars in order, star 1 to star 5.
     */
    public ImageView getLeftStar1() {
        return leftStar1;
    }

    public ImageView getLeftStar2() {
        return leftStar2;
    }

    public ImageView getLeftStar3() {
        return leftStar3;
    }

    public ImageView getLeftStar4() {
        return leftStar4;
    }

    public ImageView getLeftStar5() {
        return leftStar5;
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

    /**
     * The middle stars, in order 1 to 5, all belong to the second entry.
     */
    public ImageView getMiddleStar1() {
        return middleStar1;
    }

    public ImageView getMiddleStar2() {
        return middleStar2;
    }

    public ImageView getMiddleStar3() {
        return middleStar3;
    }

    public ImageView getMiddleStar4() {
        return middleStar4;
    }

    public ImageView getMiddleStar5() {
        return middleStar5;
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

    /**
     * The right stars, in order 1 to 5, all belong to the third entry.
     */
    public ImageView getRightStar1() {
        return rightStar1;
    }

    public ImageView getRightStar2() {
        return rightStar2;
    }

    public ImageView getRightStar3() {
        return rightStar3;
    }

    public ImageView getRightStar4() {
        return rightStar4;
    }

    public ImageView getRightStar5() {
        return rightStar5;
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
     * The category getters are grouped at the end but keep the same numbering: 1, 2 and 3 are the
     * first, second and third entries.
     */
    public TextView getCategoryName1() {
        return categoryName1;
    }

    public TextView getCategoryName2() {
        return categoryName2;
    }

    public TextView getCategoryName3() {
        return categoryName3;
    }

    /**
     * Returns itself, so the ViewProvider consumer places this layout directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
