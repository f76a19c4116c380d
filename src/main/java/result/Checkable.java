/*
 * Exposes one validity check, isValid.
 */
package result;

public interface Checkable {
    boolean isValid();
}
