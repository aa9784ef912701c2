/*
 * Describes each supported bank card kind by four values that every constant supplies by
 * overriding abstract getters: a bank id, a logo drawable, a background drawable and a numeric
 * background type. Background drawables come from four shared helpers, so changing a helper
 * recolors every constant that uses it. Callers read these values per constant; nothing here looks
 * a constant up from an id.
 */
package com.galvalio.pay.type;

import com.galvalio.pay.R;

/**
 * A new constant must override all four abstract getters or it will not compile; it has no fields,
 * so all of its data lives in those overrides.
 */
public enum BankCardType {

    JIAN_SHE {
        @Override
        public int getBankId() {
            // Only JIAN_SHE (4004) and NONG_YE (4003) have their own ids; every other constant
            // returns 4010, so an id of 4010 alone cannot tell those constants apart.
            return 4004;
        }

        public int getBankCardIcon() {

            // Each of the 21 constants returns its own logo drawable; none is shared.
            return R.drawable.jianshe_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            // Despite the name, this returns a drawable resource id, not a color value, taken from
            // one of the four helpers.
            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            // The type is 0 for every constant with a blue, red or green background.
            return 0;
        }
    },
    /**
     * DA_LIAN returns the shared id 4010, the same as most constants below.
     */
    DA_LIAN {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.dalian_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            // Seven constants use the red background: DA_LIAN, GONG_SHANG, GUANG_FA, HUA_XIA,
            // ZHAO_SHANG, ZHONG_GUO and ZHONG_XIN.
            return getRedResIdColor();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    GONG_SHANG {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.gongshang_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getRedResIdColor();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    GUANG_DA {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.guangda_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            // White backgrounds are used by exactly three constants, GUANG_DA, NING_BO and
            // PING_AN.
            return getWhiteColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            // The type is 4 exactly for the three constants that use the white background, so the
            // two values must be changed together to stay matched.
            return 4;
        }
    },
    GUANG_FA {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.guangfa_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getRedResIdColor();
        }
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    HUA_XIA {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.huaxia_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getRedResIdColor();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    JIANG_SU {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.jiangsu_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            // Eight constants use the blue background: JIAN_SHE, JIANG_SU, JIAO_TONG, PU_FA,
            // SHANG_HAI_NONG_SHANG, SHANG_HAI, SHEN_FA and XING_YE.
            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    JIAO_TONG {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.jiaotong_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    MIN_SHENG {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.minsheng_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            // Three constants use the green background: MIN_SHENG, NONG_YE and YOU_ZHENG.
            return getGreenColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    NING_BO {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.ningbo_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getWhiteColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            // Same pairing as GUANG_DA: white background, type 4.
            return 4;
        }
    },
    NONG_YE {
        @Override
        public int getBankId() {
            return 4003;
        }

        public int getBankCardIcon() {

            return R.drawable.nongye_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getGreenColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    PING_AN {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.pingan_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getWhiteColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            // PING_AN is the last constant paired with the white background and type 4.
            return 4;
        }
    },
    PU_FA {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.pufa_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    SHANG_HAI_NONG_SHANG {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            // SHANG_HAI_NONG_SHANG uses the nongshang logo, not the shanghai one that SHANG_HAI
            // uses below.
            return R.drawable.nongshang_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    SHANG_HAI {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.shanghai_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    SHEN_FA {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.shenfa_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    XING_YE {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.xingye_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getBlueColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    YOU_ZHENG {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.youzheng_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getGreenColorResId();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    ZHAO_SHANG {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.zhaoshang_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getRedResIdColor();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    ZHONG_GUO {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.zhongguo_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getRedResIdColor();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    },
    ZHONG_XIN {
        @Override
        public int getBankId() {
            return 4010;
        }

        public int getBankCardIcon() {

            return R.drawable.zhongxin_bank_logo;
        }

        public int getBankCardBackgroundColor() {

            return getRedResIdColor();
        }

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }
    };

    /**
     * The four helpers are public and not final, so a constant could override one of them, but
     * none does; each returns a fixed drawable.
     */
    public int getBlueColorResId() {

        return R.drawable.blue_bg_bankcard;
    }

    /**
     * Shared by the seven red constants; changing the drawable here changes all of them.
     */
    public int getRedResIdColor() {

        return R.drawable.red_bg_bankcard;
    }

    /**
     * Shared by the three green constants.
     */
    public int getGreenColorResId() {

        return R.drawable.green_bg_bankcard;
    }

    /**
     * Shared by the three white constants, which also return type 4.
     */
    public int getWhiteColorResId() {

        return R.drawable.white_bg_bankcard;
    }

    public abstract int getBankCardIcon();

    /**
     * Implemented by every constant by delegating to one of the four helpers above.
     */
    public abstract int getBankCardBackgroundColor();

    /**
     * Values are not unique across constants, as noted on JIAN_SHE.
     */
    public abstract int getBankId();

    /**
     * Values are only 0 or 4 in the current constants, tied to the background choice.
     */
    public abstract int getBankCardBackgroundColorType();
}
