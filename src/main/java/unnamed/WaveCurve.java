/*
 * Collects up to ten keyed points, each with a position, value, tangent and extra value, along
 * with a waveform type. build sorts the points by position, keeps one point per position, scales
 * positions by 0.01 and passes them to InterpolationCurve.create. evaluate maps a phase p to a
 * periodic value chosen by waveform.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.Format;

public abstract class WaveCurve {
    public float[] tangents = new float[3];
    public InterpolationCurve curve;
    public String name;
    public final int[] times = new int[10];
    public final float[][] values = new float[10][3];
    public int pointCount = 0;
    public int waveform = 0;
    public boolean sorted = false;
    public long seed;
    public float lastProgress = Float.NaN;

    /**
     * For example, waveform 3 at p = 0.25 gives 1.5 % 2 - 1 = 0.5. Waveform 6 gives 1 at p = 0.25
     * and 0 at p = 0.5.
     */
    public final float evaluate(float p) {
        switch (waveform) {
            case 1: // square
                return Math.signum(p * 6.2831855F);
            case 2:
                return 1.0F - Math.abs(p);
            case 3:
                return (p * 2.0F + 1.0F) % 2.0F - 1.0F;
            case 4:
                return 1.0F - (p * 2.0F + 1.0F) % 2.0F;
            case 5: // cos
                return (float) Math.cos(p * 6.2831855F);
            case 6: {
                float x = 1.0F - Math.abs(p * 4.0F % 4.0F - 2.0F);
                return 1.0F - x * x;
            }
            default: // sin
                return (float) Math.sin(p * 6.2831855F);
        }
    }

    /**
     * Call at most ten times before build, since the arrays hold ten points. waveform keeps the
     * largest attributeType seen, so adding types 5 and then 1 leaves 5.
     */
    public void addPoint(int position, float value, float tangent, int attributeType, float value2) {
        times[pointCount] = position;
        float[] v = values[pointCount];
        v[0] = value;
        v[1] = tangent;
        v[2] = value2;
        waveform = Math.max(waveform, attributeType);
        pointCount++;
    }

    public void build(int varyType) {
        // With no points, only an error is printed and curve keeps its previous value.
        if (pointCount == 0) {
            System.err.println("Error no points added to " + name);
            return;
        }
        int[] t = times;
        int[] stack = new int[t.length + 10];

        int top = 0;

        // iterative quicksort of the points by position
        stack[top++] = pointCount - 1;
        // Each range is pushed as end then start, so start pops first; the loop is a Lomuto
        // partition on positions that moves each value row with its position.
        stack[top++] = 0;
        while (top > 0) {
            int off;
            int size;
            int start = stack[--top];
            int end = stack[--top];
            if (start < end) {
                int pivot = t[end];
                off = start;
                size = start;
                while (off < end) {
                    if (t[off] <= pivot) {
                        //swap

                        int temp = t[size];
                        t[size] = t[off];
                        t[off] = temp;

                        float temp2[] = values[size];
                        values[size] = values[off];
                        values[off] = temp2;

                        size++;
                    }
                    off++;
                }
                //swap

                int temp = t[size];
                t[size] = t[end];
                t[end] = temp;

                float temp2[] = values[size];
                values[size] = values[end];
                values[end] = temp2;

                // Both sides of the placed pivot are pushed as new ranges; a range whose start is
                // not below its end is just dropped.
                stack[top++] = size - 1;
                stack[top++] = start;
                stack[top++] = end;
                stack[top++] = size + 1;
            }
        }

        //remove double points
        int size = 1;
        // Counts distinct positions in the sorted array: [0, 50, 50, 100] gives 3.
        for (int i = 1; i < pointCount; i++) {
            if (t[i] != t[i - 1]) {
                size++;
            }
        }
        if (size == 0) {
            size = 1;
        }
        double[] TimeStamp = new double[size];
        double[][] Values = new double[size][3];
        size = 0;
        int off = 0;
        while (off < pointCount) {
            if (off > 0 && t[off] == t[off - 1]) {
                off++;
                continue;
            }
            // Positions are scaled by 0.01, so 100 becomes 1.0 on the curve's axis.
            TimeStamp[size] = t[off] * .01;
            Values[size][0] = values[off][0];
            Values[size][1] = values[off][1];
            Values[size][2] = values[off][2];
            size++;
            off++;
        }

        curve = InterpolationCurve.create(varyType, TimeStamp, Values);
    }

    /**
     * Produces the name followed by one "[time , v0 v1 v2] " group per point, with values
     * formatted to at most two decimals.
     */
    public final String toString() {
        String str = name;
        Format x = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++) {
            str = StringHelper.newBuilder(str, "[").append(times[i]).append(" , ").append(x.format(values[i][0])).append(" ").append(x.format(values[i][1])).append(" ").append(x.format(values[i][2])).append("] ").toString();
        }
        return str;
    }

}
