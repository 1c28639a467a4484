package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

import zenvetec.mirror.view.permission.TooltipOpticView;

/**
 * Click listeners of small views, picked by index. 2: the tooltip's close button hides the
 * tooltip and reports a manual close.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        TooltipOpticView tooltip = (TooltipOpticView) target;
        tooltip.setVisibility(View.GONE);
        Function0 onManualClose = tooltip.getOnManualClose();
        if (onManualClose != null) {
            onManualClose.invoke();
        }
    }
}
