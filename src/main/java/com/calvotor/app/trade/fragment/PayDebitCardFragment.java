/*
 * Lets the user pick one debit card from the global wallet and pay with it after typing that
 * card's password. refreshData puts every DEBIT_CARD discount into a single group keyed by the
 * group's display name, binds a two-level list adapter to it and expands the group. A child click
 * makes that card's unique key the only entry in mSelectedMap, which the adapter reads to check
 * radio buttons. Submit looks the key up again in the wallet and opens a password dialog. When the
 * MD5 and balance checks pass, the card goes to the hosting activity, which must be a TicketStub
 * because getActivity() is cast to it.
 */
package com.calvotor.app.trade.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.mirero.app.cinema.trade.discount.DiscountDebitCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;
import com.mirero.app.wanhui.R;
import com.galvalio.event.utils.Md5Utils;
import com.mirero.uicomp.widget.iconview.IconTextView;
import com.calvotor.app.assist.BrowserActivity;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.trade.TicketStub;
import com.calvotor.app.util.StringUtils;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.InputPassWordDialog;
import com.calvotor.app.widget.TipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayDebitCardFragment extends Fragment implements View.OnClickListener, ExpandableListView.OnChildClickListener {

	/**
	 * 卡号中不替换的位数
	 */
	public final static int NOT_REPLACE_NUMBER = 6;

	private IconTextView mItvTitle; // 标题
	private Button mBtnSubmit;
	private ImageView mIvNoDebitCard;
	private ExpandableListView mListView;// 优惠类型listview
	
	/** 把已经勾选的的 key = uniqKey value = isChecked */
	private Map<String, Boolean> mSelectedMap = new HashMap<String, Boolean>();
	/** 把每个类型的优惠列表都存放一下 key = 类型标识   ，value = list<优惠类型>*/
	private Map<String, List<DiscountMethod>> mChildMap = new HashMap<String, List<DiscountMethod>>();
	/** 类型标识，用来外部做标识，目前先用name来判断做  key */
	private List<GroupBean> mGroupList = new ArrayList<GroupBean>();

	/**
	 * Rebuilt on every refreshData call and then set on the list.
	 */
	private DiscountListViewAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.cinema_fragment_debit_card, null);

		// 左侧返回按钮
		ImageButton ibLeft = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
		ibLeft.setVisibility(View.VISIBLE);
		ibLeft.setOnClickListener(this);

		// 标题
		mItvTitle = (IconTextView) view.findViewById(R.id.title_bar_title);
		mItvTitle.setText(R.string.cinema_order_pay_debit_title);
		
		// 提交
		mBtnSubmit = (Button) view.findViewById(R.id.btn_submit);
		mBtnSubmit.setOnClickListener(this);

		mListView = (ExpandableListView) view.findViewById(R.id.favor_list);
		mIvNoDebitCard = (ImageView) view.findViewById(R.id.iv_cinema_no_debit_card);

		// Must run after mListView and mIvNoDebitCard are found, because refreshData writes to
		// both; calling it before onCreateView would dereference null views.
		refreshData();
		
		return view;
	}
	
	/**
	 * 刷新数据
	 */
	public void refreshData(){
	
		// Clearing first makes refreshData repeatable; without it initGroup would append a second
		// debit group on every refresh.
		mGroupList.clear();
		mChildMap.clear();
		
		// 数据整理
		initGroup();

		List<DiscountMethod> discountList = CinemaGlobal.getInst().mWallet.getAllDiscount();

		List<DiscountMethod> childDiscount = new ArrayList<DiscountMethod>();
		for (DiscountMethod d : discountList) {
			if (d.getType() == DiscountMethodType.DEBIT_CARD) {
				childDiscount.add(d);
			}
		}
		// Index 0 relies on initGroup having just added exactly one group.
		mChildMap.put(mGroupList.get(0).mName, childDiscount);


		// A wallet holding only non-debit discounts leaves childDiscount at size 0, so the
		// empty-state image is shown above the empty group.
		if (childDiscount.size() > 0) {
			mIvNoDebitCard.setVisibility(View.GONE);
		} else {
			mIvNoDebitCard.setVisibility(View.VISIBLE);
		}

		mAdapter = new DiscountListViewAdapter(mGroupList, mChildMap);
		mListView.setAdapter(mAdapter);

		// 设置默认展开
		for (int i = 0; i < mAdapter.getGroupCount(); i++) {
			// Every group is opened by default, so cards are visible without tapping the header;
			// groups that are already open are skipped.
			if (!mListView.isGroupExpanded(i)) {
				mListView.expandGroup(i);
			}
		}

		mListView.setOnChildClickListener(this);
	}

	/**
	 * 初始化group 数据
	 */
	private void initGroup() {

		Resources r = getResources();

		GroupBean degitCardBean = new GroupBean();
		degitCardBean.mName = r.getString(R.string.cinema_discount_debit_card);
		degitCardBean.mIcon = R.drawable.cinema_icon_debit;
		degitCardBean.mType = DiscountMethodType.DEBIT_CARD;
		mGroupList.add(degitCardBean);
	}

	@Override
	public void onClick(View v) {
		// Back returns to the payment fragment and passes along the activity's stored mobile
		// number.
		int id = v.getId();

		if (id == R.id.title_bar_left_btn) {
			((TicketStub) getActivity()).toPayFragment(((TicketStub) getActivity()).mUserMobile);
		} else if (id == R.id.btn_submit) {
			// Submitting with no card selected does nothing.
			if (mSelectedMap != null && mSelectedMap.size() > 0) {
				Set<String> keys = mSelectedMap.keySet();
				Card card = null;
				// Under the single-selection rule there is one key, so card ends up as that key's
				// card; if there were several keys, the last one iterated would win.
				for (String key : keys) {
					DiscountMethod method = CinemaGlobal.getInst().mWallet.getDiscount(key);
					// A non-debit entry stops the flow with an Error, which this method does not
					// catch.
					if (method.getType() != DiscountMethodType.DEBIT_CARD) {
						throw new AbstractMethodError("pay debit type error");
					}
					card = (Card) method.getInfo();
				}
				if (null == card) {
					throw new AbstractMethodError();
				}
				showPasswordDislog(card);
			}
		}
	}

	/**
	 * Shows a message-only dialog whose OK listener has an empty body.
	 */
	private void showTipDialog(String msg) {
		new TipDialog.Builder(getActivity()).setContent(msg).setTitle(R.string.dialog_title_tip)
				.setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

					@Override
					public void onClick(String accountNum, String passWord) {
					}
				}).build().show();
	}

	public void showPasswordDislog(final Card card) {

		// The account line shows the masked number of the chosen card, next to an input for the
		// password.
		new InputPassWordDialog.Builder(getActivity()).setTitle(R.string.dialog_title_tip)
				.setAccountText(R.string.cinema_dialog_account, StringUtils.replaceCardNumber(card.getCardNumber(), NOT_REPLACE_NUMBER))
				.setPassWordText(R.string.cinema_dialog_pwd, R.string.cinema_dialog_pwd_hint)
				.setNegativeBtn(R.string.dialog_cancel, new BaseDialog.BaseDialogClickListener.OnCancelListener() {

					@Override
					public void onClick() {
						// 取消啥都不做

					}
				}).setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

					@Override
					public void onClick(String accountNum, String passWord) {
						// Checks run in order: empty number or password gives a toast; then
						// balance, truncated by intValue, against mDiscountPrice; then the MD5 of
						// the typed password against the stored hash. With a balance of 29 and a
						// price of 30, the balance tip shows even when the password is wrong.
						if(TextUtils.isEmpty(card.getCardNumber()) || TextUtils.isEmpty(passWord)) {
							Toast.makeText(getActivity(), R.string.cinema_toast_not_password, Toast.LENGTH_SHORT).show();
							return;
						}
						
						// 判断卡余额是否小于优惠金额
						if(card.getBalance().intValue() < ((TicketStub)getActivity()).mTradeProcessManager.mDiscountPrice) {
							// 卡余额不足
							showTipDialog(getString(R.string.cinema_order_pay_debit_balance_insufficient));
							
						} else if(!card.getPassword().equals(Md5Utils.md5(passWord))) {
							// 密码输入-不一致
							showTipDialog(getString(R.string.cinema_order_pay_debit_password_error));
						
						} else {
							((TicketStub) getActivity()).gotoDebitPay(card.getCardNumber(), card.getPassword());
						}

					}
				}).build().show();
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// The list is found through the group's name, and the bounds check skips positions past
		// its end. Clearing before put keeps selection single, and notifyDataSetChanged redraws
		// every radio button. Returning false leaves the click unconsumed.
		List<DiscountMethod> list = mChildMap.get(mGroupList.get(groupPosition).mName);
		if (list != null && list.size() > childPosition) {
			DiscountMethod method = list.get(childPosition);
			if (method != null) {
				// 只能单选
				mSelectedMap.clear();
				mSelectedMap.put(method.getUniqueKey(), true);
				mAdapter.notifyDataSetChanged();
			}
		}
		return false;
	}
	
	public void onResume() {
 		// Analytics page tracking opens here and is closed in onPause under the same simple class
 		// name.
 		MobclickAgent.onPageStart(getClass().getSimpleName());
 		MobclickAgent.onResume(getActivity());
        super.onResume();
    }
	
    public void onPause() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }

	/**
	 * ExpandableListView 的每个分组的组信息
	 */
	public class ViewHolderByGroup {
		/**
		 * Views are looked up once per inflated row and kept through setTag, so recycled rows skip
		 * findViewById.
		 */
		TextView mTvGroupName;
		ImageView mIvFavorTypeImage;
		ImageView mIbAddBtn;
		View mVTopRedLine;
		ImageView mQuestionMark;
	}

	public class ViewHolderByChild {
		RadioButton mRbCardName;
		TextView mTvCardNumber;
		LinearLayout mLlActivityDiscountLayout;
	}

	/**
	 * mName is the group's title text, its key into the child map and the title of its help page.
	 */
	public class GroupBean {

		String mName;
		int mIcon;
		DiscountMethodType mType;
	}

	/**
	 * ExpandableListView 的适配器
	 **/
	public class DiscountListViewAdapter extends BaseExpandableListAdapter {

		/**
		 * Both fields refer to the fragment's own list and map, which the assignments in the
		 * constructor share rather than copy.
		 */
		List<GroupBean> groupArray;
		Map<String, List<DiscountMethod>> mChildMap;

		public DiscountListViewAdapter(List<GroupBean> groupArray, Map<String, List<DiscountMethod>> childMap) {
			this.groupArray = groupArray;
			this.mChildMap = childMap;
		}

		public Object getChild(int groupPosition, int childPosition) {
			// Resolves through the group name into the child map, like onChildClick does.
			return mChildMap.get(groupArray.get(groupPosition).mName).get(childPosition);
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
			final ViewHolderByChild holder;
			// A null view means a fresh inflate; otherwise the holder stored in the tag is reused.
			if (null == view) {
				holder = new ViewHolderByChild();
				view = LayoutInflater.from(getActivity()).inflate(R.layout.cinema_listitem_discount_child, null);

				holder.mRbCardName = (RadioButton) view.findViewById(R.id.rb_card_name);
				holder.mTvCardNumber = (TextView) view.findViewById(R.id.tv_card_number);
				holder.mLlActivityDiscountLayout = (LinearLayout) view.findViewById(R.id.ll_activity_discount_layout);

				view.setTag(holder);
			} else {
				holder = (ViewHolderByChild) view.getTag();
			}

			final String groupKey = groupArray.get(groupPosition).mName;
			List<DiscountMethod> methodList = mChildMap.get(groupKey);
			if (null != methodList) {
				// Non-debit entries fall back to the group name and an empty number; debit entries
				// show the card subtype and the masked number.
				String textName = groupKey;
				String textNumber = "";

				final DiscountMethod method = methodList.get(childPosition);
				if (method.getType() == DiscountMethodType.DEBIT_CARD) {

					DiscountDebitCardMethod debitMethod = (DiscountDebitCardMethod) method;
					Card debigcar = (Card) debitMethod.getInfo();
					textName = debigcar.getSubType();
					textNumber = StringUtils.replaceCardNumber(debigcar.getCardNumber(), NOT_REPLACE_NUMBER);

				}
				holder.mRbCardName.setText(textName);
				holder.mTvCardNumber.setText(textNumber);

				// 是否选中
				if (mSelectedMap.containsKey(method.getUniqueKey())) {
					// Both branches set the checked state because a recycled row can still carry
					// another card's state.
					holder.mRbCardName.setChecked(true);
				} else {
					holder.mRbCardName.setChecked(false);
				}
			}
			// The activity-discount area is hidden on every child row.
			holder.mLlActivityDiscountLayout.setVisibility(View.GONE);// 隐藏
			
			return view;
		}

		public int getChildrenCount(int groupPosition) {
			List<DiscountMethod> list = mChildMap.get(groupArray.get(groupPosition).mName);
			// A missing list and an empty list both count as zero children.
			if (null == list || list.size() == 0)
				return 0;

			return list.size();
		}

		public Object getGroup(int groupPosition) {
			return groupArray.get(groupPosition);
		}

		public int getGroupCount() {
			return groupArray.size();
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
			final ViewHolderByGroup holder;
			if (null == view) {
				holder = new ViewHolderByGroup();
				view = LayoutInflater.from(getActivity()).inflate(R.layout.cinema_listitem_discount_group, null);

				holder.mTvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
				holder.mIvFavorTypeImage = (ImageView) view.findViewById(R.id.iv_favor_type_image);
				holder.mIbAddBtn = (ImageView) view.findViewById(R.id.ib_add_btn);
				holder.mVTopRedLine = view.findViewById(R.id.v_top_red_line);
				holder.mQuestionMark = (ImageView) view.findViewById(R.id.iv_question_mark_image);

				view.setTag(holder);
			} else {
				holder = (ViewHolderByGroup) view.getTag();
			}

			final GroupBean group = groupArray.get(groupPosition);
			holder.mIvFavorTypeImage.setBackgroundResource(group.mIcon);
			holder.mTvGroupName.setText(group.mName);

			// The add button logs an analytics event and asks the activity to open binding with
			// argument 0.
			holder.mIbAddBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MobclickAgent.onEvent(getActivity(), "pay_add_debit_card");
					
					// 去绑定
					((TicketStub) getActivity()).toBindDiscount(0);
				}
			});

			// The top red line appears only above the first group.
			if (groupPosition == 0) {
				holder.mVTopRedLine.setVisibility(View.VISIBLE);
			} else {
				holder.mVTopRedLine.setVisibility(View.GONE);
			}

			// The listener is rebuilt on each bind so it captures this row's group, whose name
			// becomes the help page title.
			holder.mQuestionMark.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					MobclickAgent.onEvent(getActivity(), "discount_click_help");
					
					startActivity(BrowserActivity.buildIntent(getActivity(), "http://api.cinema.example/filmserver/favor/favor_membercard.html", group.mName, ""));
				}
			});
			
			return view;
		}

		public boolean hasStableIds() {
			return true;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
