/*
 * Holds eighty int identifiers in public static fields that other code reads by name. None is
 * final, so each value is fetched at run time, and an assignment anywhere is seen by every later
 * reader.
 */
package app.res2;

public final class ViewIds {
    /**
     * view79 and view80 are interleaved after view1 and view2, yet they hold the two largest
     * values, 2131363257 and 2131363280, so declaration order follows neither names nor values.
     */
    public static int view1 = 2131362715;
    public static int view79 = 2131363257;
    public static int view2 = 2131362716;
    public static int view80 = 2131363280;
    /**
     * view3 to view26 continue the run begun by view1, rising from 2131362730 to 2131362779 with
     * gaps.
     */
    public static int view3 = 2131362730;
    public static int view4 = 2131362733;
    public static int view5 = 2131362734;
    public static int view6 = 2131362735;
    public static int view7 = 2131362736;
    public static int view8 = 2131362739;
    public static int view9 = 2131362740;
    public static int view10 = 2131362741;
    public static int view11 = 2131362742;
    public static int view12 = 2131362743;
    public static int view13 = 2131362744;
    public static int view14 = 2131362747;
    public static int view15 = 2131362748;
    public static int view16 = 2131362749;
    public static int view17 = 2131362750;
    public static int view18 = 2131362754;
    public static int view19 = 2131362756;
    public static int view20 = 2131362757;
    public static int view21 = 2131362760;
    public static int view22 = 2131362775;
    public static int view23 = 2131362776;
    public static int view24 = 2131362777;
    public static int view25 = 2131362778;
    public static int view26 = 2131362779;
    /**
     * From view27 on, the odd names take a low run from 2131362119 up to view77 at 2131362714, one
     * below view1. The even names take a high run that starts at 2131362780, one above view26, and
     * ends with view78 at 2131363220. Sorted by value, the order is the odd run, view1 to view26,
     * the even run, then view79 and view80, and all 80 values differ.
     */
    public static int view27 = 2131362119;
    public static int view28 = 2131362780;
    public static int view29 = 2131362162;
    public static int view30 = 2131362822;
    public static int view31 = 2131362165;
    public static int view32 = 2131362823;
    public static int view33 = 2131362196;
    public static int view34 = 2131362824;
    public static int view35 = 2131362213;
    public static int view36 = 2131362825;
    public static int view37 = 2131362291;
    public static int view38 = 2131362826;
    public static int view39 = 2131362293;
    public static int view40 = 2131362827;
    public static int view41 = 2131362294;
    public static int view42 = 2131362828;
    public static int view43 = 2131362489;
    public static int view44 = 2131362829;
    public static int view45 = 2131362526;
    public static int view46 = 2131362830;
    public static int view47 = 2131362564;
    public static int view48 = 2131362831;
    /**
     * view49 through view73, odd names only, hold thirteen consecutive values from 2131362699 to
     * 2131362711; view75 then jumps to 2131362713.
     */
    public static int view49 = 2131362699;
    public static int view50 = 2131362832;
    public static int view51 = 2131362700;
    public static int view52 = 2131362833;
    public static int view53 = 2131362701;
    public static int view54 = 2131362834;
    public static int view55 = 2131362702;
    public static int view56 = 2131363027;
    public static int view57 = 2131362703;
    public static int view58 = 2131363073;
    public static int view59 = 2131362704;
    public static int view60 = 2131363106;
    public static int view61 = 2131362705;
    public static int view62 = 2131363107;
    public static int view63 = 2131362706;
    public static int view64 = 2131363209;
    public static int view65 = 2131362707;
    public static int view66 = 2131363210;
    public static int view67 = 2131362708;
    public static int view68 = 2131363215;
    public static int view69 = 2131362709;
    public static int view70 = 2131363216;
    public static int view71 = 2131362710;
    public static int view72 = 2131363217;
    public static int view73 = 2131362711;
    public static int view74 = 2131363218;
    public static int view75 = 2131362713;
    public static int view76 = 2131363219;
    public static int view77 = 2131362714;
    public static int view78 = 2131363220;
}
