package zenvetec.mirror.view.onboarding;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.core.view.ViewCompat;

/**
 * Holds an item view and an id. invoke() passes them to ViewCompat.requireViewById.
 */
public final class SoundItemLookup extends Lambda
        implements Function0 {

    // public fields
    public final int id;

    // ctor
    public SoundItemLookup(
            final View view,
            final int idResource) {
        super(0);
        this.view = view;
        this.id = idResource;
    }
    // fields

    public final View view;

    @Override
    public Object invoke() {
        // The caller casts the result to OnboardingItem, so the id must name one in this layout.
        View view = ViewCompat.requireViewById(this.view, this.id);
        return view;
    }
}
