/*
 * Turns optional per-event callbacks into a DefaultLifecycleObserver that detaches itself from a
 * given Lifecycle the first time an event with a non-null callback arrives, then runs that
 * callback with the owner. Events whose callback is null are ignored and leave the observer
 * registered. The first handled event therefore wins, and later events never reach this observer.
 * For example, with only a start callback, onCreate is skipped, and onStart removes the observer
 * and runs the callback.
 */
package com.zenrolio.androidx.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Lifecycle$addOneshotObserver$1 implements DefaultLifecycleObserver {
    public final Function1<LifecycleOwner, Unit> $onCreateAction;
    public final Function1<LifecycleOwner, Unit> $onDestroyAction;
    /**
     * The Lifecycle each event method calls removeObserver on, so it must be the one this observer
     * was added to.
     */
    public final Lifecycle $this_addOneshotObserver;
    public final Function1<LifecycleOwner, Unit> $onPauseAction;
    public final Function1<LifecycleOwner, Unit> $onResumeAction;
    public final Function1<LifecycleOwner, Unit> $onStartAction;
    public final Function1<LifecycleOwner, Unit> $onStopAction;

    /**
     * The Lifecycle comes first, then the callbacks in the order create, start, pause, resume,
     * stop, destroy. Any callback may be null to mean "not interested in this event".
     */
    public Lifecycle$addOneshotObserver$1(Lifecycle lifecycle, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16) {
        this.$onCreateAction = function1;
        this.$this_addOneshotObserver = lifecycle;
        this.$onStartAction = function12;
        this.$onPauseAction = function13;
        this.$onResumeAction = function14;
        this.$onStopAction = function15;
        this.$onDestroyAction = function16;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // A null callback returns without removing the observer, so the observer keeps waiting for
        // an event it does handle.
        if (this.$onCreateAction != null) {
            // The observer is removed before the callback runs, so it stays detached even if the
            // callback throws.
            this.$this_addOneshotObserver.removeObserver(this);
            Function1<LifecycleOwner, Unit> function12 = this.$onCreateAction;
            if (function12 != null) {
                function12.invoke(owner);
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        if (this.$onDestroyAction != null) {
            this.$this_addOneshotObserver.removeObserver(this);
            Function1<LifecycleOwner, Unit> function12 = this.$onDestroyAction;
            if (function12 != null) {
                function12.invoke(owner);
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        if (this.$onPauseAction != null) {
            this.$this_addOneshotObserver.removeObserver(this);
            Function1<LifecycleOwner, Unit> function1 = this.$onPauseAction;
            if (function1 != null) {
                function1.invoke(owner);
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        if (this.$onResumeAction != null) {
            this.$this_addOneshotObserver.removeObserver(this);
            Function1<LifecycleOwner, Unit> function12 = this.$onResumeAction;
            if (function12 != null) {
                function12.invoke(owner);
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (this.$onStartAction != null) {
            this.$this_addOneshotObserver.removeObserver(this);
            Function1<LifecycleOwner, Unit> function12 = this.$onStartAction;
            if (function12 != null) {
                function12.invoke(owner);
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        if (this.$onStopAction != null) {
            this.$this_addOneshotObserver.removeObserver(this);
            Function1<LifecycleOwner, Unit> function12 = this.$onStopAction;
            if (function12 != null) {
                function12.invoke(owner);
            }
        }
    }
}
