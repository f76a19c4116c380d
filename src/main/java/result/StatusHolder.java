/*
 * Gives access to a Status value.
 */
package result;

public interface StatusHolder {
    Status getStatus();
}
