/*
 * Scheduler that hands its base class whatever Schedulers.create() returns.
 */
package unnamed;

import ads_mobile_sdk.SchedulerBase;

public final class DefaultScheduler2 extends SchedulerBase {
    public DefaultScheduler2() {
        super(ads_mobile_sdk.Schedulers.create());
    }
}
