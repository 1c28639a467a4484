package com.zenrolio.foundation.advertising.lanvitec;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int cross_promo_fade_in = 2130771995;

        private anim() {
        }
    }

    public static final class color {
        public static int cross_promo_banner_background = 2131099717;
        public static int cross_promo_banner_background_dark = 2131099718;
        public static int cross_promo_banner_button_bg = 2131099719;
        public static int cross_promo_banner_button_bg_dark = 2131099720;
        public static int cross_promo_banner_button_text = 2131099721;
        public static int cross_promo_banner_button_text_dark = 2131099722;

        private color() {
        }
    }

    public static final class dimen {
        public static int cross_promo_banner_button_max_width = 2131165286;
        public static int cross_promo_subscribe_icon_padding = 2131165287;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_cross_promotion_banner_ac = 2131230953;
        public static int ic_cross_promotion_banner_ae = 2131230954;
        public static int ic_cross_promotion_banner_af = 2131230955;
        public static int ic_cross_promotion_banner_at = 2131230956;
        public static int ic_cross_promotion_banner_bc = 2131230957;
        public static int ic_cross_promotion_banner_bp = 2131230958;
        public static int ic_cross_promotion_banner_bst = 2131230959;
        public static int ic_cross_promotion_banner_calcu = 2131230960;
        public static int ic_cross_promotion_banner_cc = 2131230961;
        public static int ic_cross_promotion_banner_cp = 2131230962;
        public static int ic_cross_promotion_banner_dr = 2131230963;
        public static int ic_cross_promotion_banner_et = 2131230964;
        public static int ic_cross_promotion_banner_fl = 2131230965;
        public static int ic_cross_promotion_banner_fr = 2131230966;
        public static int ic_cross_promotion_banner_gj = 2131230967;
        public static int ic_cross_promotion_banner_it = 2131230968;
        public static int ic_cross_promotion_banner_mg = 2131230969;
        public static int ic_cross_promotion_banner_mr = 2131230970;
        public static int ic_cross_promotion_banner_nai = 2131230971;
        public static int ic_cross_promotion_banner_pc = 2131230972;
        public static int ic_cross_promotion_banner_pdf = 2131230973;
        public static int ic_cross_promotion_banner_sd = 2131230974;
        public static int ic_cross_promotion_banner_sr = 2131230975;
        public static int ic_cross_promotion_banner_st = 2131230976;
        public static int ic_cross_promotion_banner_tp = 2131230977;
        public static int ic_cross_promotion_banner_wbl = 2131230978;
        public static int ic_cross_promotion_banner_wdh = 2131230979;
        public static int ic_cross_promotion_banner_wsp = 2131230980;
        public static int ic_subscription_banner_crown = 2131231065;
        public static int ic_subscription_banner_diamond = 2131231066;
        public static int ic_subscription_banner_right_arrow = 2131231067;
        public static int ic_subscription_banner_shine = 2131231068;
        public static int ic_subscription_banner_star = 2131231069;
        public static int subscription_banner_background_image_crown = 2131231154;
        public static int subscription_banner_background_image_star = 2131231155;

        private drawable() {
        }
    }

    public static final class id {
        public static int icon = 2131362167;
        public static int icon_big = 2131362169;
        public static int in_house_description = 2131362179;
        public static int in_house_icon = 2131362180;
        public static int in_house_install_button = 2131362181;
        public static int in_house_title = 2131362182;
        public static int right_arrow = 2131362374;
        public static int text = 2131362498;

        private id() {
        }
    }

    public static final class layout {
        public static int cross_promo_banner_layout = 2131558445;
        public static int cross_promo_subscription_layout = 2131558446;

        private layout() {
        }
    }

    public static final class string {
        public static int cross_promo_install_text = 2131820630;
        public static int cross_promo_subscribe_banner_text_premium = 2131820631;
        public static int cross_promo_subscribe_banner_text_pro = 2131820632;

        private string() {
        }
    }
}
