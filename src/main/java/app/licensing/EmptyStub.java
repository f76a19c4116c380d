/*
 * Empty public class with no members and no behavior.
 */
package app.licensing;

public class EmptyStub {
}
