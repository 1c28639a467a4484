package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

import unnamed.ViewBindingMarker;

public final class FragmentScreenSlidePageBinding implements ViewBindingMarker {
    public static FragmentScreenSlidePageBinding bind(View view) {
        // Null is rejected here, and a root that is not an ImageView fails the cast.
        Objects.requireNonNull(view, "rootView");
        ImageView rootView = (ImageView) view;
        return new FragmentScreenSlidePageBinding();
    }
}
