/*
 * Lets the user pick a purchase quantity for a chosen spec, with add and subtract buttons or by
 * typing, and shows the unit price and the total. setSelectSpec stores the spec and refreshes the
 * view. setAvailablePoint stores the point balance and, on its first call only, sets hasSpec and
 * refreshes, so prices and clamping take effect only after both have been called. refreshView
 * writes the spec's minimum into the field, which fires the text watcher; the watcher caps the
 * count at the maximum and, for pay type 2, at what the balance covers, then writes the total.
 * getCount reads the field and, as a side effect, raises a low value to the minimum.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;

public class CommonSelectSpecSelectView extends CardView implements View.OnClickListener {

    private ImageView addButton;
    private ImageView subtractButton;
    private EditText countInput;

    private TextView totalPriceView;
    private TextView priceView;
    /**
     * Point balance, -1 until setAvailablePoint is called; only the pay type 2 paths read it.
     */
    private double availablePoint = -1;
    /**
     * Turns true on the first setAvailablePoint call and stays true; until then updatePrices, the
     * watcher and getCount's minimum correction do nothing.
     */
    private boolean hasSpec = false;

    /**
     * 选择的规格信息
     */
    public static class SelectSpec {
        private int index;// 选择规格的index
        private int minCount;// 选择规格下的最小购买数量
        private int maxCount;// 选择规格下的最大购买数量
        private double price;// 选择规格下的消费价格
        private int payType;// 选择规格下的支付类型

        /**
         * Private, so instances come only from SelectSpecBuilder.
         */
        private SelectSpec() {
        }

        /**
         * Fills one SelectSpec through chained setters; build returns that same instance, so a
         * setter called after build still changes the spec already handed out.
         */
        public static class SelectSpecBuilder {

            private SelectSpec spec;

            public SelectSpecBuilder() {
                spec = new SelectSpec();
            }

            public SelectSpecBuilder setIndex(int index) {
                spec.index = index;
                return this;
            }

            public SelectSpecBuilder setMinCount(int minCount) {
                spec.minCount = minCount;
                return this;
            }

            public SelectSpecBuilder setMaxCount(int maxCount) {
                spec.maxCount = maxCount;
                return this;
            }

            public SelectSpecBuilder setPrice(double price) {
                spec.price = price;
                return this;
            }

            public SelectSpecBuilder setPayType(int payType) {
                spec.payType = payType;
                return this;
            }

            public SelectSpec build() {
                return spec;
            }
        }

    }

    /**
     * Null until setSelectSpec; onClick and getCount read its fields directly, so it must be set
     * before the buttons are used or the count is read.
     */
    private SelectSpec selectSpec;

    public CommonSelectSpecSelectView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        addButton = (ImageView) findViewById(R.id.iv_order_add);
        subtractButton = (ImageView) findViewById(R.id.iv_order_subtract);
        countInput = (EditText) findViewById(R.id.et_order_buy_count);
        // Puts the cursor after any text that came with the inflated field.
        countInput.setSelection(countInput.getText().length());
        countInput.addTextChangedListener(textWatcher);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        priceView = (TextView) findViewById(R.id.tv_price);
        addButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);

    }

    /**
     * With both a spec and hasSpec it writes minCount (e.g. 1), which runs the watcher, and
     * formats the unit price as points when payType is 2 or as money otherwise; in every other
     * case it writes 0, which the watcher ignores.
     */
    private void refreshView() {

        if (selectSpec != null && hasSpec) {
            countInput.setText(String.format("%d", selectSpec.minCount));

            if (2 == selectSpec.payType) {
                priceView.setText(PriceUtil.pointDescriptionWithUnit(selectSpec.price));
            } else {
                priceView.setText(PriceUtil.moneyDescription(selectSpec.price));
            }
            // updatePrices goes through getCount, which may write minCount back into the field.
            updatePrices();
        } else {
            countInput.setText("0");
        }
    }

    /**
     * Total is unit price times the current count; e.g. price 12.5 and count 3 shows 37.5,
     * formatted as points for payType 2 and as money otherwise.
     */
    private void updatePrices() {
        if (hasSpec) {
            if (2 == selectSpec.payType) {
                priceView.setText(PriceUtil.pointDescriptionWithUnit(selectSpec.price));
                totalPriceView.setText(PriceUtil.pointDescriptionWithUnit(selectSpec.price * getCount()));
            } else {
                priceView.setText(PriceUtil.moneyDescription(selectSpec.price));
                totalPriceView.setText(PriceUtil.moneyDescription(selectSpec.price * getCount()));
            }
        }
    }

    // Click body as run by CommonSelectSpecSelectClickJoinPoint.
    static final void onClick_aroundBody0(CommonSelectSpecSelectView selectView, View v, JoinPoint joinPoint) {
        selectView.onClick(v);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // getCount may already have rewritten the field to minCount before this step is applied.
        int count = getCount();

        double availablePoint = this.availablePoint;
        if (id == R.id.iv_order_add) {
            hideKeyboard();
            // For pay type 2 the step is refused when the balance is below a single unit price,
            // whatever the current count; otherwise the watcher clamps the new value.
            if (2 == selectSpec.payType && availablePoint < selectSpec.price) {
                Toast.makeText(getContext(), R.string.point_too_less_cannot_pay, Toast.LENGTH_SHORT).show();
            } else {
                count++;
                // Clears any empty-field error that getCount may have set.
                countInput.setError(null);
                countInput.setText(Integer.toString(count));
                countInput.setSelection(countInput.getText().length());
            }

        } else if (id == R.id.iv_order_subtract) {
            hideKeyboard();
            count--;
            // A step below minCount is ignored, so with minCount 1 a count of 1 stays at 1.
            if (count >= selectSpec.minCount) {
                countInput.setText(Integer.toString(count));
                countInput.setSelection(countInput.getText().length());
            }
        }
    }

    /**
     * Hides the soft keyboard attached to the count field's window before a button step takes
     * effect.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                countInput.getWindowToken(), 0);
    }

    /**
     * Clamps each edited quantity and writes the total; it acts only once hasSpec is true, a spec
     * is set and the account is logged in.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (hasSpec && selectSpec != null) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    totalPriceView.setText("");
                } else {

                    int min = selectSpec.minCount;
                    int max = selectSpec.maxCount;

                    int count;
                    try {
                        // Unparsable text, including a number too large for int, falls back to
                        // minCount for the total; the field keeps that text unless a clamp below
                        // rewrites it.
                        count = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        count = min;
                    }

                    if (WandaAccountManager.getInstance().isLogin()) {
                        // The watcher detaches itself while it rewrites the field, so its own
                        // setText calls do not re-enter it, and reattaches at the end.
                        countInput.removeTextChangedListener(textWatcher);
                        int type = selectSpec.payType;
                        if (2 == type) {
                            double availableAccount = availablePoint;

                            // Caps at max when the count exceeds it and the balance covers more
                            // than max units; e.g. max 5, price 100 and balance 800 (8 units)
                            // turns a typed 7 into 5.
                            if (count > max && (int) (availableAccount / selectSpec.price) > max) {
                                Toast.makeText(
                                        getContext(),
                                        ResourceUtils.getString(R.string.point_max_count_can_buy, max),
                                        Toast.LENGTH_SHORT).show();
                                countInput.setText(Integer.toString(max));
                                countInput.setSelection(countInput.getText().length());

                                count = max;

                            } else if (count * selectSpec.price > availableAccount) {
                                // Otherwise, if count times price exceeds the balance, the count
                                // drops to floor(balance / price); e.g. balance 250 and price 100
                                // turns 4 into 2.
                                Toast.makeText(
                                        getContext(),
                                        ResourceUtils.getString(
                                                R.string.point_max_can_pay,
                                                (int) (availableAccount / selectSpec.price)), Toast.LENGTH_SHORT)
                                        .show();
                                count = (int) (availableAccount / selectSpec.price);
                                countInput.setText(Integer.toString(count));
                                countInput.setSelection(countInput.getText().length());
                            }
                            // Here the price is truncated to int before multiplying, so a price of
                            // 12.5 counts as 12 in this total.
                            totalPriceView.setText(PriceUtil.pointDescriptionWithUnit(count
                                    * (int) selectSpec.price));
                        } else {

                            // Money payments are capped only at max, with no balance check.
                            if (count > max) {
                                Toast.makeText(getContext(),
                                        ResourceUtils.getString(R.string.pay_count_too_large, max), Toast.LENGTH_SHORT).show();
                                countInput.setText(Integer.toString(max));
                                countInput.setSelection(countInput.getText().length());
                                count = max;
                            }
                            totalPriceView.setText(PriceUtil.moneyDescription(count * selectSpec.price));
                        }

                        countInput.addTextChangedListener(textWatcher);
                    }
                }
            }
        }
    };

    /**
     * 获取购买数量
     * 
     * @return 如果购买数量输入框为空，返回为0
     */
    public int getCount() {
        int count = 0;
        if (TextUtils.isEmpty(countInput.getText().toString().trim())) {
            // 给提示
            countInput.requestFocus();
            // An empty field returns 0 and marks the field with an error, which the add button
            // clears.
            countInput.setError(ResourceUtils.getString(R.string.order_no_count));
        } else {
            // 空格事件处理，以免数字变为后转为0
            count = (int) CoordinateUtils.parseNumber(countInput.getText().toString().trim(), 0);

            // Below minCount the value is raised to minCount and written back, which also runs the
            // watcher, but only once hasSpec is set; before that the lower parsed value is
            // returned unchanged.
            if (count < selectSpec.minCount) {
                if (hasSpec) {
                    count = selectSpec.minCount;
                    countInput.requestFocus();
                    countInput.setText(Integer.toString(count));
                    countInput.setSelection(countInput.getText().length());
                    Toast.makeText(getContext(),
                            ResourceUtils.getString(R.string.order_minimun_buy_count,selectSpec.minCount), Toast.LENGTH_SHORT)
                            .show();
                }

            }
        }
        return count;
    }

    /**
     * Every call updates the balance, but only the first sets hasSpec and refreshes; later calls
     * leave the field and prices as they are.
     */
    public void setAvailablePoint(double availablePoint) {
        this.availablePoint = availablePoint;
        if (!hasSpec) {
            hasSpec = true;
            refreshView();
        }
    }

    /**
     * Each new spec resets the quantity to that spec's minCount through refreshView, provided the
     * balance has already been set.
     */
    public void setSelectSpec(SelectSpec selectSpec) {
        this.selectSpec = selectSpec;
        refreshView();
    }

}
