/*
 * Each constant binds one ZenrolioApp to an icon drawable, title and description string resource
 * ids, and an InHouseAppPriority. The constructor copies these into public final fields, which
 * callers read directly. Of the 25 entries, 13 are High, 8 Medium, 2 Low and 2 Disabled. values()
 * and ordinal() follow the order of declaration, so adding, removing or reordering entries changes
 * both.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.flashlight.R;

import i3.ZenrolioApp;

/**
 * All apps that can be shown in the cross promo banner, each with its
 * drawable, title and description resources and its priority.
 * */
public enum LanviTecBannerApp {

    /**
     * Resource names follow a pattern: the drawable ic_cross_promotion_banner_<code>, the title
     * in_house_cross_promotion_banner_<code> and the description the same name plus _desc; a new
     * entry needs all three in R, or it will not compile.
     */
    CALCU(ZenrolioApp.CALCU,
            R.drawable.ic_cross_promotion_banner_calcu,
            R.string.in_house_cross_promotion_banner_calcu,
            R.string.in_house_cross_promotion_banner_calcu_desc,
            InHouseAppPriority.High
    ),

    FRACTION(ZenrolioApp.FRACTION,
            R.drawable.ic_cross_promotion_banner_fr,
            R.string.in_house_cross_promotion_banner_fr,
            R.string.in_house_cross_promotion_banner_fr_desc,
            InHouseAppPriority.Medium
    ),

    /**
     * One of the only two Low entries; the other is CURRENCY_CONVERTER.
     */
    CALC_PLUS(ZenrolioApp.CALC_PLUS,
            R.drawable.ic_cross_promotion_banner_cp,
            R.string.in_house_cross_promotion_banner_cp,
            R.string.in_house_cross_promotion_banner_cp_desc,
            InHouseAppPriority.Low
    ),

    CURRENCY_CONVERTER(ZenrolioApp.CURRENCY_CONVERTER,
            R.drawable.ic_cross_promotion_banner_cc,
            R.string.in_house_cross_promotion_banner_cc,
            R.string.in_house_cross_promotion_banner_cc_desc,
            InHouseAppPriority.Low
    ),

    MIRROR(ZenrolioApp.MIRROR,
            R.drawable.ic_cross_promotion_banner_mr,
            R.string.in_house_cross_promotion_banner_mr,
            R.string.in_house_cross_promotion_banner_mr_desc,
            InHouseAppPriority.High
    ),

    PERIOD_CALENDAR(ZenrolioApp.PERIOD_CALENDAR,
            R.drawable.ic_cross_promotion_banner_pc,
            R.string.in_house_cross_promotion_banner_pc,
            R.string.in_house_cross_promotion_banner_pc_desc,
            InHouseAppPriority.Medium
    ),

    FLASHLIGHT(ZenrolioApp.FLASHLIGHT,
            R.drawable.ic_cross_promotion_banner_fl,
            R.string.in_house_cross_promotion_banner_fl,
            R.string.in_house_cross_promotion_banner_fl_desc,
            InHouseAppPriority.High
    ),

    TIMER(ZenrolioApp.TIMER,
            R.drawable.ic_cross_promotion_banner_tp,
            R.string.in_house_cross_promotion_banner_tp,
            R.string.in_house_cross_promotion_banner_tp_desc,
            InHouseAppPriority.High
    ),

    /**
     * Disabled entries still carry full resources and a ZenrolioApp, so switching one back on
     * only needs its priority changed here.
     */
    EGG_TIMER(ZenrolioApp.EGG_TIMER,
            R.drawable.ic_cross_promotion_banner_et,
            R.string.in_house_cross_promotion_banner_et,
            R.string.in_house_cross_promotion_banner_et_desc,
            InHouseAppPriority.Disabled
    ),

    /**
     * Like EGG_TIMER, it keeps its full resources while its priority is Disabled.
     */
    STEAK_TIMER(ZenrolioApp.STEAK_TIMER,
            R.drawable.ic_cross_promotion_banner_st,
            R.string.in_house_cross_promotion_banner_st,
            R.string.in_house_cross_promotion_banner_st_desc,
            InHouseAppPriority.Disabled
    ),

    /**
     * MAGNIFIER begins a run of entries with mixed priorities; the order of declaration does not
     * follow priority.
     */
    MAGNIFIER(ZenrolioApp.MAGNIFIER,
            R.drawable.ic_cross_promotion_banner_mg,
            R.string.in_house_cross_promotion_banner_mg,
            R.string.in_house_cross_promotion_banner_mg_desc,
            InHouseAppPriority.Medium
    ),

    SOUND_RECORDER(ZenrolioApp.SOUND_RECORDER,
            R.drawable.ic_cross_promotion_banner_sr,
            R.string.in_house_cross_promotion_banner_sr,
            R.string.in_house_cross_promotion_banner_sr_desc,
            InHouseAppPriority.Medium
    ),

    PDF_SCANNER(ZenrolioApp.PDF_SCANNER,
            R.drawable.ic_cross_promotion_banner_pdf,
            R.string.in_house_cross_promotion_banner_pdf,
            R.string.in_house_cross_promotion_banner_pdf_desc,
            InHouseAppPriority.Medium
    ),

    /**
     * In this list, neither the position of an entry nor its app code decides its priority; only
     * the last constructor argument does.
     */
    INTERVAL_TIMER(ZenrolioApp.INTERVAL_TIMER,
            R.drawable.ic_cross_promotion_banner_it,
            R.string.in_house_cross_promotion_banner_it,
            R.string.in_house_cross_promotion_banner_it_desc,
            InHouseAppPriority.High
    ),

    DIARY(ZenrolioApp.DIARY,
            R.drawable.ic_cross_promotion_banner_dr,
            R.string.in_house_cross_promotion_banner_dr,
            R.string.in_house_cross_promotion_banner_dr_desc,
            InHouseAppPriority.High
    ),

    AUDIO_EDITOR(ZenrolioApp.AUDIO_EDITOR,
            R.drawable.ic_cross_promotion_banner_ae,
            R.string.in_house_cross_promotion_banner_ae,
            R.string.in_house_cross_promotion_banner_ae_desc,
            InHouseAppPriority.High
    ),

    BARCODE(ZenrolioApp.BARCODE,
            R.drawable.ic_cross_promotion_banner_bc,
            R.string.in_house_cross_promotion_banner_bc,
            R.string.in_house_cross_promotion_banner_bc_desc,
            InHouseAppPriority.Medium
    ),

    BLOCK_PUZZLE(ZenrolioApp.BLOCK_PUZZLE,
            R.drawable.ic_cross_promotion_banner_bp,
            R.string.in_house_cross_promotion_banner_bp,
            R.string.in_house_cross_promotion_banner_bp_desc,
            InHouseAppPriority.High
    ),

    SUDOKU(ZenrolioApp.SUDOKU,
            R.drawable.ic_cross_promotion_banner_sd,
            R.string.in_house_cross_promotion_banner_sd,
            R.string.in_house_cross_promotion_banner_sd_desc,
            InHouseAppPriority.Medium
    ),

    AFFIRMATIONS(ZenrolioApp.AFFIRMATIONS,
            R.drawable.ic_cross_promotion_banner_af,
            R.string.in_house_cross_promotion_banner_af,
            R.string.in_house_cross_promotion_banner_af_desc,
            InHouseAppPriority.High
    ),

    /**
     * The drawable uses the suffix wbl while both strings use wbp, so the resources of this entry
     * do not share one suffix.
     */
    WOOD_BLOCK_PUZZLE(ZenrolioApp.WOOD_BLOCK_PUZZLE,
            R.drawable.ic_cross_promotion_banner_wbl,
            R.string.in_house_cross_promotion_banner_wbp,
            R.string.in_house_cross_promotion_banner_wbp_desc,
            InHouseAppPriority.High
    ),

    GRATITUDE_JOURNAL(ZenrolioApp.GRATITUDE_JOURNAL,
            R.drawable.ic_cross_promotion_banner_gj,
            R.string.in_house_cross_promotion_banner_gj,
            R.string.in_house_cross_promotion_banner_gj_desc,
            InHouseAppPriority.Medium
    ),

    AI_CALC(ZenrolioApp.AI_CALC,
            R.drawable.ic_cross_promotion_banner_ac,
            R.string.in_house_cross_promotion_banner_ac,
            R.string.in_house_cross_promotion_banner_ac_desc,
            InHouseAppPriority.High
    ),

    WATER_SORT_PUZZLE(ZenrolioApp.WATER_SORT_PUZZLE,
            R.drawable.ic_cross_promotion_banner_wsp,
            R.string.in_house_cross_promotion_banner_wsp,
            R.string.in_house_cross_promotion_banner_wsp_desc,
            InHouseAppPriority.High
    ),

    /**
     * The last constant ends with a semicolon, which Java needs before the fields and constructor
     * that follow.
     */
    AI_TRANSCRIBE(ZenrolioApp.AI_TRANSCRIBE,
            R.drawable.ic_cross_promotion_banner_at,
            R.string.in_house_cross_promotion_banner_at,
            R.string.in_house_cross_promotion_banner_at_desc,
            InHouseAppPriority.High
    );

    /**
     * Each entry maps to its own ZenrolioApp, and no two entries in this list share one.
     */
    public final ZenrolioApp zenrolioApp;
    /**
     * An int id from R, not a Drawable; callers must resolve it through the app's resources before
     * showing it.
     */
    public final int iconResId;
    /**
     * String resource id for the banner title, resolved by callers through resources, so
     * translations come from the string files.
     */
    public final int titleResId;
    /**
     * String resource id for the text under the title, named as the title's resource plus _desc.
     */
    public final int descriptionResId;
    /**
     * Holds one of High, Medium, Low or Disabled in this list; it is the only field that differs
     * in kind between entries of the same app type.
     */
    public final InHouseAppPriority priority;

    /**
     * An enum constructor is implicitly private, and it runs once per constant, in the order of
     * declaration, when the enum class is initialized.
     */
    LanviTecBannerApp(final ZenrolioApp zenrolioApp,
                        final int iconResId,
                        final int titleResId,
                        final int descriptionResId,
                        final InHouseAppPriority priority) {
        // The assignments only copy the arguments; no check is made, so a wrong resource id or a
        // duplicated ZenrolioApp would show up only where callers use it.
        this.zenrolioApp = zenrolioApp;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.priority = priority;
    }

}
