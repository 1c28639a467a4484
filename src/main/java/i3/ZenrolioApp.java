/*
 * Lists the apps the banner can promote, each constant holding a store package name, a short id
 * and the string resource of its name. values() returns the 25 constants in the order they are
 * declared.
 */
package i3;

import com.zenrolio.flashlight.R;

/**
 * The apps of the zenrolio family that the in-house banner can promote: store package, the id used
 * in settings keys, and the string resource of the app name.
 */
public enum ZenrolioApp {
    /**
     * Each id is unique among the constants and ends the name of its constant's string resource,
     * as "calcu" ends in_house_cross_promotion_banner_calcu.
     */
    CALCU("com.zenrolio.calculator", "calcu", R.string.in_house_cross_promotion_banner_calcu),
    FRACTION("com.zenrolio.fractioncalculator", "fr", R.string.in_house_cross_promotion_banner_fr),
    /**
     * Ids are not all one length: "cp" has two letters, "pdf" and "wbp" three, "calcu" five, so
     * code that reads them cannot rely on a fixed width.
     */
    CALC_PLUS("com.zenrolio.calculatorplus", "cp", R.string.in_house_cross_promotion_banner_cp),
    CURRENCY_CONVERTER("com.zenrolio.currencyconverter", "cc", R.string.in_house_cross_promotion_banner_cc),
    MIRROR("com.zenrolio.mirror", "mr", R.string.in_house_cross_promotion_banner_mr),
    PERIOD_CALENDAR("com.zenrolio.periodcalendar", "pc", R.string.in_house_cross_promotion_banner_pc),
    FLASHLIGHT("com.zenrolio.flashlight", "fl", R.string.in_house_cross_promotion_banner_fl),
    /**
     * An id need not follow its constant's name: TIMER uses "tp".
     */
    TIMER("com.zenrolio.timer", "tp", R.string.in_house_cross_promotion_banner_tp),
    EGG_TIMER("com.zenrolio.eggtimer", "et", R.string.in_house_cross_promotion_banner_et),
    STEAK_TIMER("com.zenrolio.steaktimer", "st", R.string.in_house_cross_promotion_banner_st),
    MAGNIFIER("com.zenrolio.magnifier", "mg", R.string.in_house_cross_promotion_banner_mg),
    SOUND_RECORDER("com.zenrolio.soundrecorder", "sr", R.string.in_house_cross_promotion_banner_sr),
    PDF_SCANNER("com.zenrolio.pdfscanner", "pdf", R.string.in_house_cross_promotion_banner_pdf),
    INTERVAL_TIMER("com.zenrolio.intervaltimer", "it", R.string.in_house_cross_promotion_banner_it),
    DIARY("com.zenrolio.diary", "dr", R.string.in_house_cross_promotion_banner_dr),
    AUDIO_EDITOR("com.zenrolio.audioeditor", "ae", R.string.in_house_cross_promotion_banner_ae),
    BARCODE("com.zenrolio.barcode", "bc", R.string.in_house_cross_promotion_banner_bc),
    BLOCK_PUZZLE("com.zenrolio.blockpuzzle", "bp", R.string.in_house_cross_promotion_banner_bp),
    SUDOKU("com.zenrolio.sudoku", "sd", R.string.in_house_cross_promotion_banner_sd),
    AFFIRMATIONS("com.zenrolio.affirmations", "af", R.string.in_house_cross_promotion_banner_af),
    WOOD_BLOCK_PUZZLE("com.zenrolio.woodblockpuzzle", "wbp", R.string.in_house_cross_promotion_banner_wbp),
    GRATITUDE_JOURNAL("com.zenrolio.gratitudejournal", "gj", R.string.in_house_cross_promotion_banner_gj),
    AI_CALC("com.zenrolio.aicalculator", "ac", R.string.in_house_cross_promotion_banner_ac),
    WATER_SORT_PUZZLE("com.zenrolio.watersortpuzzle", "wsp", R.string.in_house_cross_promotion_banner_wsp),
    /**
     * The semicolon ends the list of constants; a new app goes before it with its own package, a
     * unique id and its string.
     */
    AI_TRANSCRIBE("com.zenrolio.aitranscribe", "at", R.string.in_house_cross_promotion_banner_at);

    /**
     * These fields are public and final, set once for each constant by the constructor.
     */
    public final String packageName;
    public final String id;
    public final int nameResId;

    /**
     * An enum constructor is implicitly private, so no constants can exist beyond those listed.
     */
    ZenrolioApp(final String packageName, final String id, final int nameResId) {
        this.packageName = packageName;
        this.id = id;
        this.nameResId = nameResId;
    }
}
