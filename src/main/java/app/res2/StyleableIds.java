/*
 * Holds thirty-five int identifiers in public static fields. Each field holds one int and is read
 * at run time, because none of the fields is final.
 */
package app.res2;

public final class StyleableIds {
    /**
     * styleable1 to styleable9 are declared first but hold the largest values, 2132083944 to
     * 2132084016.
     */
    public static int styleable1 = 2132083944;
    public static int styleable2 = 2132083947;
    public static int styleable3 = 2132083948;
    public static int styleable4 = 2132083949;
    public static int styleable5 = 2132083973;
    public static int styleable6 = 2132083984;
    public static int styleable7 = 2132084006;
    public static int styleable8 = 2132084008;
    public static int styleable9 = 2132084016;
    /**
     * From styleable10 at 2132082992, the values rise with gaps to styleable35 at 2132083941, just
     * below styleable1.
     */
    public static int styleable10 = 2132082992;
    public static int styleable11 = 2132083161;
    public static int styleable12 = 2132083258;
    public static int styleable13 = 2132083322;
    public static int styleable14 = 2132083359;
    public static int styleable15 = 2132083431;
    public static int styleable16 = 2132083650;
    public static int styleable17 = 2132083721;
    public static int styleable18 = 2132083722;
    public static int styleable19 = 2132083723;
    public static int styleable20 = 2132083725;
    public static int styleable21 = 2132083729;
    public static int styleable22 = 2132083730;
    public static int styleable23 = 2132083731;
    public static int styleable24 = 2132083862;
    public static int styleable25 = 2132083864;
    public static int styleable26 = 2132083867;
    public static int styleable27 = 2132083907;
    public static int styleable28 = 2132083908;
    public static int styleable29 = 2132083916;
    public static int styleable30 = 2132083928;
    /**
     * styleable31, at 2132083934, is larger than styleable32, at 2132083930. This is the one place
     * in the run where name order and value order disagree, and no two values are equal.
     */
    public static int styleable31 = 2132083934;
    public static int styleable32 = 2132083930;
    public static int styleable33 = 2132083935;
    public static int styleable34 = 2132083940;
    public static int styleable35 = 2132083941;
}
