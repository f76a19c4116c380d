/*
 * The three outcomes an operation can report: not performed, failed or success.
 */
package result;

public enum Status
{
    NotPerformed,
    Failed,
    Success,
}
