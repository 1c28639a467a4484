/*
 * Picks one of four orderings from the constructor argument. 0 orders int arrays by their first
 * element, and 1 orders Views by descending Z. 2 orders PrefetchTask objects. Any other value
 * orders RankedItem objects by ascending rank.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class MultiKeyComparator implements Comparator {
    public final int type;

    public MultiKeyComparator(int i) {
        this.type = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object lhs, Object rhs) {
        int result = 1;
        switch (this.type) {
            case 0 -> {
                int[] lLhs = (int[]) lhs;
                int[] lRhs = (int[]) rhs;
                return lLhs[0] - lRhs[0];
            }
            case 1 -> {
                View lhsView = (View) lhs;
                View rhsView = (View) rhs;
                WeakHashMap weakhashmap = ViewFinderUtil.viewMap;
                float lhsZ = lhsView.getZ();
                float rhsZ = rhsView.getZ();

                // Higher Z sorts first: a view at Z 8 comes before one at Z 2.
                if (lhsZ > rhsZ) {
                    return -1;
                }

                if (lhsZ < rhsZ) {
                    return 1;
                }

                return 0;
            }
            case 2 -> {
                PrefetchTask first = (PrefetchTask) lhs;
                PrefetchTask second = (PrefetchTask) rhs;
                // Tasks with a recyclerView come before those without. Next, urgent tasks go
                // first, then higher weight, then smaller distance. For example, equal urgency
                // with weights 5 and 3 returns 3 - 5 = -2, so weight 5 sorts first.
                if ((first.recyclerView == null) != (second.recyclerView == null)) {
                    if (first.recyclerView == null) {
                        return 1;
                    }
                    result = -1;
                } else {
                    boolean b = first.urgent;
                    if (b == second.urgent) {
                        result = second.weight - first.weight;
                        if (result != 0) {
                            return result;
                        }
                        result = first.distance - second.distance;
                        if (result != 0) {
                            return result;
                        }
                        return 0;
                    }
                    if (b) {
                        result = -1;
                    }
                }
                return result;
            }
            default -> {
                RankedItem todo = (RankedItem) lhs;
                RankedItem todo2 = (RankedItem) rhs;
                return Integer.compare(todo.rank, todo2.rank);
            }
        }
    }
}
