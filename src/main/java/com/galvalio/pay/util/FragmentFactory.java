package com.galvalio.pay.util;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.galvalio.pay.fragment.AddBankCardInputBankCardInfoFragment;
import com.galvalio.pay.fragment.AddBankCardInputBankCardNumFragment;
import com.galvalio.pay.fragment.InputNewPasswordFragment;
import com.galvalio.pay.fragment.MyBankCardForgetPayPasswordFragment;
import com.galvalio.pay.fragment.UserInfoVerifyFragment;
import com.galvalio.pay.type.FragmentItem;

/**
 * Creates the page of a step of the card binding and pay password recovery flows.
 */
public class FragmentFactory {

    private FragmentFactory() {
    }

    /**
     * @return the step's fragment, or null for a step that has no page of its own (SUCCESS)
     */
    public static Fragment create(FragmentItem item, Context context) {
        Class<? extends Fragment> fragmentClass = getFragmentClass(item);
        if (fragmentClass == null) {
            return null;
        }
        return Fragment.instantiate(context, fragmentClass.getName());
    }

    public static Fragment createFragment(FragmentItem item, Context context) {
        return create(item, context);
    }

    public static Class<? extends Fragment> getFragmentClass(FragmentItem item) {
        if (item == null) {
            return null;
        }
        switch (item) {
            case INPUT_BANK_CARD_NUM:
                return AddBankCardInputBankCardNumFragment.class;
            case INPUT_BANK_CARD_INFO:
                return AddBankCardInputBankCardInfoFragment.class;
            case VERIFY_SMS_FRAGMENT:
                return MyBankCardForgetPayPasswordFragment.class;
            case VERIFY_USER_INFO_FRAGMENT:
                return UserInfoVerifyFragment.class;
            case SET_NEW_PAY_PASSWORD_FRAGMENT:
                return InputNewPasswordFragment.class;
            default:
                return null;
        }
    }
}
