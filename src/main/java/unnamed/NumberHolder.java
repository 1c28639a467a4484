/*
 * Contract for any object that exposes a single int through getNumber.
 */
package unnamed;

public interface NumberHolder {
    int getNumber();
}
