/*
 * Models the result of banner selection: four stateless cases (BlackFriday, Nothing, Purchase,
 * Subscribe), each a singleton INSTANCE, and Promote, which carries the LanviTecBannerApp to
 * advertise. Callers match Promote with instanceof and the other cases by equality against
 * INSTANCE.
 */
package com.zenrolio.foundation.advertising.inhouse;

import w5.DefaultConstructorMarker;
import w5.Intrinsics;

public abstract class BannerToShow {

    public static final class BlackFriday extends BannerToShow {
        public static final BannerToShow.BlackFriday INSTANCE = new BannerToShow.BlackFriday();

        private BlackFriday() {
            super(null);
        }

        /**
         * Any BlackFriday equals any other, and the private constructor leaves INSTANCE as the
         * only one, so Intrinsics.areEqual against INSTANCE matches it; the other singleton cases
         * follow the same pattern.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BannerToShow.BlackFriday)) return false;
            return true;
        }

        /**
         * A fixed constant, consistent with equals because all BlackFriday values are equal.
         */
        public int hashCode() {
            return -1214637665;
        }

        public String toString() {
            return "BlackFriday";
        }
    }

    public static final class Nothing extends BannerToShow {
        public static final BannerToShow.Nothing INSTANCE = new BannerToShow.Nothing();

        private Nothing() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BannerToShow.Nothing)) return false;
            return true;
        }

        public int hashCode() {
            return 1203737518;
        }

        public String toString() {
            return "Nothing";
        }
    }

    /**
     * Promote does not override equals or hashCode, so two Promote values for the same app are
     * different objects; match it with instanceof and read getApp.
     */
    public static final class Promote extends BannerToShow {
        private final LanviTecBannerApp app;

        public Promote(LanviTecBannerApp app) {
            super(null);
            Intrinsics.checkNotNullParameter(app, "app");
            this.app = app;
        }

        public final LanviTecBannerApp getApp() {
            return this.app;
        }
    }

    public static final class Purchase extends BannerToShow {
        public static final Purchase INSTANCE = new Purchase();

        private Purchase() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Purchase)) return false;
            return true;
        }

        public int hashCode() {
            return -1180052160;
        }

        public String toString() {
            return "Purchase";
        }
    }

    public static final class Subscribe extends BannerToShow {
        public static final Subscribe INSTANCE = new Subscribe();

        private Subscribe() {
            super(null);
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Subscribe)) return false;
            return true;
        }

        public int hashCode() {
            return 84481259;
        }

        public String toString() {
            return "Subscribe";
        }
    }

    private BannerToShow() {
    }

    /**
     * Every nested case passes null here; the marker argument is ignored and only routes to the
     * private constructor.
     */
    public BannerToShow(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
