/*
 * Holds a single int identifier, 2131886082, in a public static field that is not final.
 */
package app.res2;

public final class StyleIds {
    public static int style1 = 2131886082;
}
