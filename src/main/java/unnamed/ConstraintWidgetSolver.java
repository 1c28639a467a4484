/*
 * Pins a widget's edges directly in a linear system along each axis where it matches its parent.
 * An axis is handled when the container does not wrap its content and the widget is MATCH_PARENT.
 * Both edge anchors then get solver variables fixed to constants, and the widget's offset, size
 * and resolution are set to match. hasFlag is a separate bitmask test.
 */
package unnamed;

public class ConstraintWidgetSolver {
    public static final boolean[] flags = new boolean[3];

    public static void applyMatchParentConstraints(
            ConstraintContainer container, LinearSystem system, ConstraintWidget widget) {
        // Both resolutions start at -1 and become 2 only for an axis handled below, so an axis
        // that fails its check stays at -1.
        widget.horizontalResolution = -1;
        ConstraintAnchor baselineAnchor = widget.baseline;
        ConstraintAnchor bottom = widget.bottom;
        ConstraintAnchor top = widget.top;
        ConstraintAnchor right = widget.right;
        ConstraintAnchor left = widget.left;
        widget.verticalResolution = -1;

        DimensionBehaviour containerWidthBehaviour = container.dimensionBehaviours[0];
        DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
        DimensionBehaviour wrapContent = DimensionBehaviour.WRAP_CONTENT;

        if (containerWidthBehaviour != wrapContent && widget.dimensionBehaviours[0] == matchParent) {
            int horizontalMargin = left.margin;
            int containerWidth = container.getWidth();
            // startX holds the right edge. For container width 400, left margin 10 and right
            // margin 20, left is pinned to 10, right to 380, and the width becomes 370.
            int startX = containerWidth - right.margin;
            left.solverVariable = system.createObjectVariable(left);
            right.solverVariable = system.createObjectVariable(right);

            system.addEquality(left.solverVariable, horizontalMargin);
            system.addEquality(right.solverVariable, startX);
            widget.horizontalResolution = 2;
            widget.horizontalOffset = horizontalMargin;
            int widgetWidth = startX - horizontalMargin;
            widget.width = widgetWidth;
            // The width is raised to minWidth while the right anchor keeps its pinned value.
            if (widgetWidth < widget.minWidth) {
                widget.width = widget.minWidth;
            }
        }

        if (container.dimensionBehaviours[1] != DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviours[1] == DimensionBehaviour.MATCH_PARENT) {
            int verticalMargin = top.margin;
            int containerHeight = container.getHeight();
            int startY = containerHeight - bottom.margin;
            top.solverVariable = system.createObjectVariable(top);
            bottom.solverVariable = system.createObjectVariable(bottom);

            system.addEquality(top.solverVariable, verticalMargin);
            system.addEquality(bottom.solverVariable, startY);
            // The baseline is pinned at the top margin plus baselineDistance only when that
            // distance is positive or visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
                system.addEquality(baselineAnchor.solverVariable, verticalMargin + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.verticalOffset = verticalMargin;
            int widgetHeight = startY - verticalMargin;
            widget.height = widgetHeight;
            if (widgetHeight < widget.minHeight) {
                widget.height = widget.minHeight;
            }
        }
    }

    /**
     * True only when every bit of flag is set in value. Value 6 with flag 4 gives true, and with
     * flag 5 gives false since 6 & 5 is 4. Flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }
}
