/*
 * Holds four int identifiers in public static fields, with consecutive values from 2130772011 to
 * 2130772014.
 */
package app.res2;

public final class AnimIds {
    public static int anim1 = 2130772011;
    public static int anim2 = 2130772012;
    public static int anim3 = 2130772013;
    public static int anim4 = 2130772014;
}
