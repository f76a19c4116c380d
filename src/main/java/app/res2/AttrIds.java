/*
 * Holds seventy-two int identifiers as public static fields that other code reads by name; nothing
 * here computes or checks them.
 */
package app.res2;

/**
 * The fields are static but not final, so none is a compile-time constant. Each read fetches the
 * current value at run time, none can serve as a switch case label, and any code that assigns a
 * field changes what every later reader sees.
 */
public final class AttrIds {
    /**
     * attr1 through attr26 rise from 2130969430 to 2130969606 with gaps, so no id can be derived
     * from a neighbour by a fixed offset: attr2 minus attr1 is 1, but attr3 minus attr2 is 13.
     */
    public static int attr1 = 2130969430;
    public static int attr2 = 2130969431;
    public static int attr3 = 2130969444;
    public static int attr4 = 2130969445;
    public static int attr5 = 2130969450;
    public static int attr6 = 2130969452;
    public static int attr7 = 2130969455;
    public static int attr8 = 2130969462;
    public static int attr9 = 2130969466;
    public static int attr10 = 2130969467;
    public static int attr11 = 2130969468;
    public static int attr12 = 2130969584;
    public static int attr13 = 2130969585;
    public static int attr14 = 2130969588;
    public static int attr15 = 2130969589;
    public static int attr16 = 2130969591;
    public static int attr17 = 2130969592;
    public static int attr18 = 2130969593;
    public static int attr19 = 2130969594;
    public static int attr20 = 2130969595;
    public static int attr21 = 2130969599;
    public static int attr22 = 2130969600;
    public static int attr23 = 2130969601;
    public static int attr24 = 2130969603;
    public static int attr25 = 2130969604;
    public static int attr26 = 2130969606;
    /**
     * From here the declarations alternate between two rising runs. The odd names attr27 to
     * attr65, followed by attr67 to attr72, start at 2130968640 and stay below attr1, while the
     * even names attr28 to attr66 climb from 2130969607 to 2130970035. Sorted by value, the low
     * run comes first, then attr1 to attr26, then the even run, and all 72 values differ, so a
     * lookup by value matches at most one name.
     */
    public static int attr27 = 2130968640;
    public static int attr28 = 2130969607;
    public static int attr29 = 2130968651;
    public static int attr30 = 2130969635;
    public static int attr31 = 2130968684;
    public static int attr32 = 2130969711;
    public static int attr33 = 2130968722;
    public static int attr34 = 2130969829;
    public static int attr35 = 2130968723;
    public static int attr36 = 2130969830;
    public static int attr37 = 2130968725;
    public static int attr38 = 2130969831;
    public static int attr39 = 2130968795;
    public static int attr40 = 2130969858;
    public static int attr41 = 2130968825;
    public static int attr42 = 2130969859;
    public static int attr43 = 2130968829;
    public static int attr44 = 2130969860;
    public static int attr45 = 2130968866;
    public static int attr46 = 2130969861;
    public static int attr47 = 2130968867;
    public static int attr48 = 2130969862;
    public static int attr49 = 2130968869;
    public static int attr50 = 2130969863;
    public static int attr51 = 2130968885;
    public static int attr52 = 2130969864;
    public static int attr53 = 2130968887;
    public static int attr54 = 2130969916;
    public static int attr55 = 2130968894;
    public static int attr56 = 2130969931;
    public static int attr57 = 2130968901;
    public static int attr58 = 2130969949;
    public static int attr59 = 2130968908;
    public static int attr60 = 2130969962;
    public static int attr61 = 2130969044;
    public static int attr62 = 2130969979;
    public static int attr63 = 2130969046;
    public static int attr64 = 2130969990;
    public static int attr65 = 2130969047;
    public static int attr66 = 2130970035;
    public static int attr67 = 2130969048;
    public static int attr68 = 2130969050;
    public static int attr69 = 2130969123;
    public static int attr70 = 2130969229;
    public static int attr71 = 2130969230;
    public static int attr72 = 2130969367;
}
