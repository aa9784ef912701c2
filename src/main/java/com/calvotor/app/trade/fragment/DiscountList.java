/*
 * Shows the discounts available to the current ticket order as an expandable list grouped by kind
 * (activity, discount card, debit card, voucher, coupon), lets the user pick some and passes the
 * choice to the hosting TicketStub activity. refreshData rebuilds mGroupList, mChildMap and
 * mSelectedMap from the activity's trade process manager and the global wallet, then installs a
 * new adapter. The adapter reads those same collections, so a selection change only needs
 * notifyDataSetChanged. Child clicks add or remove unique keys in mSelectedMap under per-type
 * rules, and the submit button routes the keys by mSelectedType through a password, points or
 * confirmation dialog before calling TicketStub. The host must be a TicketStub, because the
 * fragment casts getActivity() to it throughout.
 */
package com.calvotor.app.trade.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Card;
import com.mirero.app.cinema.dao.CinemaProductOrderDetail;
import com.mirero.app.cinema.dao.Coupon;
import com.mirero.app.cinema.dao.FavorActivity;
import com.mirero.app.cinema.model.Member;
import com.mirero.app.cinema.trade.discount.DiscountActivityMethod;
import com.mirero.app.cinema.trade.discount.DiscountCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountCouponMethod;
import com.mirero.app.cinema.trade.discount.DiscountDebitCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountFrequencyCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;
import com.mirero.app.cinema.trade.discount.DiscountPointDiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountVoucherMethod;
import com.mirero.app.wanhui.R;
import com.galvalio.event.utils.Md5Utils;
import com.mirero.uicomp.widget.iconview.IconTextView;
import com.calvotor.app.assist.BrowserActivity;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.util.StringUtils;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;
import com.calvotor.app.widget.InputPassWordDialog;
import com.calvotor.app.widget.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own listener for child taps, group header taps and the three buttons (back, no
 * discount, submit), so all selection state stays in this class.
 */
public class DiscountList extends Fragment implements ExpandableListView.OnChildClickListener,
        View.OnClickListener, ExpandableListView.OnGroupClickListener {

    private ExpandableListView mListView;

    private Button mBtnSubmit;
    private Button mBtnNotDiscount;
    private IconTextView mItvTitle;

    /**
     * Ordered group headers. refreshData addresses them by fixed index 0 to 4 before the activity
     * group may be removed, so the order set by initGroup matters.
     */
    private final List<GroupBean> mGroupList = new ArrayList<GroupBean>();
    /**
     * Child discounts keyed by the group's display name (mName), not by its type. Each group name
     * must therefore be unique, or two groups would share one list.
     */
    private final Map<String, List<DiscountMethod>> mChildMap = new HashMap<String, List<DiscountMethod>>();

    /**
     * Unique keys of the currently selected discounts. Every value put is true, so only the
     * presence of a key matters.
     */
    private final Map<String, Boolean> mSelectedMap = new HashMap<String, Boolean>();

    /**
     * Type of the most recently selected discount. It decides whether the next tap clears other
     * selections and which path applyDiscount takes. Deselecting an item does not reset it.
     */
    private DiscountMethodType mSelectedType;

    /**
     * Recreated on every refreshData call and always bound to the fields above by reference.
     */
    private DiscountListViewAdapter mAdapter;

    // 积分的金额
    private int mOrderPoint;

    /**
     * Wires the title bar and submit buttons and then fills the list. refreshData runs last
     * because it needs mListView to be assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cinema_fragment_discount_list,
                null);

        final ImageButton leftBtn = (ImageButton) view
                .findViewById(R.id.title_bar_left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);

        mItvTitle = (IconTextView) view.findViewById(R.id.title_bar_title);
        mItvTitle.setText(R.string.cinema_discount_list_title);

        mListView = (ExpandableListView) view.findViewById(R.id.favor_list);
        mListView.setOnChildClickListener(this);

        mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);

        mBtnNotDiscount = (Button) view.findViewById(R.id.title_bar_right_btn);
        mBtnNotDiscount.setText(R.string.cinema_discount_list_not_discount);
        mBtnNotDiscount.setOnClickListener(this);
        mBtnNotDiscount.setVisibility(View.VISIBLE);

        // Needs the fragment to be attached, since refreshData reads state from the TicketStub
        // activity.
        refreshData();

        return view;
    }

    /**
     * Rebuilds the whole list from scratch. Clearing the three collections first keeps repeated
     * calls from duplicating children or leaving stale selections. The steps run in this order:
     * restore the current selections, create the groups, fill them, drop the activity group when
     * it is empty, then bind and expand.
     */
    public void refreshData() {
        mGroupList.clear();
        mChildMap.clear();
        mSelectedMap.clear();

        // A value of zero means the order's point amount is not known yet. applyDiscount then asks
        // the user to fetch it instead of confirming.
        mOrderPoint = ((TicketStub) getActivity()).mTradeProcessManager.mOrderPoint;

        // 默认选中折扣
        final TicketStub ticketStub = ((TicketStub) getActivity());
        // Pre-selects the discounts already applied to the order. Because the loop assigns
        // mSelectedType on each pass, it ends as the type of the last discount in the list.
        final List<DiscountMethod> selectedDiscount = ticketStub.mTradeProcessManager.mCurrAppliedDiscountMethodList;

        if (selectedDiscount != null && selectedDiscount.size() > 0) {
            for (final DiscountMethod discountMethod : selectedDiscount) {
                mSelectedType = discountMethod.getType();
                mSelectedMap.put(discountMethod.getUniqueKey(), true);
            }
        }

        // 默认选中活动
        final DiscountActivityMethod activityMethod = ticketStub.mTradeProcessManager.mCurrAppliedActivity;
        // Runs after the discount loop, so an applied activity overrides mSelectedType. For
        // example, with a coupon and an activity both applied, both keys are selected and
        // mSelectedType is ACTIVITY.
        if (activityMethod != null) {
            mSelectedType = activityMethod.getType();
            mSelectedMap.put(activityMethod.getUniqueKey(), true);
        }

        // Must come before any addChildData call, because the group names used as keys are read
        // from mGroupList by index.
        initGroup();

        final List<DiscountActivityMethod> activityList = ticketStub.mTradeProcessManager.mDiscountActivityList;
        if (activityList != null) {
            for (final DiscountActivityMethod discountActivityMethod : activityList) {
                // Every activity goes under group 0, the activity header, while it is still at
                // index 0.
                addChildData(mGroupList.get(0).mName, discountActivityMethod);
            }
        }

        // Sorts wallet discounts into groups 1 to 4 by type. Types not matched here, such as POINT
        // or FREQUENCY_CARD, get no row.
        final List<DiscountMethod> list = CinemaGlobal.getInst().mWallet.getAllDiscount();

        for (DiscountMethod method : list) {
            DiscountMethodType type = method.getType();

            if (type == DiscountMethodType.DISCOUNT_CARD) {
                addChildData(mGroupList.get(1).mName, method);
            } else if (type == DiscountMethodType.DEBIT_CARD) {
                addChildData(mGroupList.get(2).mName, method);
            } else if (type == DiscountMethodType.VOUCHER) {
                addChildData(mGroupList.get(3).mName, method);
            } else if (type == DiscountMethodType.COUPON) {
                addChildData(mGroupList.get(4).mName, method);
            }
        }

        // When there are no activities, the activity header is dropped and the other four groups
        // shift down to indices 0 to 3. This has to happen after every index-based addChildData
        // call above.
        if (activityList == null || activityList.isEmpty()) {
            if (mChildMap.containsKey(mGroupList.get(0).mName)) {
                mChildMap.remove(mGroupList.get(0).mName);
            }
            mGroupList.remove(0);
        }

        // The adapter holds this fragment's list and map, not copies, so later edits show after
        // notifyDataSetChanged.
        mAdapter = new DiscountListViewAdapter(mGroupList, mChildMap);

        mListView.setAdapter(mAdapter);

        // Expands every group, including ones with no children, so the list opens fully unfolded.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            if (!mListView.isGroupExpanded(i)) {
                mListView.expandGroup(i);
            }
        }

        // Header taps are handled manually by onGroupClick, which consumes them.
        mListView.setOnGroupClickListener(this);

        mListView.setOnChildClickListener(this);
    }

    /**
     * Appends the five headers in the fixed order activity, discount card, debit card, voucher,
     * coupon, which refreshData's indices depend on. The activity header shows no add button and
     * no help icon. Only the discount card header shows the recommend icon. The localized name
     * doubles as the mChildMap key.
     */
    private void initGroup() {
        final Resources r = getResources();

        // 活动
        GroupBean activityBean = new GroupBean();
        activityBean.mName = r.getString(R.string.cinema_discount_activity);
        activityBean.mIcon = R.drawable.cinema_icon_activity;
        activityBean.mType = DiscountMethodType.ACTIVITY;
        activityBean.mIsShowAddBtn = false;
        activityBean.mIsShowmRecommendIcon = false;
        activityBean.mIsShowTopLine = true;
        activityBean.mIsQuestionMarkIcon = false;
        mGroupList.add(activityBean);

        // 折扣卡
        GroupBean discountCardBean = new GroupBean();
        discountCardBean.mName = r.getString(R.string.cinema_discount_discount_card);
        discountCardBean.mIcon = R.drawable.cinema_icon_discount_card;
        discountCardBean.mType = DiscountMethodType.DISCOUNT_CARD;
        discountCardBean.mIsShowAddBtn = true;
        discountCardBean.mIsShowmRecommendIcon = true;
        discountCardBean.mIsShowTopLine = false;
        discountCardBean.mIsQuestionMarkIcon = true;
        mGroupList.add(discountCardBean);

        // 储蓄卡
        GroupBean degitCardBean = new GroupBean();
        degitCardBean.mName = r.getString(R.string.cinema_discount_debit_card);
        degitCardBean.mIcon = R.drawable.cinema_icon_debit;
        degitCardBean.mType = DiscountMethodType.DEBIT_CARD;
        degitCardBean.mIsShowAddBtn = true;
        degitCardBean.mIsShowmRecommendIcon = false;
        degitCardBean.mIsShowTopLine = false;
        degitCardBean.mIsQuestionMarkIcon = true;
        mGroupList.add(degitCardBean);

        // 兑换券
        GroupBean voucherBean = new GroupBean();
        voucherBean.mName = r.getString(R.string.cinema_discount_voucher);
        voucherBean.mIcon = R.drawable.cinema_icon_voucher;
        voucherBean.mType = DiscountMethodType.VOUCHER;
        voucherBean.mIsShowAddBtn = true;
        voucherBean.mIsShowmRecommendIcon = false;
        voucherBean.mIsShowTopLine = false;
        voucherBean.mIsQuestionMarkIcon = true;
        mGroupList.add(voucherBean);

        // 优惠券
        GroupBean couponBean = new GroupBean();
        couponBean.mName = r.getString(R.string.cinema_discount_coupon);
        couponBean.mIcon = R.drawable.cinema_icon_coupon;
        couponBean.mType = DiscountMethodType.COUPON;
        couponBean.mIsShowAddBtn = true;
        couponBean.mIsShowmRecommendIcon = false;
        couponBean.mIsShowTopLine = false;
        couponBean.mIsQuestionMarkIcon = true;
        mGroupList.add(couponBean);

    }

    /**
     * Appends to the group's list, creating it on first use. Insertion order becomes display order
     * within the group.
     */
    private void addChildData(String key, DiscountMethod method) {

        if (mChildMap.containsKey(key)) {
            mChildMap.get(key).add(method);
        } else {
            List<DiscountMethod> mlist = new ArrayList<DiscountMethod>();
            mlist.add(method);
            mChildMap.put(key, mlist);
        }
    }

    /**
     * Toggles the tapped discount. A selected item is deselected. Otherwise the previous selection
     * is cleared if the type changes or the type is debit card, discount card or activity, so
     * those are single-choice while vouchers and coupons of one type accumulate. For example, with
     * two coupons selected, a third coupon makes three, but tapping a voucher leaves only the
     * voucher.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id) {
        // Looks up the children through the group's name at this position, so positions follow
        // mGroupList after the activity group may have been removed.
        List<DiscountMethod> list = mChildMap.get(mGroupList.get(groupPosition).mName);
        // Guards against a group with no list or a position past its end.
        if (list != null && list.size() > childPosition) {
            DiscountMethod method = list.get(childPosition);
            if (method != null) {
                if (mSelectedMap.containsKey(method.getUniqueKey())) {
                    mSelectedMap.remove(method.getUniqueKey());
                } else {
                    // 点击之前先使所有选中项消失
                    if (mSelectedType != method.getType() || method.getType() == DiscountMethodType.DEBIT_CARD
                            || method.getType() == DiscountMethodType.DISCOUNT_CARD || method.getType() == DiscountMethodType.ACTIVITY) {
                        mSelectedMap.clear();
                    }

                    mSelectedMap.put(method.getUniqueKey(), true);
                    // Recorded only when an item is selected, so the next tap compares against the
                    // last type the user picked.
                    mSelectedType = method.getType();
                }

                // Redraws the rows so that every radio button re-reads mSelectedMap.
                mAdapter.notifyDataSetChanged();
            }
        }

        // Returns false, leaving the tap unconsumed for the list's default handling.
        return false;
    }

    /**
     * Submit applies the selection, the right title button asks the host to remove all discounts,
     * and back returns to the ticket stub screen. The latter two also log an analytics event.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_submit) {
            applyDiscount();
        } else if (id == R.id.title_bar_right_btn) {
            MobclickAgent.onEvent(getActivity(), "discount_click_use_nothing");
            ((TicketStub) getActivity()).removeAllDiscountMethods();
        } else if (id == R.id.title_bar_left_btn) {
            MobclickAgent.onEvent(getActivity(), "discount_click_back");
            ((TicketStub) getActivity()).toTicketStubFragment();
        }

    }

    /**
     * An empty selection only shows a toast. Otherwise the keys are copied into a list and the
     * path depends on mSelectedType. Points need a known point amount and a confirmation, debit
     * cards need a password, activities apply one key, and any other type is applied directly with
     * all keys.
     */
    private void applyDiscount() {
        if (mSelectedMap.size() == 0) {
            Toast.makeText(getActivity(), R.string.cinema_discount_list_not_selected,
                    Toast.LENGTH_SHORT).show();
        } else {
            // HashMap iteration order is unspecified, so keyList order is arbitrary. The
            // single-choice paths rely on onChildClick leaving one key for those types.
            Set<String> keys = mSelectedMap.keySet();
            final List<String> keyList = new ArrayList<String>();
            for (String key : keys) {
                keyList.add(key);
            }

            // A mOrderPoint of zero means the point amount is missing, so the user is first
            // offered to fetch it.
            if (mSelectedType == DiscountMethodType.POINT) {
                if (mOrderPoint != 0) {
                    applyPointDialog(keyList, mOrderPoint);
                } else {
                    getPointDialog();
                }
            } else if (mSelectedType == DiscountMethodType.DEBIT_CARD) {
                applyDebitDialog(keyList);
            } else if (mSelectedType == DiscountMethodType.ACTIVITY) {
                ((TicketStub) getActivity()).useDiscountActivity(keyList.get(0));
            } else {
                ((TicketStub) getActivity()).manualApplyDiscount(keyList);
            }
        }
    }

    /**
     * Checks the debit card's password before applying it. The card is looked up in the wallet by
     * the first key and its number is shown through StringUtils.replaceCardNumber with 6, as in
     * the list rows. Nothing happens if keyList is null or empty.
     */
    private void applyDebitDialog(final List<String> keyList) {
        if (keyList != null && keyList.size() != 0) {
            final DiscountMethod method = CinemaGlobal.getInst().mWallet
                    .getDiscount(keyList.get(0));

            final Card card = (Card) method.getInfo();

            new InputPassWordDialog.Builder(getActivity())
                    .setTitle(R.string.cinema_discount_dialog_input_password)
                    .setAccountText(R.string.cinema_dialog_account,
                            StringUtils.replaceCardNumber(card.getCardNumber(), 6))
                    .setPassWordText(R.string.cinema_dialog_pwd, R.string.cinema_dialog_pwd_hint)
                    .setNegativeBtn(R.string.dialog_cancel,
                            new BaseDialog.BaseDialogClickListener.OnCancelListener() {
                                @Override
                                public void onClick() {
                                }

                            })
                    .setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                        // An empty entry shows a toast. Otherwise the input is passed through
                        // Md5Utils.md5 and compared with the card's stored password, and only a
                        // match applies the discount. A mismatch shows an error toast.
                        @Override
                        public void onClick(String accountNum, String passWord) {
                            if (TextUtils.isEmpty(passWord)) {
                                Toast.makeText(getActivity(), R.string.cinema_toast_not_password,
                                        Toast.LENGTH_SHORT).show();
                            } else if (card.getPassword().equals(Md5Utils.md5(passWord))) {
                                ((TicketStub) getActivity()).manualApplyDiscount(keyList);
                            } else {
                                Toast.makeText(getActivity(), R.string.cinema_toast_error_password,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).build().show();
        }
    }

    /**
     * Asks whether to fetch the order's point amount. On OK the host's getOrderPoint is called,
     * and Cancel does nothing.
     */
    private void getPointDialog() {

        new ChooseDialog.Builder(getActivity())
                .setContent(R.string.cinema_discount_list_get_point_dialog)
                .setTitle(R.string.dialog_title_tip)
                .setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                    @Override
                    public void onClick(String obj, String which) {
                        ((TicketStub) getActivity()).getOrderPoint();
                    }

                })
                .setNegativeBtn(R.string.dialog_cancel,
                        new BaseDialog.BaseDialogClickListener.OnCancelListener() {

                            @Override
                            public void onClick() {
                            }

                        }).build().show();
    }

    /**
     * A member with fewer points than orderPoint gets a tip and nothing is applied. A null member
     * skips that balance check. An order with entries in mProductOrderMap also gets a tip instead
     * of applying. Otherwise orderPoint is formatted into the confirmation text and OK applies the
     * keys.
     */
    private void applyPointDialog(final List<String> keyList, final int orderPoint) {
        final Member member = CinemaGlobal.getInst().mMemberModel.getMember();

        if (member != null && member.mPoint < orderPoint) {
            showTipDialog(getString(R.string.cinema_discount_list_point_not_enough));
        } else {
            Map<String, CinemaProductOrderDetail> map = ((TicketStub) getActivity()).mTradeProcessManager.mProductOrderMap;
            if (map != null && map.size() > 0) {
                showTipDialog(getString(R.string.cinema_apply_point_cancel_product));
            } else {
                final String format = getResources().getString(
                        R.string.cinema_point_dialog_content);
                final String content = String.format(format, orderPoint);

                new ChooseDialog.Builder(getActivity())
                        .setContent(content)
                        .setTitle(R.string.dialog_title_tip)
                        .setPositiveBtn(R.string.dialog_ok,
                                new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                                    @Override
                                    public void onClick(String obj, String which) {
                                        ((TicketStub) getActivity())
                                                .manualApplyDiscount(keyList);
                                    }

                                }).setNegativeBtn(R.string.dialog_cancel, new BaseDialog.BaseDialogClickListener.OnCancelListener() {
                            @Override
                            public void onClick() {
                            }

                        }).build().show();
            }
        }
    }

    /**
     * Shows a tip with a single OK button whose handler does nothing.
     */
    private void showTipDialog(String msg) {
        new TipDialog.Builder(getActivity())
                .setContent(msg)
                .setTitle(R.string.dialog_title_tip)
                .setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

                    @Override
                    public void onClick(String accountNum, String passWord) {
                    }
                }).build().show();
    }

    /**
     * Toggles the group's expansion by hand and returns true, so the list does not toggle it a
     * second time.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        if (mListView.isGroupExpanded(groupPosition)) {
            mListView.collapseGroup(groupPosition);
        } else {
            mListView.expandGroup(groupPosition);
        }

        return true;
    }

    /**
     * Renders headers from groupArray and children from mChildMap, finding a group's children
     * through its mName.
     */
    public class DiscountListViewAdapter extends BaseExpandableListAdapter {
        List<GroupBean> groupArray;
        Map<String, List<DiscountMethod>> mChildMap;

        public DiscountListViewAdapter(List<GroupBean> groups,
                Map<String, List<DiscountMethod>> childMap) {
            groupArray = groups;
            mChildMap = childMap;
        }

        /**
         * Requires the group to have a child list. That holds for positions the list asks about,
         * since getChildrenCount reports 0 for groups without one.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mChildMap.get(groupArray.get(groupPosition).mName)
                    .get(childPosition);
        }

        /**
         * The id is only the child's position within its group.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Recycles rows through a ViewHolderByChild stored as the view's tag. Each row layout
         * holds two alternative sub-layouts: one for activities and one for all other discounts.
         * Each bind shows one and hides the other, so a recycled row never keeps the wrong one.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean arg2, View convertView,
                ViewGroup arg4) {
            ViewHolderByChild holder;
            if (convertView == null) {
                holder = new ViewHolderByChild();
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.cinema_listitem_discount_child, null);
                holder.mRbCardName = (RadioButton) convertView
                        .findViewById(R.id.rb_card_name);
                holder.mTvCardNumber = (TextView) convertView
                        .findViewById(R.id.tv_card_number);
                holder.mTvCardType = (TextView) convertView
                        .findViewById(R.id.tv_card_type);
                holder.mBlueDotLine = (ImageView) convertView
                        .findViewById(R.id.iv_ticket_blue_dot_line);
                holder.mLlOtherDiscountLayout = (LinearLayout) convertView
                        .findViewById(R.id.ll_other_discount_layout);
                holder.mLlActivityDiscountLayout = (LinearLayout) convertView
                        .findViewById(R.id.ll_activity_discount_layout);
                holder.mRbActivity = (RadioButton) convertView
                        .findViewById(R.id.rb_activity);
                holder.mTvActivityTitle = (TextView) convertView
                        .findViewById(R.id.tv_activity_title);
                holder.mTvActivityDescription = (TextView) convertView
                        .findViewById(R.id.tv_activity_description);
                holder.mViewActivityLine = convertView.findViewById(R.id.view_activity_line);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolderByChild) convertView.getTag();
            }

            String groupKey = groupArray.get(groupPosition).mName;

            List<DiscountMethod> methodList = mChildMap.get(groupKey);

            if (methodList != null) {
                DiscountMethod method = methodList.get(childPosition);

                if (method.getType() != DiscountMethodType.ACTIVITY) {
                    holder.mLlOtherDiscountLayout.setVisibility(View.VISIBLE);
                    holder.mLlActivityDiscountLayout.setVisibility(View.GONE);

                    // The last child of a group hides its dotted separator line.
                    if (childPosition == methodList.size() - 1) {
                        holder.mBlueDotLine.setVisibility(View.GONE);
                    } else {
                        holder.mBlueDotLine.setVisibility(View.VISIBLE);
                    }

                    getOtherOrderDiscountView(holder, groupKey, groupPosition, childPosition, method);
                } else {
                    holder.mLlOtherDiscountLayout.setVisibility(View.GONE);
                    holder.mLlActivityDiscountLayout.setVisibility(View.VISIBLE);

                    // The last activity hides its divider and uses the bottom background, while
                    // earlier ones use the top background, so the group's rows join visually.
                    if (childPosition == methodList.size() - 1) {
                        holder.mViewActivityLine.setVisibility(View.GONE);
                        holder.mLlActivityDiscountLayout.setBackgroundResource(R.drawable.cinema_icon_discount_list_activity_bg_bottom);
                    } else {
                        holder.mViewActivityLine.setVisibility(View.VISIBLE);
                        holder.mLlActivityDiscountLayout.setBackgroundResource(R.drawable.cinema_icon_discount_list_activity_bg_top);
                    }

                    getActivityDiscountView(holder, method);
                }

            }

            return convertView;
        }

        /**
         * Fills an activity row from its FavorActivity info. The checked state is set on every
         * bind because a recycled view keeps the previous row's state.
         */
        private void getActivityDiscountView(ViewHolderByChild holder, DiscountMethod method) {
            FavorActivity favorActivity = (FavorActivity) method.getInfo();
            holder.mTvActivityTitle.setText(favorActivity.getTitile());
            holder.mTvActivityDescription.setText(favorActivity.getPromotion());

            if (mSelectedMap.containsKey(method.getUniqueKey())) {
                holder.mRbActivity.setChecked(true);
            } else {
                holder.mRbActivity.setChecked(false);
            }
        }

        /**
         * Builds three texts for a non-activity row: the group label as name, plus a number and a
         * type line chosen by discount kind. Coupons and vouchers swap in a different button
         * drawable from the other kinds. Kinds not matched keep an empty number and type.
         */
        private void getOtherOrderDiscountView(ViewHolderByChild holder, String groupKey,
                int groupPosition, int childPosition, DiscountMethod method) {
            String textName = groupKey;
            String textNumber = "";
            String textType = "";

            int radioButtonRestId = R.drawable.cinema_discount_list_radio_button_selector;

            if (method.getType() == DiscountMethodType.POINT) {
                DiscountPointDiscountMethod pointMethod = (DiscountPointDiscountMethod) method;
                // For points, the type line is the point value in the unit string rendered red.
                // The number line only appears once mOrderPoint is known (greater than zero).
                textType = StringUtils.toRedHtmlString(getString(
                        R.string.cinema_unit_fen, pointMethod.getInfo()));

                if (mOrderPoint > 0) {
                    textNumber = String.format(
                            getResources().getString(R.string.cinema_discount_list_point_make),
                            StringUtils.toRedHtmlString(Integer.toString(mOrderPoint))).trim();
                }
            } else if (method.getType() == DiscountMethodType.COUPON) {

                radioButtonRestId = R.drawable.cinema_discount_list_cheked_selector;

                DiscountCouponMethod couponMethod = (DiscountCouponMethod) method;
                final Coupon mCoupon = (Coupon) couponMethod.getInfo();
                textNumber = StringUtils
                        .replaceCardNumber(mCoupon.getCouponId(), 6);
                textType = mCoupon.getSubType();

            } else if (method.getType() == DiscountMethodType.DEBIT_CARD) {
                DiscountDebitCardMethod debitMethod = (DiscountDebitCardMethod) method;
                final Card debigcar = (Card) debitMethod.getInfo();
                textNumber = StringUtils
                        .replaceCardNumber(debigcar.getCardNumber(), 6);
                textType = debigcar.getSubType();
            } else if (method.getType() == DiscountMethodType.DISCOUNT_CARD) {
                DiscountCardMethod dCardMethod = (DiscountCardMethod) method;
                final Card debigcar = (Card) dCardMethod.getInfo();
                textNumber = StringUtils
                        .replaceCardNumber(debigcar.getCardNumber(), 6);
            } else if (method.getType() == DiscountMethodType.FREQUENCY_CARD) {

                DiscountFrequencyCardMethod fCardMethod = (DiscountFrequencyCardMethod) method;
                final Card debigcar = (Card) fCardMethod.getInfo();
                textNumber = StringUtils
                        .replaceCardNumber(debigcar.getCardNumber(), 6);
                textType = debigcar.getSubType();
            } else if (method.getType() == DiscountMethodType.VOUCHER) {

                radioButtonRestId = R.drawable.cinema_discount_list_cheked_selector;
                final DiscountVoucherMethod voucherMethod = (DiscountVoucherMethod) method;
                final Coupon mCoupon = (Coupon) voucherMethod.getInfo();
                textNumber = StringUtils
                        .replaceCardNumber(mCoupon.getCouponId(), 6);
                textType = mCoupon.getSubType();
            }

            // All three texts go through Html.fromHtml, so red markup from StringUtils and the
            // font tag below is rendered. An empty textType yields an empty red span.
            holder.mRbCardName.setButtonDrawable(radioButtonRestId);
            holder.mRbCardName.setText(Html.fromHtml(textName));
            holder.mTvCardNumber.setText(Html.fromHtml(textNumber));
            holder.mTvCardType.setText(Html.fromHtml("<font color=red>" + textType + "</font>"));

            // Reset on each bind for the same recycling reason as in activity rows.
            if (mSelectedMap.containsKey(method.getUniqueKey())) {
                holder.mRbCardName.setChecked(true);
            } else {
                holder.mRbCardName.setChecked(false);
            }
        }

        /**
         * Returns 0 for a group with no list or an empty list, which keeps getChild from being
         * called for it.
         */
        @Override
        public int getChildrenCount(int arg0) {
            List<DiscountMethod> list = mChildMap.get(groupArray.get(arg0).mName);
            if (list == null || list.size() == 0) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getGroup(int arg0) {
            return groupArray.get(arg0);
        }

        @Override
        public int getGroupCount() {
            return groupArray.size();
        }

        @Override
        public long getGroupId(int arg0) {
            return arg0;
        }

        /**
         * Recycles header views through ViewHolderByGroup and re-applies every per-group setting
         * on each bind, because a recycled header may have shown another group.
         */
        @Override
        public View getGroupView(int arg0, boolean arg1, View convertView,
                ViewGroup arg3) {
            ViewHolderByGroup holder;
            if (convertView == null) {
                holder = new ViewHolderByGroup();

                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.cinema_listitem_discount_group, null);

                holder.mTvGroupName = (TextView) convertView
                        .findViewById(R.id.tv_group_name);
                holder.mIvFavorTypeImage = (ImageView) convertView
                        .findViewById(R.id.iv_favor_type_image);
                holder.mIbAddBtn = (ImageView) convertView
                        .findViewById(R.id.ib_add_btn);
                holder.mQuestionMark = (ImageView) convertView
                        .findViewById(R.id.iv_question_mark_image);
                holder.mIvRecommendIcon = (ImageView) convertView
                        .findViewById(R.id.iv_recommend_icon);

                holder.mPlaceholderFigure = convertView.
                        findViewById(R.id.vi_discount_group_while_placeholder_figure);

                holder.mVTopRedLine = convertView.findViewById(R.id.v_top_red_line);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolderByGroup) convertView.getTag();
            }

            final GroupBean group = groupArray.get(arg0);

            holder.mIvFavorTypeImage.setBackgroundResource(group.mIcon);
            holder.mTvGroupName.setText(group.mName);

            // The placeholder stays visible unless the group has at least one child and is
            // expanded at bind time.
            holder.mPlaceholderFigure.setVisibility(View.VISIBLE);

            if (mChildMap.containsKey(group.mName)) {
                List<DiscountMethod> methodList = mChildMap.get(group.mName);

                if (methodList != null && !methodList.isEmpty()) {

                    if (mListView.isGroupExpanded(arg0)) {
                        holder.mPlaceholderFigure.setVisibility(View.GONE);
                    }

                }
            }

            // The listener is reset on every bind so that it captures the group currently shown.
            // It starts the bind flow for that group's type.
            if (group.mIsShowAddBtn) {
                holder.mIbAddBtn.setVisibility(View.VISIBLE);
                holder.mIbAddBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addDiscount(group.mType);
                    }
                });
            } else {
                holder.mIbAddBtn.setVisibility(View.INVISIBLE);
            }

            if (group.mIsShowmRecommendIcon) {
                holder.mIvRecommendIcon.setVisibility(View.VISIBLE);
            } else {
                holder.mIvRecommendIcon.setVisibility(View.INVISIBLE);
            }

            // The red top line follows position 0, so it marks the activity header or, when that
            // was removed, the discount card header.
            if (arg0 == 0) {
                holder.mVTopRedLine.setVisibility(View.VISIBLE);
            } else {
                holder.mVTopRedLine.setVisibility(View.GONE);
            }

            // Picks the help page address by group type. The activity header has
            // mIsQuestionMarkIcon false, so its empty address is never opened.
            String discountUrl = "";

            if (group.mType == DiscountMethodType.DEBIT_CARD) {
                discountUrl = "http://api.cinema.example/filmserver/favor/favor_membercard.html";
            } else if (group.mType == DiscountMethodType.DISCOUNT_CARD) {
                discountUrl = "http://api.cinema.example/filmserver//favor/favor_discountcard.html";
            } else if (group.mType == DiscountMethodType.COUPON) {
                discountUrl = "http://api.cinema.example/filmserver/favor/favor_coupon.html";
            } else if (group.mType == DiscountMethodType.VOUCHER) {
                discountUrl = "http://api.cinema.example/filmserver/favor/favor_voucher.html";
            } else if (group.mType == DiscountMethodType.POINT) {
                discountUrl = "http://api.cinema.example/filmserver/favor/point.html";
            }

            if (group.mIsQuestionMarkIcon) {
                holder.mQuestionMark.setVisibility(View.VISIBLE);
                // The address is kept as the view's tag and read back in the click listener.
                holder.mQuestionMark.setTag(discountUrl);
                holder.mQuestionMark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "discount_click_help");
                        final String discountUrl = v.getTag().toString();
                        startActivity(BrowserActivity.buildIntent(getActivity(), discountUrl,
                                getString(R.string.cinema_discount_useintroduction, group.mName), ""));
                    }
                });
            } else {
                holder.mQuestionMark.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        /**
         * Reports stable ids even though ids are plain positions.
         */
        @Override
        public boolean hasStableIds() {

            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Display settings for one header as filled in by initGroup. mName is also the key for
     * mChildMap.
     */
    public class GroupBean {
        String mName;
        int mIcon;
        DiscountMethodType mType;
        boolean mIsShowAddBtn;
        boolean mIsShowmRecommendIcon;
        boolean mIsShowTopLine;
        boolean mIsQuestionMarkIcon;
    }

    /**
     * Cached views of a header row, stored as the row's tag.
     */
    public class ViewHolderByGroup {
        TextView mTvGroupName;
        ImageView mIvFavorTypeImage;
        ImageView mIbAddBtn;
        ImageView mQuestionMark;
        ImageView mIvRecommendIcon;

        View mVTopRedLine;
        View mPlaceholderFigure;
    }

    /**
     * Cached views of a child row. Both the activity and the other-discount sub-layouts are held,
     * because one row layout serves both.
     */
    public class ViewHolderByChild {
        RadioButton mRbCardName;

        TextView mTvCardNumber;
        TextView mTvCardType;
        ImageView mBlueDotLine;
        LinearLayout mLlOtherDiscountLayout;
        LinearLayout mLlActivityDiscountLayout;
        RadioButton mRbActivity;
        TextView mTvActivityTitle;
        TextView mTvActivityDescription;
        View mViewActivityLine;
    }

    /**
     * Maps a group type to the bind code that TicketStub.toBindDiscount expects. Types without a
     * code return early, before the analytics event is logged.
     */
    public void addDiscount(DiscountMethodType type) {
        int bindtype;
        if (type == DiscountMethodType.DISCOUNT_CARD) {
            bindtype = 1;
        } else if (type == DiscountMethodType.COUPON) {
            bindtype = 4;
        } else if (type == DiscountMethodType.DEBIT_CARD) {
            bindtype = 0;
        } else if (type == DiscountMethodType.VOUCHER) {
            bindtype = 3;
        } else {
            return;
        }

        MobclickAgent.onEvent(getActivity(), "discount_click_add");

        ((TicketStub) getActivity()).toBindDiscount(bindtype);
    }

    /**
     * Equals the literal 6 that this class passes to StringUtils.replaceCardNumber.
     */
    public static final int NOT_REPLACE_NUMBER = 6;

    /**
     * Page tracking uses the class's simple name. onPause ends the same page, so the two calls
     * stay paired.
     */
    @Override
    public void onResume() {
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }
}
