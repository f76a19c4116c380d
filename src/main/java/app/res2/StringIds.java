/*
 * Holds forty-nine int identifiers in public static fields that other code reads by name. The
 * fields are not final, so values are fetched at run time and any code can reassign them.
 */
package app.res2;

public final class StringIds {
    /**
     * string1 to string23 rise from 2132018286 to 2132018604 with gaps; string2 to string9 and
     * string14 to string21 each form a run of consecutive values.
     */
    public static int string1 = 2132018286;
    public static int string2 = 2132018289;
    public static int string3 = 2132018290;
    public static int string4 = 2132018291;
    public static int string5 = 2132018292;
    public static int string6 = 2132018293;
    public static int string7 = 2132018294;
    public static int string8 = 2132018295;
    public static int string9 = 2132018296;
    public static int string10 = 2132018298;
    public static int string11 = 2132018299;
    public static int string12 = 2132018300;
    public static int string13 = 2132018307;
    public static int string14 = 2132018311;
    public static int string15 = 2132018312;
    public static int string16 = 2132018313;
    public static int string17 = 2132018314;
    public static int string18 = 2132018315;
    public static int string19 = 2132018316;
    public static int string20 = 2132018317;
    public static int string21 = 2132018318;
    public static int string22 = 2132018379;
    public static int string23 = 2132018604;
    /**
     * string24 to string49 form a lower rising run, from 2132017204 to 2132018285. That run ends
     * exactly one below string1, so by value these names come before string1, and all 49 values
     * are distinct.
     */
    public static int string24 = 2132017204;
    public static int string25 = 2132017279;
    public static int string26 = 2132017280;
    public static int string27 = 2132017281;
    public static int string28 = 2132017299;
    public static int string29 = 2132017350;
    public static int string30 = 2132017455;
    public static int string31 = 2132018004;
    public static int string32 = 2132018035;
    public static int string33 = 2132018109;
    public static int string34 = 2132018110;
    public static int string35 = 2132018111;
    public static int string36 = 2132018112;
    public static int string37 = 2132018113;
    public static int string38 = 2132018123;
    public static int string39 = 2132018124;
    public static int string40 = 2132018125;
    public static int string41 = 2132018128;
    public static int string42 = 2132018267;
    public static int string43 = 2132018276;
    public static int string44 = 2132018277;
    public static int string45 = 2132018278;
    public static int string46 = 2132018279;
    public static int string47 = 2132018280;
    public static int string48 = 2132018281;
    public static int string49 = 2132018285;
}
