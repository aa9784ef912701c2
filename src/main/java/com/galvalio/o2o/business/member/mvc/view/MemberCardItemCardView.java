/*
 * A single card in the card package list, with an image, a name and a description on a colored
 * background. After create inflates it and onFinishInflate binds the children, setCardInfo fills
 * the text, picks the image and installs a click handler. setCardType then picks the background
 * and text colors. A click logs a statistic by card type, opens either the member page or the card
 * detail page, and logs a second statistic by card name.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.FFMemberActivity;
import com.galvalio.o2o.business.member.activity.MemberCardDetailH5Activity;
import com.galvalio.o2o.business.member.model.MyMemberCardV4Model;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;
import com.wbtech.ums.model.EventLogIds;

/**
 * 单独卡片
 */
public class MemberCardItemCardView extends LinearLayout implements ViewProvider{
  
    private GalvalioImageView cardImg;
    private TextView cardName;
    private TextView cardDes;
    private LinearLayout cardLayout;
    
    public MemberCardItemCardView(Context context) {
        super(context);
    }

    public MemberCardItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The cast holds only if the layout root is this class. bindViews must have run before
     * setCardInfo or setCardType, because both use the bound children.
     */
    public static MemberCardItemCardView create(Context context) {
        return (MemberCardItemCardView) ViewInflater.inflate(context, R.layout.layout_member_card_item_card_view);
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        cardLayout = (LinearLayout) findViewById(R.id.layout_card);
        cardImg = (GalvalioImageView) findViewById(R.id.img_card);
        cardName = (TextView) findViewById(R.id.name_card);
        cardDes = (TextView) findViewById(R.id.des_card);
    }
    
    /**
     * Only the stored reference changes. Later image calls in setCardInfo go to whatever view is
     * stored here.
     */
    public void setImg(GalvalioImageView img) {
        this.cardImg = img;
    }

    /**
     * A null or an empty name both set empty text, so text from an earlier call is always
     * replaced.
     */
    private void setCardName(String name) {
        if (!TextUtils.isEmpty(name)) {
            cardName.setText(name);
        } else {
            cardName.setText("");
        } 
    }

    private void setCardMsg(String msg) {
      if (!TextUtils.isEmpty(msg)) {
          cardDes.setText(msg);
      } else {
          cardDes.setText("");
      } 
    }

    private void setImageView(String logo) { 
        cardImg.loadImage(logo);
    }

    /**
     * A null card leaves the view untouched: no text changes and no click listener.
     */
    public void setCardInfo(final MyMemberCardV4Model.DataBean.ListBean.CardsBean card) {
      
          if (card != null) {
              setCardName(card.getCardName());
              setCardMsg(card.getCardSubName());
              // bizId "10001" gets the bundled galvalio image, a keyword containing "电影" gets the
              // movie image, and every other card loads its logo. getBizId and getKeyword must be
              // non-null here, or setCardInfo ends before the click listener is set.
              if (card.getBizId().equals("10001")) {
                cardImg.setImageResource(R.drawable.member_card_galvalio);
              } else if (card.getKeyword().contains("电影")) {
                cardImg.setImageResource(R.drawable.member_card_movie);
              } else {
                  setImageView(card.getLogo());
              }

              // Each call replaces the previous listener. The listener captures this card, so a
              // click acts on the card from the latest call.
              setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Any exception thrown in the handler is printed and swallowed. The steps
                      // after the failing one are skipped, but the click does not crash.
                      try {

                          // Only types 1 and 2 log a list selection event, and each sets the user
                          // id first. Other types log nothing here.
                          switch (card.getType()) {
                              case 1://广场卡
                                  EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
                                  StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_PLAZACARDLIST_PLAZASELECT");
                                  break;
                              case 2://品牌卡
                                  EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
                                  StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_BRANDCARDLIST_BRANDSELECT");
                                  break;
                          }

                          // bizId 10001 opens the member page with that id. Every other card opens
                          // the card detail page, which gets the card and two nulls.
                          if (card.getBizId().equals("10001")) {
                              FFMemberActivity.start(v.getContext(), card.getBizId());
                          } else {
                              MemberCardDetailH5Activity.startCard(v.getContext(), card, null, null);
                          }

                          // Only the one exact card name compared here logs the fixed event. Any
                          // other name is passed as both arguments of trackMyHomeCardSort.
                          if (card.getCardName().equals("飞凡会员卡")) {
                              StatHelper.trackEvent("MY_MYHOMECARDPACK_MYFFAN");
                          } else {
                              MemberCardStatTracker.trackMyHomeCardSort(card.getCardName(), card.getCardName());
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
              });
          }
    }
    
    /**
     * 设置卡矩形的背景布局
     * @param type
     */
    public void setCardType(String type){
        // The constant is the receiver, so the match is exact and a null type is allowed. Two
        // category names give blue or green backgrounds with white text. Any other value, null
        // included, gives the default background with black text.
        if ("飞凡会员".equals(type)){
            cardLayout.setBackgroundResource(R.drawable.bg_item_category_item_card_12px_blue);
            cardName.setTextColor(getResources().getColor(R.color.white));
            cardDes.setTextColor(getResources().getColor(R.color.white));
         }else if ("公交卡".equals(type)){
            cardLayout.setBackgroundResource(R.drawable.bg_item_category_item_card_12px_green);
            cardName.setTextColor(getResources().getColor(R.color.white));
            cardDes.setTextColor(getResources().getColor(R.color.white));
        }else{
            cardLayout.setBackgroundResource(R.drawable.bg_item_category_item_card_12px);        
            cardName.setTextColor(getResources().getColor(R.color.black));
            cardDes.setTextColor(getResources().getColor(R.color.black));   
        }
        
    }
}
