package app.res;

/**
 * These fields are not final, so a write here changes what every later reader gets, and none can
 * be a switch case label.
 */
public final class StringIds {
    /**
     * Lettered values rise from A to P and start just above stringRes26, so both groups form one
     * rising sequence.
     */
    public static int stringResA = 0x7f1400e1;
    public static int stringResB = 0x7f1400e2;
    public static int stringResC = 0x7f1400e4;
    public static int stringResD = 0x7f1400e5;
    public static int stringResE = 0x7f1400e6;
    public static int stringResF = 0x7f1400e7;
    public static int stringResG = 0x7f1400e8;
    public static int stringResH = 0x7f1400e9;
    public static int stringResI = 0x7f1400eb;
    public static int stringResJ = 0x7f1400ec;
    public static int stringResK = 0x7f1400ef;
    public static int stringResL = 0x7f1400f0;
    public static int stringResM = 0x7f140136;
    public static int stringResN = 0x7f140137;
    public static int stringResO = 0x7f1404ca;
    public static int stringResP = 0x7f1405bd;

    /**
     * Numbered values rise with the suffix. stringRes6 through stringRes26 hold consecutive
     * values.
     */
    public static int stringRes1 = 0x7f14003b;
    public static int stringRes2 = 0x7f14003f;
    public static int stringRes3 = 0x7f14004e;
    public static int stringRes4 = 0x7f14005b;
    public static int stringRes5 = 0x7f1400b0;
    public static int stringRes6 = 0x7f1400cc;
    public static int stringRes7 = 0x7f1400cd;
    public static int stringRes8 = 0x7f1400ce;
    public static int stringRes9 = 0x7f1400cf;
    public static int stringRes10 = 0x7f1400d0;
    public static int stringRes11 = 0x7f1400d1;
    public static int stringRes12 = 0x7f1400d2;
    public static int stringRes13 = 0x7f1400d3;
    public static int stringRes14 = 0x7f1400d4;
    public static int stringRes15 = 0x7f1400d5;
    public static int stringRes16 = 0x7f1400d6;
    public static int stringRes17 = 0x7f1400d7;
    public static int stringRes18 = 0x7f1400d8;
    public static int stringRes19 = 0x7f1400d9;
    public static int stringRes20 = 0x7f1400da;
    public static int stringRes21 = 0x7f1400db;
    public static int stringRes22 = 0x7f1400dc;
    public static int stringRes23 = 0x7f1400dd;
    public static int stringRes24 = 0x7f1400de;
    public static int stringRes25 = 0x7f1400df;
    public static int stringRes26 = 0x7f1400e0;
}
