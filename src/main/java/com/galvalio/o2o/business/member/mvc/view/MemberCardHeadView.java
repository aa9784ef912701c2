/*
 * The top block of the member card home page: avatar, card level, user name, DNA indicator and
 * coin card. All three constructors build the content themselves through initView, so the children
 * are ready right after construction, whether the view is made in code or from XML. Callers read
 * each child through its getter and fill it in.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.mvc.ViewProvider;

/**
 * 我的会员卡主页 : 顶部布局 用户头像 等级 名称 红利币 dna等信息
 */
public class MemberCardHeadView extends RelativeLayout implements ViewProvider {

    private CircleAsyncImageView memberThumb;
    private CardLevelView cardLevelView;
    private TextView userName;
    private CardDnaView dnaIndicatorView;
    private CoinCardView coinCardView;

    public MemberCardHeadView(Context context) {
        super(context);
        initView(context);
    }

    public MemberCardHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberCardHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * inflate with this as root adds the header layout as children of this view. That is why the
     * findViewById lookups that follow can succeed.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_member_card_header, this);
        memberThumb = (CircleAsyncImageView) findViewById(R.id.member_thumb);
        cardLevelView = (CardLevelView) findViewById(R.id.view_card_level);
        userName = (TextView) findViewById(R.id.user_name);
        dnaIndicatorView  = (CardDnaView) findViewById(R.id.view_dna_indicator);
        coinCardView = (CoinCardView) findViewById(R.id.view_card_coin);
    }

    public CircleAsyncImageView getCircleAsyncImageView() {
        return memberThumb;
    }

    public CardLevelView getCardLevelView() {
        return cardLevelView;
    }

    public TextView getUserName() {
        return userName;
    }

    /**
     * Returns the CardDnaView found under view_dna_indicator.
     */
    public CardDnaView getMemberCardDNAIndicatorView() {
        return dnaIndicatorView;
    }

    public CoinCardView getCoinCardView() {
        return coinCardView;
    }

    @Override
    public View getView() {
        return this;
    }
}
