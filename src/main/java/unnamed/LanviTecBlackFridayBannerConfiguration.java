/*
 * Picks which sale-period banner configuration applies today. In the normal path it walks the list
 * in order and returns the first entry whose period has a start no later than today's midnight and
 * an end no earlier than it, or null if none match. Each period's bounds depend on its SalePeriod
 * subtype. When debugging is enabled and the forced-promo flag is set, it instead returns a random
 * entry rebuilt with a custom period around today. equals, hashCode and toString delegate to the
 * list.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;

public final class LanviTecBlackFridayBannerConfiguration {

    /**
     * List order decides priority: when periods overlap, the earlier entry wins.
     */
    public final List<SalesPeriodConfiguration> salesPeriodConfigurations;

    public LanviTecBlackFridayBannerConfiguration(List<SalesPeriodConfiguration> salesPeriodConfigurations) {
        this.salesPeriodConfigurations = salesPeriodConfigurations;
    }

    public final SalesPeriodConfiguration findActiveConfiguration() {
        SalesPeriodConfiguration activeSalesPeriodConfiguration;

        // All three conditions must hold. An empty list falls through to the date scan, which then
        // returns null.
        if (FeatureFlags2.isDebugEnabled()
                && ((Boolean) FeatureFlags2.forcePromoDelegate.getValue(
                        FeatureFlags2.INSTANCE,
                        FeatureFlags2.delegatedProperties[11]
                )).booleanValue()
                && !this.salesPeriodConfigurations.isEmpty()
        ) {
            // CollectionsRandom.random picks one element, and the emptiness check above guarantees
            // there is one to pick.
            activeSalesPeriodConfiguration = (SalesPeriodConfiguration) CollectionsRandom.random(
                    this.salesPeriodConfigurations
            );

            Calendar calBeforeDate = Calendar.getInstance();
            // The window spans ten days back to ten days ahead, so it always contains today.
            calBeforeDate.add(Calendar.DAY_OF_YEAR, -10);
            CalendarDate disabledFrom = new CalendarDate(calBeforeDate);

            Calendar calAfterDate = Calendar.getInstance();
            calAfterDate.add(Calendar.DAY_OF_YEAR, 10);
            CalendarDate disabledTo = new CalendarDate(calAfterDate);

            CustomSalePeriod customRange = new CustomSalePeriod(disabledFrom, disabledTo);

            // Every display field is copied from the chosen entry, so only the period differs from
            // it.
            return new SalesPeriodConfiguration(
                    customRange,

                    activeSalesPeriodConfiguration.imageRes,
                    activeSalesPeriodConfiguration.titleRes,
                    activeSalesPeriodConfiguration.subtitleRes,

                    activeSalesPeriodConfiguration.titleStyles,
                    activeSalesPeriodConfiguration.subtitleStyles,

                    activeSalesPeriodConfiguration.buttonStyles,
                    activeSalesPeriodConfiguration.backgroundColors,

                    activeSalesPeriodConfiguration.badgeRes,
                    activeSalesPeriodConfiguration.targetPackages,
                    activeSalesPeriodConfiguration.excludedPackages
            );
        } else {
            // Start of the current day
            Calendar calendar = Calendar.getInstance();
            // Zeroing the time fields gives today's midnight for the comparisons below.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            CalendarDate disabledToLimit = new CalendarDate(calendar);

            // Each entry is resolved twice, for its start and then its end, with the same four-way
            // type dispatch. An unknown subtype calls Errors.unmatchedBranch, and if that call
            // returns, the method returns null.
            for (SalesPeriodConfiguration salesPeriodConfiguration : this.salesPeriodConfigurations) {
                SalePeriod salePeriod = salesPeriodConfiguration.salePeriod;
                CalendarDate salePeriodStart;
                // DecemberSalePeriod builds its range from SalePeriodDates.year with the fixed
                // arguments 11, 7 and 11, 11 and takes the start. The end branch below takes the
                // other bound.
                if (salePeriod instanceof DecemberSalePeriod) {
                    salePeriodStart = new DateRange(
                            CalendarDate.Companion.of(SalePeriodDates.year, 11, 7),
                            CalendarDate.Companion.of(SalePeriodDates.year, 11, 11)
                    ).start;
                } else if (salePeriod instanceof PrimarySalePeriod) {
                    salePeriodStart = SalePeriodDates.primaryRange().start;
                } else if (salePeriod instanceof SecondarySalePeriod) {
                    salePeriodStart = SalePeriodDates.secondaryRange().start;
                } else if (salePeriod instanceof CustomSalePeriod) {
                    salePeriodStart = ((CustomSalePeriod) salePeriod).start;
                } else {
                    Errors.unmatchedBranch();
                    return null;
                }

                // Both bounds are inclusive, so a period starting exactly at today's midnight
                // passes this check. For example, with today as day D, a start of D+1 is skipped
                // here, while a start of D-3 goes on to the end check.
                if (salePeriodStart.calendar.compareTo(disabledToLimit.calendar) > 0) {
                    continue;
                }

                salePeriod = salesPeriodConfiguration.salePeriod;
                CalendarDate salePeriodEnd;
                if (salePeriod instanceof DecemberSalePeriod) {
                    salePeriodEnd = new DateRange(
                            CalendarDate.Companion.of(SalePeriodDates.year, 11, 7),
                            CalendarDate.Companion.of(SalePeriodDates.year, 11, 11)
                    ).end;
                } else if (salePeriod instanceof PrimarySalePeriod) {
                    salePeriodEnd = SalePeriodDates.primaryRange().end;
                } else if (salePeriod instanceof SecondarySalePeriod) {
                    salePeriodEnd = SalePeriodDates.secondaryRange().end;
                } else if (salePeriod instanceof CustomSalePeriod) {
                    salePeriodEnd = ((CustomSalePeriod) salePeriod).end;
                } else {
                    Errors.unmatchedBranch();
                    return null;
                }

                // Continuing the example, an end of D keeps the entry because today's midnight is
                // not after it, while an end of D-1 skips it.
                if (disabledToLimit.calendar.compareTo(salePeriodEnd.calendar) > 0) {
                    continue;
                }

                return salesPeriodConfiguration;
            }
            // Reached for an empty list or when no period covers today.
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanviTecBlackFridayBannerConfiguration)) return false;

        LanviTecBlackFridayBannerConfiguration that = (LanviTecBlackFridayBannerConfiguration) o;

        return this.salesPeriodConfigurations.equals(that.salesPeriodConfigurations);
    }

    @Override
    public int hashCode() {
        return this.salesPeriodConfigurations.hashCode();
    }

    @Override
    public String toString() {
        return "LanviTecBlackFridayBannerConfiguration("
                + "salesPeriodConfigurations="
                + this.salesPeriodConfigurations
                + ')';
    }
}
