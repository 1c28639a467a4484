/*
 * Turns six callbacks, one per lifecycle event, into a DefaultLifecycleObserver. Each event method
 * passes the owner straight to its own callback and drops the Unit result. The observer keeps no
 * other state.
 */
package com.zenrolio.androidx.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Lifecycle$addObserver$7 implements DefaultLifecycleObserver {
    public final Function1<LifecycleOwner, Unit> $onCreateAction;
    public final Function1<LifecycleOwner, Unit> $onDestroyAction;
    public final Function1<LifecycleOwner, Unit> $onPauseAction;
    public final Function1<LifecycleOwner, Unit> $onResumeAction;
    public final Function1<LifecycleOwner, Unit> $onStartAction;
    public final Function1<LifecycleOwner, Unit> $onStopAction;

    /**
     * The arguments come in the order create, start, pause, resume, stop, destroy, which is not
     * the order the fields are declared in. The casts narrow the wildcard types. Every callback
     * must be non-null, because each event method invokes its field without a check.
     */
    public Lifecycle$addObserver$7(Function1<? super LifecycleOwner, Unit> function1, Function1<? super LifecycleOwner, Unit> function12, Function1<? super LifecycleOwner, Unit> function13, Function1<? super LifecycleOwner, Unit> function14, Function1<? super LifecycleOwner, Unit> function15, Function1<? super LifecycleOwner, Unit> function16) {
        this.$onCreateAction = (Function1<LifecycleOwner, Unit>) function1;
        this.$onStartAction = (Function1<LifecycleOwner, Unit>) function12;
        this.$onPauseAction = (Function1<LifecycleOwner, Unit>) function13;
        this.$onResumeAction = (Function1<LifecycleOwner, Unit>) function14;
        this.$onStopAction = (Function1<LifecycleOwner, Unit>) function15;
        this.$onDestroyAction = (Function1<LifecycleOwner, Unit>) function16;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // The owner passed to each callback is the one the lifecycle hands to this event method.
        this.$onCreateAction.invoke(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.$onDestroyAction.invoke(owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.$onPauseAction.invoke(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.$onResumeAction.invoke(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.$onStartAction.invoke(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.$onStopAction.invoke(owner);
    }
}
