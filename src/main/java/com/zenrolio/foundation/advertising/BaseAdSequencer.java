/*
 * Runs a one-slot state machine for banner ads. moveNextState stores the next StateAction and an
 * optional delay. That action then runs at once or through a UI-thread schedule, but only while
 * the sequencer is neither paused nor stopped. A sequenceId counter makes stale scheduled
 * callbacks do nothing once a newer state is requested. Pausing saves a pending delayed state so
 * resume can schedule it again, and pause, resume and destroy are also passed on to the ad unit
 * mediator.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;

import common.Action;

import timing.Clock;

import text.StringUtils;

import app.log.LoggerFacade;

public abstract class BaseAdSequencer implements IAdSequencer {
    private final IAdDiagnostics adDiagnostics;
    public IAdUnitMediator adUnitMediator;
    private final IAdExecutionContext executionContext;
    /**
     * Sequence id of the last delayed schedule; it is used only in the cancel log message.
     */
    private int nextActionSequenceId;
    private boolean paused;
    private Action onResumeAction;
    private final LoggerFacade log;
    private StateAction nextStateAction;
    private int delayMilliseconds;
    /**
     * Holds the absolute clock time at which the pending delayed action is due, not the time it
     * started.
     */
    private long delayStartTimeMilliseconds;
    /**
     * Raised on every cancel. Scheduled callbacks compare against it to tell whether they are
     * still current.
     */
    private int sequenceId;
    /**
     * True while a delayed run is waiting on the UI thread. It stops processPendingAction from
     * scheduling the action twice.
     */
    private boolean scheduledNextAction;
    private boolean stopped;

    public abstract class StateAction extends Action {

        private final String name;

        public StateAction(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public BaseAdSequencer(IAdExecutionContext adExecutionContext, LoggerFacade log, IAdDiagnostics adDiagnostics, IAdUnitMediator adUnitMediator) {
        this.executionContext = adExecutionContext;
        this.log = log;
        this.adDiagnostics = adDiagnostics;
        this.adUnitMediator = adUnitMediator;
    }


    private boolean canExecuteNextAction() {
        return !this.stopped && !this.paused && this.nextStateAction != null;
    }

    private void cancelNextAction() {
        // The scheduled runnable itself is not cancelled. Raising the id makes it find a mismatch
        // and do nothing.
        this.sequenceId++;
        if (this.nextStateAction != null) {
            this.log.warnWithArg(this.nextActionSequenceId, "Ignored pending ad sequence state: %d - %s", this.nextStateAction.getName());
        }
        this.nextStateAction = null;
        this.scheduledNextAction = false;
    }

    private void completePendingChange() {
        final StateAction nextStateAction2 = this.nextStateAction;
        // The slot is cleared before the action runs, so the action can call moveNextState to
        // queue the next state. For example, the prepare step in SimpleAdSequencer moves straight
        // on to the show step.
        this.nextStateAction = null;
        this.delayMilliseconds = 0;
        this.scheduledNextAction = false;
        if (nextStateAction2 != null) {
            String stateDescription = StringUtils.concat(String.valueOf(this.sequenceId), " - ", nextStateAction2.getName());
            this.log.info("Changing ad sequence state: ".concat(String.valueOf(stateDescription)));
            setStatus(stateDescription);
            nextStateAction2.Invoke();
        }
    }

    private void processPendingAction() {
        if (canExecuteNextAction() && !this.scheduledNextAction) {
            // With no delay, the change runs synchronously inside the caller's call stack.
            if (this.delayMilliseconds == 0) {
                completePendingChange();
                return;
            }
            final int capturedNextActionSequenceId = this.sequenceId;
            this.nextActionSequenceId = capturedNextActionSequenceId;
            this.log.infoWithThreeArgs("Pending ad sequence state: %d - %s (in %d ms)", Integer.valueOf(capturedNextActionSequenceId), this.nextStateAction.getName(), Integer.valueOf(this.delayMilliseconds));

            // Runs the pending change only if no newer state was requested in the meantime
            class CompletePendingChangeAction extends Action {
                public void Invoke() {
                    if (BaseAdSequencer.this.canExecuteNextAction()) {
                        // Example: a callback is scheduled with id 3, and then moveNextState
                        // raises sequenceId to 4. When the callback fires, 3 != 4, so it does
                        // nothing.
                        if (capturedNextActionSequenceId == BaseAdSequencer.this.sequenceId) {
                            BaseAdSequencer.this.completePendingChange();
                        }
                    }
                }
            }

            this.delayStartTimeMilliseconds = Clock.currentTimeMillis() + ((long) this.delayMilliseconds);
            this.executionContext.scheduleOnUiThread(new CompletePendingChangeAction(), this.delayMilliseconds);
            this.scheduledNextAction = true;
        }
    }

    @Override // com.zenrolio.foundation.advertising.IAdSequencer
    public void destroyAds() {
        this.stopped = true;
        this.adUnitMediator.destroyAds();
    }

    public void disable() {
        setStatus("Stopped ads (permanently)");
        this.stopped = true;
    }

    /**
     * Example: with the action due at 10500 and the current time 10200, this returns 300. Once the
     * due time has passed, it returns 0.
     */
    public int getRemainingActionDelayMillis() {
        long currentTimeMillis = Clock.currentTimeMillis();
        long j = this.delayStartTimeMilliseconds;
        if (j < currentTimeMillis) {
            return 0;
        }
        return (int) (j - currentTimeMillis);
    }

    public boolean isActive() {
        return canExecuteNextAction();
    }

    public void moveNextState(StateAction stateAction, int delayMilliseconds) {
        cancelNextAction();
        this.nextStateAction = stateAction;
        this.delayMilliseconds = delayMilliseconds;
        processPendingAction();
    }

    @Override // com.zenrolio.foundation.advertising.IAdSequencer
    public void pauseAds() {
        // A repeated pause does nothing, so the resume action is saved only once.
        if (this.paused) {
            this.log.debug("pauseAds, already paused");
            return;
        }
        this.paused = true;
        setStatus("Pausing ads");
        // Only a delayed, already scheduled action needs saving. A state requested while paused
        // stays in the slot and runs through processPendingAction on resume.
        if (this.scheduledNextAction) {
            // Reschedules the pending state with the time that was left when pausing
            class OnResumeAction extends Action {
                public void Invoke() {
                    StateAction action = BaseAdSequencer.this.nextStateAction;
                    // moveNextState raises sequenceId, so the callback scheduled before the pause
                    // is ignored and only this new schedule can complete.
                    BaseAdSequencer.this.moveNextState(action, Math.max(BaseAdSequencer.this.getRemainingActionDelayMillis(), 0));
                }
            }

            this.onResumeAction = new OnResumeAction();
        }
        this.adUnitMediator.pauseAds();
    }

    @Override // com.zenrolio.foundation.advertising.IAdSequencer
    public void resumeAds() {
        if (!this.paused) {
            this.log.debug("resumeAds already resumed");
            return;
        }
        this.paused = false;
        Action action = this.onResumeAction;
        // The field is cleared before the action runs, so a pause triggered inside the action can
        // save a new one.
        this.onResumeAction = null;
        setStatus("Resuming ads");
        if (action != null) {
            action.Invoke();
        } else {
            processPendingAction();
        }
        this.adUnitMediator.resumeAds();
    }

    public void setStatus(String str) {
        this.adDiagnostics.setAdSequencerStatus(IAdDiagnostics.AdType.BANNER, str);
        this.log.info(str);
    }
}
