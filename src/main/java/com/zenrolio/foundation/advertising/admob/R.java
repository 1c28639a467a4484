package com.zenrolio.foundation.advertising.admob;

public final class R {

    private R() {
    }

    public static final class color {
        public static int native_primary = 2131100285;
        public static int native_rating_start = 2131100286;
        public static int native_text_color = 2131100287;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_badge = 2131230810;
        public static int btn_install = 2131230838;
        public static int btn_install_normal = 2131230839;
        public static int btn_install_pressed = 2131230840;
        public static int ic_native_ad_remove_ads = 2131231032;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_app_icon = 2131361864;
        public static int ad_body = 2131361865;
        public static int ad_call_to_action = 2131361866;
        public static int ad_frame = 2131361867;
        public static int ad_headline = 2131361868;
        public static int ad_label = 2131361869;
        public static int ad_media = 2131361870;
        public static int ad_secondary = 2131361871;
        public static int ad_stars = 2131361872;
        public static int background = 2131361902;
        public static int content = 2131361985;
        public static int middle = 2131362250;
        public static int native_ad_view = 2131362288;
        public static int remove_ads = 2131362366;
        public static int remove_ads_container = 2131362367;
        public static int row_two = 2131362385;

        private id() {
        }
    }

    public static final class layout {
        public static int app_open_ad_presentation_layout = 2131558440;
        public static int native_ad_remove_ads_wrapper = 2131558548;
        public static int native_ad_template_medium = 2131558549;
        public static int native_ad_template_small = 2131558550;

        private layout() {
        }
    }

    public static final class string {
        public static int admob_async = 2131820573;

        private string() {
        }
    }

    public static final class style {
        public static int NativeAd = 2131886442;
        public static int NativeAd_AdLabel = 2131886443;
        public static int NativeAd_Body = 2131886444;
        public static int NativeAd_CallToAction = 2131886445;
        public static int NativeAd_Headline = 2131886446;
        public static int NativeAd_Secondary = 2131886447;

        private style() {
        }
    }
}
