/*
 * Holds four int identifiers in public static fields, with consecutive values from 2130837544 to
 * 2130837547.
 */
package app.res2;

public final class AnimatorIds {
    public static int animator1 = 2130837544;
    public static int animator2 = 2130837545;
    public static int animator3 = 2130837546;
    public static int animator4 = 2130837547;
}
