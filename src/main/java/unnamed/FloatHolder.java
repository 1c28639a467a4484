/*
 * Mutable box for one float, zero by default, with a public field.
 */
package unnamed;

public class FloatHolder {

    public float value;

    public FloatHolder() {
        this(0.0F);
    }

    public FloatHolder(float v) {
        value = v;
    }
}
