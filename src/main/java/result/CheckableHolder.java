/*
 * Gives access to an object's Checkable.
 */
package result;

public interface CheckableHolder {
    Checkable getCheckable();
}
