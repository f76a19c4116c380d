/*
 * Holds thirteen int identifiers in public static fields, rising in declaration order from
 * 2131230952 to 2131231431 with gaps; drawable6 to drawable8 are consecutive values.
 */
package app.res2;

public final class DrawableIds {
    public static int drawable1 = 2131230952;
    public static int drawable2 = 2131231054;
    public static int drawable3 = 2131231184;
    public static int drawable4 = 2131231343;
    public static int drawable5 = 2131231345;
    public static int drawable6 = 2131231395;
    public static int drawable7 = 2131231396;
    public static int drawable8 = 2131231397;
    public static int drawable9 = 2131231406;
    public static int drawable10 = 2131231407;
    public static int drawable11 = 2131231409;
    public static int drawable12 = 2131231415;
    public static int drawable13 = 2131231431;
}
