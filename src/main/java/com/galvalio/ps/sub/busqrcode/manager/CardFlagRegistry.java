/*
 * Holds a static table from card-type string to four permission flags, filled once by the static
 * initializer when the class loads, and answers lookups through getFlags. Callers read the flags
 * through CardFlags, whose fields are set only in its constructor and exposed through getters and
 * a few alias methods.
 */
package com.galvalio.ps.sub.busqrcode.manager;

import java.util.HashMap;

public class CardFlagRegistry {
    private static HashMap<String, CardFlags> flagTable = new HashMap<>();

    static {
        // Each register call replaces any earlier entry for an equal key, as HashMap.put does.
        // When keys repeat, only the last registration for that key is returned by a lookup.
        register("", new CardFlags(true, true, true, true));
        register("", new CardFlags(false, false, true, false));
        register("", new CardFlags(false, false, false, false));
        register("", new CardFlags(false, false, false, false));
        register("", new CardFlags(false, false, false, false));
        register("", new CardFlags(false, false, true, false));
        register("", new CardFlags(false, false, true, true));
        register("", new CardFlags(true, true, true, false));
        register("", new CardFlags(false, false, true, true));
        register("", new CardFlags(false, true, true, false));
        register("", new CardFlags(false, false, false, false));
        register("", new CardFlags(true, true, true, false));
    }
    
    private static void register(String cardType, CardFlags flags) {
        flagTable.put(cardType, flags);
    }
    
    public static CardFlags getFlags(String cardType) {
        CardFlags flags = flagTable.get(cardType);
        // A miss, including a null card type since no null key is registered, returns a fresh
        // all-false CardFlags, so callers never receive null.
        return flags == null ? new CardFlags(false, false, false, false) : flags;
    }
    
    public static class CardFlags {
        private boolean allowSwitch;
        private boolean allowRecharge;
        private boolean allowOpen;
        private boolean allowRefund;
        

        public CardFlags(boolean allowSwitch, boolean allowRecharge, boolean allowOpen,
                boolean allowRefund) {
            super();
            this.allowSwitch = allowSwitch;
            this.allowRecharge = allowRecharge;
            this.allowOpen = allowOpen;
            this.allowRefund = allowRefund;
        }
        public boolean getAllowSwitch() {
            return allowSwitch;
        }
        public boolean getAllowRecharge() {
            return allowRecharge;
        }
        public boolean getAllowOpen() {
            return allowOpen;
        }
        public boolean getAllowRefund() {
            return allowRefund;
        }

        /**
         * canRecharge reads the same field as getAllowRecharge, and canReturn reads allowRefund.
         */
        public boolean canRecharge() {
            return allowRecharge;
        }

        public boolean canReturn() {
            return allowRefund;
        }

        /** The riding code can be used (first flag). */
        public boolean canUse() {
            return allowSwitch;
        }

        /** The card can be cancelled (third flag). */
        public boolean canCancel() {
            return allowOpen;
        }
    }

}
