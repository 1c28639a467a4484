/*
 * View utility implementation that forwards transition alpha, layout bounds and matrix transforms
 * straight to the platform View and ViewGroup methods, and layer type to ViewHelper.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionViewUtils extends ViewUtilsBase {

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setLayerType(int layerType, View view) {
        ViewHelper.setLayerType(layerType, view);
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        // Changes the matrix to map from this view's coordinates to global ones; transformToLocal
        // below does the reverse for a view group.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(ViewGroup viewGroup, Matrix matrix) {
        viewGroup.transformMatrixToLocal(matrix);
    }
}
