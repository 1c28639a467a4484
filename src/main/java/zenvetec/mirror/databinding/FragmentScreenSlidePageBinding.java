package zenvetec.mirror.databinding;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Objects;

import o3.Binding;

public final class FragmentScreenSlidePageBinding implements Binding {
    public static FragmentScreenSlidePageBinding bind(View view) {
        // Null is rejected here, and a root that is not a PhotoView fails the cast.
        Objects.requireNonNull(view, "rootView");
        PhotoView rootView = (PhotoView) view;
        return new FragmentScreenSlidePageBinding();
    }
}
