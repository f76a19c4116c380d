/*
 * Holds eighty-three int identifiers in public static fields for other code to read by name. The
 * fields are not final, so each read happens at run time, and an assignment anywhere changes the
 * value for every reader.
 */
package app.res2;

public final class DimenIds {
    /**
     * Declaration order matches neither name order nor value order. These first ten lines
     * interleave dimen1 to dimen5, starting at 2131165487, with dimen27 to dimen31, which hold the
     * five largest values, 2131166086 and above.
     */
    public static int dimen1 = 2131165487;
    public static int dimen27 = 2131166086;
    public static int dimen2 = 2131165522;
    public static int dimen28 = 2131166099;
    public static int dimen3 = 2131165524;
    public static int dimen29 = 2131166100;
    public static int dimen4 = 2131165526;
    public static int dimen30 = 2131166101;
    public static int dimen5 = 2131165527;
    public static int dimen31 = 2131166102;
    public static int dimen6 = 2131165620;
    public static int dimen7 = 2131165725;
    public static int dimen8 = 2131165753;
    public static int dimen9 = 2131165754;
    public static int dimen10 = 2131165760;
    public static int dimen11 = 2131165832;
    public static int dimen12 = 2131165833;
    public static int dimen13 = 2131165834;
    public static int dimen14 = 2131165840;
    public static int dimen15 = 2131165843;
    /**
     * dimen16 through dimen25 hold ten consecutive values, 2131165848 to 2131165857, and the
     * values on either side break that run.
     */
    public static int dimen16 = 2131165848;
    public static int dimen17 = 2131165849;
    public static int dimen18 = 2131165850;
    public static int dimen19 = 2131165851;
    public static int dimen20 = 2131165852;
    public static int dimen21 = 2131165853;
    public static int dimen22 = 2131165854;
    public static int dimen23 = 2131165855;
    public static int dimen24 = 2131165856;
    public static int dimen25 = 2131165857;
    public static int dimen26 = 2131165861;
    /**
     * From dimen32 on, the even names take a low run from 2131165294 to 2131165472 that lies below
     * dimen1. The odd names take a high run from 2131165862 to 2131166074 that lies between
     * dimen26 and dimen27. Sorted by value, the order is the even run, dimen1 to dimen26, the odd
     * run, then dimen27 to dimen31, and no two of the 83 values are equal.
     */
    public static int dimen32 = 2131165294;
    public static int dimen33 = 2131165862;
    public static int dimen34 = 2131165295;
    public static int dimen35 = 2131165921;
    public static int dimen36 = 2131165296;
    public static int dimen37 = 2131165922;
    public static int dimen38 = 2131165301;
    public static int dimen39 = 2131165924;
    public static int dimen40 = 2131165302;
    public static int dimen41 = 2131165930;
    public static int dimen42 = 2131165304;
    public static int dimen43 = 2131165962;
    public static int dimen44 = 2131165305;
    public static int dimen45 = 2131165963;
    public static int dimen46 = 2131165309;
    public static int dimen47 = 2131165965;
    public static int dimen48 = 2131165313;
    public static int dimen49 = 2131165969;
    public static int dimen50 = 2131165314;
    public static int dimen51 = 2131165970;
    public static int dimen52 = 2131165319;
    public static int dimen53 = 2131165971;
    public static int dimen54 = 2131165334;
    public static int dimen55 = 2131165983;
    public static int dimen56 = 2131165335;
    public static int dimen57 = 2131165984;
    public static int dimen58 = 2131165338;
    public static int dimen59 = 2131165985;
    public static int dimen60 = 2131165340;
    public static int dimen61 = 2131165986;
    public static int dimen62 = 2131165341;
    public static int dimen63 = 2131165987;
    public static int dimen64 = 2131165457;
    public static int dimen65 = 2131166009;
    public static int dimen66 = 2131165458;
    public static int dimen67 = 2131166011;
    public static int dimen68 = 2131165459;
    public static int dimen69 = 2131166029;
    public static int dimen70 = 2131165460;
    public static int dimen71 = 2131166040;
    public static int dimen72 = 2131165461;
    public static int dimen73 = 2131166041;
    public static int dimen74 = 2131165462;
    public static int dimen75 = 2131166042;
    public static int dimen76 = 2131165463;
    public static int dimen77 = 2131166060;
    public static int dimen78 = 2131165466;
    public static int dimen79 = 2131166065;
    public static int dimen80 = 2131165470;
    public static int dimen81 = 2131166071;
    public static int dimen82 = 2131165472;
    public static int dimen83 = 2131166074;
}
