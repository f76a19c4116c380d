/*
 * Holds twenty-nine int identifiers in public static fields that other code reads by name; none is
 * final, so each read happens at run time.
 */
package app.res2;

public final class LayoutIds {
    /**
     * layout1 to layout3 are declared first but hold the three largest values, 2131558638,
     * 2131558644 and 2131558647, so name order differs from value order.
     */
    public static int layout1 = 2131558638;
    public static int layout2 = 2131558644;
    public static int layout3 = 2131558647;
    /**
     * layout4 to layout29 rise from 2131558440 to 2131558637, all distinct and all below layout1;
     * layout4 to layout9 are six consecutive values.
     */
    public static int layout4 = 2131558440;
    public static int layout5 = 2131558441;
    public static int layout6 = 2131558442;
    public static int layout7 = 2131558443;
    public static int layout8 = 2131558444;
    public static int layout9 = 2131558445;
    public static int layout10 = 2131558452;
    public static int layout11 = 2131558453;
    public static int layout12 = 2131558454;
    public static int layout13 = 2131558595;
    public static int layout14 = 2131558596;
    public static int layout15 = 2131558597;
    public static int layout16 = 2131558599;
    public static int layout17 = 2131558600;
    public static int layout18 = 2131558601;
    public static int layout19 = 2131558602;
    public static int layout20 = 2131558622;
    public static int layout21 = 2131558623;
    public static int layout22 = 2131558624;
    public static int layout23 = 2131558626;
    public static int layout24 = 2131558628;
    public static int layout25 = 2131558631;
    public static int layout26 = 2131558632;
    public static int layout27 = 2131558633;
    public static int layout28 = 2131558634;
    public static int layout29 = 2131558637;
}
