/*
 * Holds three int identifiers in public static fields; the values rise but are not consecutive.
 */
package app.res2;

public final class IntegerIds {
    public static int integer1 = 2131427330;
    public static int integer2 = 2131427381;
    public static int integer3 = 2131427403;
}
