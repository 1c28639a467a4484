package unnamed;

import java.util.List;

/**
 * One sale of the Black Friday banner: its period, art and texts, styles and colours, and the apps
 * it is shown in (targetPackages; empty for all) or not (excludedPackages).
 */
public final class SalesPeriodConfiguration {
    public final SalePeriod salePeriod;
    public final int imageRes;
    public final int titleRes;
    public final int subtitleRes;
    public final List<Integer> titleStyles;
    public final List<Integer> subtitleStyles;
    public final List<Integer> buttonStyles;
    public final List<Integer> backgroundColors;
    public final int badgeRes;
    public final List<String> targetPackages;
    public final List<String> excludedPackages;

    public SalesPeriodConfiguration(SalePeriod salePeriod, int imageRes, int titleRes, int subtitleRes,
                                    List<Integer> titleStyles, List<Integer> subtitleStyles,
                                    List<Integer> buttonStyles, List<Integer> backgroundColors,
                                    int badgeRes, List<String> targetPackages, List<String> excludedPackages) {
        this.salePeriod = salePeriod;
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.titleStyles = titleStyles;
        this.subtitleStyles = subtitleStyles;
        this.buttonStyles = buttonStyles;
        this.backgroundColors = backgroundColors;
        this.badgeRes = badgeRes;
        this.targetPackages = targetPackages;
        this.excludedPackages = excludedPackages;
    }
}
