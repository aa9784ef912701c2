/*
 * Custom FrameLayout that shows a personalized header and up to three news items. Child views are
 * looked up once in onFinishInflate, so bind is only usable after inflation. bind installs a click
 * listener that opens the category's news list and then either fills the panel or hides it. The
 * panel stays visible only for a non-null model with more than two items.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaNewsModel;
import com.galvalio.o2o.business.plaza.utils.PlazaBrandTracker;
import com.mirero.account.WandaAccountManager;

import java.util.List;

public class PlazaHomeNewsView extends FrameLayout {

    private TextView title;
    private TextView news1Title;
    private TextView news2Title;
    private TextView news3Title;
    private TextView newsType;
    private TextView newsSeeNum;
    private GalvalioImageView news1Img;
    private GalvalioImageView newsImg;

    public PlazaHomeNewsView(@NonNull Context context) {
        super(context);
    }

    public PlazaHomeNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaHomeNewsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so looking them up earlier would return
        // null.
        initViews();
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.plaza_news_title);
        news1Title = (TextView) findViewById(R.id.plaza_news_1_title);
        news2Title = (TextView) findViewById(R.id.plaza_news_2_title);
        news3Title = (TextView) findViewById(R.id.plaza_news_3_title);
        newsType = (TextView) findViewById(R.id.plaza_new_type);
        newsSeeNum = (TextView) findViewById(R.id.plaza_new_see_num);
        news1Img = (GalvalioImageView) findViewById(R.id.plaza_news_1_img);
        newsImg = (GalvalioImageView) findViewById(R.id.plaza_news_img);
    }

    public void bind(PlazaNewsModel.Model model, String categoryId) {

        if (model != null) {
            // The listener is set before the list is checked, so a panel hidden for a short list
            // still keeps it; a null model leaves any earlier listener in place.
            setOnClickListener(new PlazaHomeNewsView$1(this, categoryId));

            List<PlazaNewsModel.News> list = model.getList();
            // At least three items are needed, so a two-item list hides the panel; once inside,
            // the later size checks all pass.
            if (list != null && list.size() > 2) {
                PlazaBrandTracker.trackNewsSwitch();

                setVisibility(VISIBLE);
                // With no account manager or an empty user name, the title is the model title
                // alone; otherwise the nickname comes first.
                if (WandaAccountManager.getInstance() == null || TextUtils.isEmpty(WandaAccountManager.getInstance().getUserName())) {
                    title.setText(model.getTitle());
                } else {
                    String name = WandaAccountManager.getInstance().getUserNick();
                    // Nicknames over eight characters are cut to their first seven plus three
                    // dots, so a ten-character nick shows as seven characters and an ellipsis.
                    if (name.length() > 8) {
                        try {
                            String startName = name.substring(0, 7);
                            name = startName + "...";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Joins nickname and title with a full-width comma.
                    title.setText(name + "，" + model.getTitle());
                }
                if (list.size() > 0) {
                    // A failure while filling the first item hides the whole panel, but the second
                    // and third titles are still set afterwards.
                    try {
                        PlazaNewsModel.News news1 = list.get(0);
                        news1Title.setText(news1.getTitle());
                        newsType.setText(news1.getTag1());
                        newsSeeNum.setText(" " + news1.getPv());
                        news1Img.loadImage(news1.getPicName());
                        // The first item's picture feeds both image views; this second call also
                        // supplies a default drawable.
                        newsImg.loadImageWithType(news1.getPicName(), 30, R.drawable.home_image_default);
                    } catch (Exception e) {
                        setVisibility(GONE);
                        e.printStackTrace();
                    }

                }
                if (list.size() > 1) {
                    PlazaNewsModel.News news2 = list.get(1);
                    news2Title.setText(news2.getTitle());
                }
                if (list.size() > 2) {
                    PlazaNewsModel.News news3 = list.get(2);
                    news3Title.setText(news3.getTitle());
                }
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }
}
