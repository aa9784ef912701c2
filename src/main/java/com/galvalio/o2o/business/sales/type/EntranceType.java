/*
 * Lists the promotion entrances. Each one pairs a fixed numeric code with a floating-button
 * drawable, a background color and a factory for its content container. Every getContainer call
 * inflates a new container with the application context instead of reusing one. Valentine and
 * CELEBRATION_715 return a null container. CELEBRATION_715 returns 0 as its background and COMMON
 * returns 0 as its icon, so callers must check these results before using them.
 */
package com.galvalio.o2o.business.sales.type;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.util.SalePlazaTracker;
import com.galvalio.o2o.business.sales.mvc.SafariSaleEntranceContainer;
import com.galvalio.o2o.business.sales.mvc.view.CelebrateMiddleContainer;
import com.galvalio.o2o.business.sales.mvc.view.ClassicCommonTransparentContainer;
import com.galvalio.o2o.business.sales.mvc.view.NewRegisteredContainer;
import com.galvalio.o2o.business.sales.mvc.view.RedPacketContainer;
import com.mirero.base.config.AppContextHolder;

/**
 *
 * 大促活动列表
 */
public enum EntranceType {
	/** 红包*/
	RedPacket(1) {
		public int getResId() {
			return R.drawable.red_package_float_button;
		}

		public SafariSaleEntranceContainer getContainer() {
			return RedPacketContainer.inflate(AppContextHolder.getContext());
		}

		public int getBg() {
			return R.color.safari_sale_bg_red_packet;
		}
	},

	/** 情人节*/
	Valentine(2) {
		public int getResId() {
			return R.drawable.valentine_icon_entrance;
		}

		public SafariSaleEntranceContainer getContainer() {
			return null;
		}

		public int getBg() {
			return R.color.safari_sale_bg_valentine;
		}
	},

    /**
     * 注册有礼
     */
	NewRegistered(3) {
		public int getResId() {
			return R.drawable.icon_entrance;
		}

		public NewRegisteredContainer getContainer() {
			// Each call logs a landing-page entry with the current city and plaza ids before
			// inflating. Requesting the container twice therefore logs the entry twice.
			SalePlazaTracker.logLandingPageEnter(PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
			return NewRegisteredContainer.inflate(AppContextHolder.getContext());
		}

		public int getBg() {
			return R.color.safari_sale_bg_new_registered;
		};
	},

	/** 周年庆享券*/
	CELEBRATION(4) {

		public int getResId() {
			return R.drawable.icon_celebrate_entrance;
		}

		public CelebrateMiddleContainer getContainer() {
			return CelebrateMiddleContainer.inflate(AppContextHolder.getContext());
		}

		public int getBg() {
			return R.color.safari_sale_bg_new_celebrate;
		}

	},

    /** 周年庆预热*/
    CELEBRATION_715(5) {

        public int getResId() {
            return R.drawable.hover_icon;
        }

        public SafariSaleEntranceContainer getContainer() {
            return null;
        }

        public int getBg() {
            // There is no background color for this type; a caller that applies it as a color
            // resource must skip 0.
            return 0;
        }

    },

     /**普通模板*/
    COMMON(11) {

        public int getResId() {
            // This type has no entrance icon, so the 0 must be handled by whatever shows the
            // floating button.
            return 0;
        }

        public ClassicCommonTransparentContainer getContainer() {
            return ClassicCommonTransparentContainer.inflate(AppContextHolder.getContext());
        }

        public int getBg() {
            return R.color.safari_sale_bg_new_celebrate;
        }

    };

    /**
     * This is the numeric code of the type. The codes run 1 to 5 and then 11, so they cannot be
     * replaced by ordinal().
     */
    private int type;

    EntranceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public abstract int getResId();

    public abstract SafariSaleEntranceContainer getContainer();

    public abstract int getBg();

}
