/*
 * Builds the wallet bill-type filter menu and turns a type code into a display name. Each code in
 * billTypeCodes becomes a MenuItem2 keyed by that code and labelled by describeBillType.
 * describeBillType maps a numeric code to a position in the billing_transaction_description string
 * array, with pocket_bill_type_all as the fallback.
 */
package com.galvalio.pay.sub.pocketmoney.filter;

import android.text.TextUtils;

import com.galvalio.o2o.framework.util.ArrayUtils;
import com.galvalio.pay.R;
import com.galvalio.pay.framework.view.menu.MenuItem2;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包账单类型
 */
public class BillTypeFilter {
    /**
     * The empty code means no type filter. Every other code is parsed as an integer by
     * describeBillType, so it must be numeric.
     */
    public static final String[] billTypeCodes = new String[] {"", "7", "4", "1", "3", "2", "6"};

    private static final String[] billTypeNames = ResourceUtils.getStringArray(R.array.billing_transaction_description);

    public static List<MenuItem2> buildMenuItems() {
        List<MenuItem2> items = new ArrayList<>(billTypeCodes.length);
        for (String code : billTypeCodes) {
            items.add(new MenuItem2(code, describeBillType(code)));
        }

        return items;
    }

    /**
     * A non-empty type that is not numeric makes Integer.parseInt throw.
     */
    public static String describeBillType(String type) {
        final String emptyType = ResourceUtils.getString(R.string.pocket_bill_type_all);
        if (TextUtils.isEmpty(type)) {
            return ResourceUtils.getString(R.string.pocket_bill_type_all);
        }

        // Codes are one-based against the string array. For example, "4" gives index 3, and "1"
        // gives index 0.
        int code = Integer.parseInt(type) - 1;
        return ArrayUtils.getStringItem(billTypeNames, code, emptyType);
    }
}
