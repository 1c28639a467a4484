/*
 * Compass widget that inflates its layout into itself and resolves the degree label and the
 * compass image lazily on first use. updateRotation turns the image to the negated heading. When
 * the change crosses the 0/360 boundary, it animates in two short steps, so the needle takes the
 * short way instead of spinning almost a full turn.
 */
package zenvetec.mirror.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.flashlight.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompassView extends ConstraintLayout {
    public final Lazy degreeText;
    public final Lazy compassImage;

    public CompassView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CompassView(Context context, AttributeSet set) {
        this(context, set, 0, 4, null);
    }

    public CompassView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        // NONE means the lazies are unsynchronized, so read them only on the UI thread; the
        // lookups run on first access, after the inflate below has added the children.
        degreeText = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new DegreeTextFinder(this, R.id.degrees));
        compassImage = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CompassFinder(this, R.id.compass));
        if (LayoutInflater.from(getContext()).inflate(R.layout.compass_view, this, true) == null) {
            throw new IllegalStateException("Required value was null.");
        }
    }

    // Bits 2 and 4 of mask select the default for the attribute set and the style attribute
    public CompassView(Context context, AttributeSet set, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: the one-argument constructor passes mask 6, so set becomes null and
        // defStyleAttr becomes 0.
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private ImageView getCompass() {
        return (ImageView) compassImage.getValue();
    }

    private TextView getDegreeText() {
        return (TextView) degreeText.getValue();
    }

    public void setDegreeText(String str) {
        getDegreeText().setText(str);
    }

    public void updateRotation(float f) {
        float value = -f;
        // Example: rotation -340 and heading 10 give value -10; the image animates to -359, jumps
        // to -1 and animates to -10, about 28 degrees of motion instead of 330.
        if (getCompass().getRotation() < -315F && value > -45F) {
            getCompass().animate().setDuration(100L).rotation(-359.0F).withEndAction(() -> {
                animateRotation(this,  -1F, value);
            }).start();
        } else if (getCompass().getRotation() > -45F && value < -315F) {
            getCompass().animate().setDuration(100L).rotation(-1.0F).withEndAction(() -> {
                animateRotation(this, -359F, value);
            }).start();
        } else {
            getCompass().animate().setDuration(200L).rotation(value).start();
        }
    }

    /**
     * Jumps without animation to f1, which lies next to the boundary just reached (-359 and -1 are
     * 2 degrees apart), then animates for 100 ms to f2.
     */
    public static void animateRotation(CompassView view, float f1, float f2) {
        view.getCompass().setRotation(f1);
        view.getCompass().animate().setDuration(100L).rotation(f2).start();
    }
}
