/*
 * Maps each bank card type to three display attributes: a bank id, a background type code and a
 * background drawable resource. Every constant overrides the three abstract methods, and each
 * background override delegates to one of four shared helpers, so a card's look is chosen by which
 * helper it calls. Of the 21 constants, JIAN_SHE returns 4004 as bank id, NONG_YE returns 4003,
 * and all the others return 4010. The three constants with a white background are also the only
 * ones with background type 4; all others return 0.
 */
package com.galvalio.o2o.business.pay.type;

import com.galvalio.o2ocommon.R;

/**
 * 银行卡类型常量表
 */
public enum BankCardType {


    JIAN_SHE {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4004;
        }

        @Override
        public int getBankCardBackgroundColor() {
            // Resolves to R.drawable.blue_bg_bankcard through the shared helper, so changing that
            // helper changes all eight blue constants at once.
            return getBlueColorResId();
        }
    },

    DA_LIAN {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            // Red group: DA_LIAN, GONG_SHANG, GUANG_FA, HUA_XIA, ZHAO_SHANG, ZHONG_GUO and
            // ZHONG_XIN all resolve to R.drawable.red_bg_bankcard here.
            return getRedResIdColor();
        }
    },

    GONG_SHANG {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getRedResIdColor();
        }
    },

    GUANG_DA {
        @Override
        public int getBankCardBackgroundColorType() {
            // Type 4 goes together with the white drawable below; NING_BO and PING_AN repeat the
            // same pair.
            return 4;
        }

        @Override
        public int getBankId() {
            // Many constants share 4010, so getBankId cannot tell them apart or look up a single
            // constant.
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getWhiteColorResId();
        }
    },

    GUANG_FA {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getRedResIdColor();
        }
    },

    HUA_XIA {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getRedResIdColor();
        }
    },

    JIANG_SU {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getBlueColorResId();
        }
    },

    JIAO_TONG {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getBlueColorResId();
        }
    },

    MIN_SHENG {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            // Green group: MIN_SHENG, NONG_YE and YOU_ZHENG use R.drawable.green_bg_bankcard.
            return getGreenColorResId();
        }
    },

    NING_BO {
        @Override
        public int getBankCardBackgroundColorType() {
            return 4;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getWhiteColorResId();
        }
    },

    NONG_YE {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            // Together with JIAN_SHE's 4004, this is one of only two ids that differ from 4010.
            return 4003;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getGreenColorResId();
        }
    },

    PING_AN {
        @Override
        public int getBankCardBackgroundColorType() {
            return 4;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getWhiteColorResId();
        }
    },

    PU_FA {

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getBlueColorResId();
        }
    },

    SHANG_HAI_NONG_SHANG {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getBlueColorResId();
        }
    },

    SHANG_HAI {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getBlueColorResId();
        }
    },

    SHEN_FA {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getBlueColorResId();
        }
    },

    XING_YE {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getBlueColorResId();
        }
    },

    YOU_ZHENG {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getGreenColorResId();
        }
    },

    ZHAO_SHANG {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getRedResIdColor();
        }
    },

    ZHONG_GUO {

        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getRedResIdColor();
        }
    },

    /**
     * A constant added after this one must override all three abstract methods, since the enum
     * body declares them abstract.
     */
    ZHONG_XIN {
        @Override
        public int getBankCardBackgroundColorType() {
            return 0;
        }

        @Override
        public int getBankId() {
            return 4010;
        }

        @Override
        public int getBankCardBackgroundColor() {
            return getRedResIdColor();
        }
    };


    /**
     * Callers that branch on this code only ever see 0 or 4 from the current constants.
     */
    public abstract int getBankCardBackgroundColorType();

    public abstract int getBankId();

    /**
     * Every override returns a drawable resource id from one of the four helpers below, not a
     * colour value, so it fits APIs that take a drawable resource.
     */
    public abstract int getBankCardBackgroundColor();

    /**
     * The helpers are public and non-abstract, so any constant or caller can fetch a given
     * background directly, bypassing the per-constant choice.
     */
    public  int getBlueColorResId(){
       return R.drawable.blue_bg_bankcard;
    }

    /**
     * Any red constant's getBankCardBackgroundColor returns exactly this value; for example,
     * ZHONG_GUO yields R.drawable.red_bg_bankcard.
     */
    public  int getRedResIdColor(){
        return R.drawable.red_bg_bankcard;
    }

    public int getGreenColorResId(){
        return R.drawable.green_bg_bankcard;
    }

    /**
     * Used by the three type-4 constants; R is imported from the o2ocommon module, so the drawable
     * must exist there.
     */
    public int getWhiteColorResId(){
        return R.drawable.white_bg_bankcard;
    }
}
