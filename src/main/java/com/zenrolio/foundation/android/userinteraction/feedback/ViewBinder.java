/*
 * Exposes ActivityViewFinder's bind method as a Kotlin Function1 so the binding property can call
 * it with an Activity; invoke casts its argument, null-checks it with getClass, and delegates to
 * findView on the stored finder.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.app.Activity;

import unnamed.ActivityViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public ViewBinder(Object viewFinder) {
        super(1, viewFinder, ActivityViewFinder.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public final Object invoke(Object target) {
        Activity activity = (Activity) target;
        activity.getClass();
        return ((ActivityViewFinder) this.receiver).findView(activity);
    }
}
