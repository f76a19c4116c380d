/*
 * Holds shared lookup data: hundreds of int positions named attrIndexNNN and int arrays of ids
 * named attrSetNNN, all filled once when the class is initialized. The class declares no methods
 * and never reads its own fields, so callers give them meaning, typically as array[position];
 * nothing here fixes which position goes with which array. Every field is static and not final, so
 * one copy exists per class loader, any code can reassign it, and later reads see the new value. A
 * position is valid only from 0 up to the chosen array's length minus one.
 */
package app.res2;

/**
 * Attribute id arrays and the indices of single attributes within them.
 */
public final class ResourceIdTable {
    /**
     * Each attrIndexNNN field is a zero-based position used as array[attrIndexNNN] against some
     * array further down. Reading past the chosen array's end, or at a negative value assigned
     * later, throws ArrayIndexOutOfBoundsException. This value 4 selects the fifth element, so the
     * array needs at least five entries: attrSet005, with six, returns 2130969881 there, while
     * attrSet006, with two, throws.
     */
    public static int attrIndex001 = 4;
    /**
     * 28 is the last valid position of a 29-entry array. attrSet001 has exactly 29 entries, so
     * against it this reads the final value 2130970031, and 29 would already be one past the end.
     */
    public static int attrIndex002 = 28;
    public static int attrIndex003 = 9;
    public static int attrIndex004 = 8;
    public static int attrIndex005 = 2;
    public static int attrIndex006 = 3;
    /**
     * attrIndex006 and this field both hold 3, yet they are separate static variables. Since
     * neither is final, assigning a new value to one leaves the other at 3, and each caller sees
     * only the field it names.
     */
    public static int attrIndex007 = 3;
    public static int attrIndex008 = 16;
    public static int attrIndex009 = 24;
    public static int attrIndex010 = 5;
    public static int attrIndex011 = 29;
    public static int attrIndex012 = 10;
    public static int attrIndex013 = 9;
    public static int attrIndex014 = 3;
    public static int attrIndex015 = 4;
    public static int attrIndex016 = 4;
    public static int attrIndex017 = 17;
    public static int attrIndex018 = 25;
    public static int attrIndex019 = 6;
    /**
     * 30 needs an array of at least 31 entries. It lies past the end of attrSet001, whose last
     * position is 28, but inside attrSet019, whose positions run from 0 to 126.
     */
    public static int attrIndex020 = 30;
    public static int attrIndex021 = 11;
    public static int attrIndex022 = 10;
    public static int attrIndex023 = 4;
    public static int attrIndex024 = 5;
    public static int attrIndex025 = 18;
    public static int attrIndex026 = 26;
    public static int attrIndex027 = 7;
    public static int attrIndex028 = 31;
    public static int attrIndex029 = 12;
    public static int attrIndex030 = 11;
    public static int attrIndex031 = 6;
    /**
     * Declared without an initializer, so the language gives it the default int value 0 when the
     * class is prepared. It therefore selects the first element, works on any non-empty array, and
     * throws on the empty attrSet004 and attrSet014.
     */
    public static int attrIndex032;
    public static int attrIndex033 = 6;
    public static int attrIndex034 = 19;
    public static int attrIndex035 = 27;
    public static int attrIndex036 = 8;
    public static int attrIndex037 = 32;
    public static int attrIndex038 = 15;
    public static int attrIndex039 = 12;
    public static int attrIndex040 = 7;
    /**
     * 1 selects the second element, so the array needs at least two entries. On the two-entry
     * attrSet083 it returns 2130969771, while on a one-entry array such as attrSet002 or
     * attrSet141 it throws.
     */
    public static int attrIndex041 = 1;
    public static int attrIndex042 = 7;
    public static int attrIndex043 = 20;
    public static int attrIndex044 = 28;
    public static int attrIndex045 = 9;
    public static int attrIndex046 = 33;
    public static int attrIndex047 = 16;
    public static int attrIndex048 = 13;
    public static int attrIndex049 = 8;
    public static int attrIndex050 = 2;
    public static int attrIndex051 = 8;
    public static int attrIndex052 = 21;
    public static int attrIndex053 = 29;
    /**
     * Also 0 by default, which is the same starting value an explicit = 0 would give. Either way
     * the field is a plain mutable static, so an assignment from any code after class
     * initialization stays in effect and is seen by every later reader.
     */
    public static int attrIndex054;
    public static int attrIndex055 = 10;
    public static int attrIndex056 = 34;
    public static int attrIndex057 = 14;
    public static int attrIndex058 = 9;
    public static int attrIndex059 = 3;
    public static int attrIndex060 = 9;
    public static int attrIndex061 = 22;
    public static int attrIndex062 = 30;
    public static int attrIndex063 = 1;
    public static int attrIndex064 = 11;
    public static int attrIndex065 = 35;
    public static int attrIndex066;
    public static int attrIndex067 = 15;
    public static int attrIndex068 = 10;
    public static int attrIndex069 = 4;
    public static int attrIndex070 = 23;
    public static int attrIndex071 = 31;
    public static int attrIndex072 = 2;
    public static int attrIndex073 = 12;
    public static int attrIndex074 = 36;
    public static int attrIndex075 = 16;
    public static int attrIndex076 = 5;
    public static int attrIndex077 = 24;
    public static int attrIndex078 = 32;
    public static int attrIndex079 = 3;
    public static int attrIndex080 = 13;
    public static int attrIndex081 = 37;
    public static int attrIndex082 = 19;
    public static int attrIndex083 = 6;
    public static int attrIndex084 = 2;
    public static int attrIndex085 = 25;
    public static int attrIndex086 = 33;
    public static int attrIndex087 = 4;
    public static int attrIndex088 = 14;
    /**
     * 39 needs an array of at least 40 entries. Among the arrays here, the 74-entry attrSet132 and
     * the 127-entry attrSet019 are long enough, whereas the 29-entry attrSet001 is not.
     */
    public static int attrIndex089 = 39;
    public static int attrIndex090 = 20;
    public static int attrIndex091;
    public static int attrIndex092 = 7;
    public static int attrIndex093 = 3;
    public static int attrIndex094 = 26;
    public static int attrIndex095 = 34;
    public static int attrIndex096 = 5;
    public static int attrIndex097 = 15;
    public static int attrIndex098 = 40;
    public static int attrIndex099 = 21;
    public static int attrIndex100 = 1;
    public static int attrIndex101 = 8;
    public static int attrIndex102 = 4;
    public static int attrIndex103 = 35;
    public static int attrIndex104 = 6;
    public static int attrIndex105 = 16;
    public static int attrIndex106 = 41;
    public static int attrIndex107;
    public static int attrIndex108 = 2;
    public static int attrIndex109 = 9;
    public static int attrIndex110 = 5;
    public static int attrIndex111;
    public static int attrIndex112 = 36;
    public static int attrIndex113 = 7;
    public static int attrIndex114 = 17;
    public static int attrIndex115 = 1;
    public static int attrIndex116;
    public static int attrIndex117 = 3;
    public static int attrIndex118 = 10;
    public static int attrIndex119 = 6;
    public static int attrIndex120 = 1;
    public static int attrIndex121 = 37;
    public static int attrIndex122 = 8;
    public static int attrIndex123 = 18;
    public static int attrIndex124 = 2;
    public static int attrIndex125 = 1;
    public static int attrIndex126 = 11;
    public static int attrIndex127 = 2;
    public static int attrIndex128 = 38;
    public static int attrIndex129 = 9;
    public static int attrIndex130 = 19;
    public static int attrIndex131;
    public static int attrIndex132 = 2;
    public static int attrIndex133;
    public static int attrIndex134 = 12;
    public static int attrIndex135 = 3;
    public static int attrIndex136 = 39;
    public static int attrIndex137 = 10;
    public static int attrIndex138 = 20;
    public static int attrIndex139 = 1;
    public static int attrIndex140 = 3;
    public static int attrIndex141 = 1;
    public static int attrIndex142 = 13;
    public static int attrIndex143 = 4;
    public static int attrIndex144 = 40;
    public static int attrIndex145 = 11;
    public static int attrIndex146 = 21;
    public static int attrIndex147 = 2;
    public static int attrIndex148 = 14;
    public static int attrIndex149;
    public static int attrIndex150 = 5;
    public static int attrIndex151 = 41;
    public static int attrIndex152 = 12;
    /**
     * Because this field is static but not final, it is not a constant variable. Code in other
     * classes compiles a read of the field rather than a copy of 23, so editing this initializer
     * changes what those readers get without recompiling them, and a runtime assignment can change
     * it again.
     */
    public static int attrIndex153 = 23;
    public static int attrIndex154 = 1;
    public static int attrIndex155;
    public static int attrIndex156 = 15;
    public static int attrIndex157 = 1;
    public static int attrIndex158 = 6;
    public static int attrIndex159 = 42;
    public static int attrIndex160 = 13;
    public static int attrIndex161;
    public static int attrIndex162 = 2;
    public static int attrIndex163 = 1;
    public static int attrIndex164 = 2;
    public static int attrIndex165 = 7;
    public static int attrIndex166 = 43;
    public static int attrIndex167 = 14;
    public static int attrIndex168 = 1;
    public static int attrIndex169 = 3;
    public static int attrIndex170 = 3;
    public static int attrIndex171 = 8;
    public static int attrIndex172 = 44;
    public static int attrIndex173 = 15;
    public static int attrIndex174 = 4;
    public static int attrIndex175 = 4;
    public static int attrIndex176 = 9;
    public static int attrIndex177 = 45;
    public static int attrIndex178 = 16;
    public static int attrIndex179 = 3;
    public static int attrIndex180;
    public static int attrIndex181 = 5;
    public static int attrIndex182;
    public static int attrIndex183 = 5;
    public static int attrIndex184 = 10;
    public static int attrIndex185 = 46;
    public static int attrIndex186 = 17;
    public static int attrIndex187 = 1;
    public static int attrIndex188 = 7;
    public static int attrIndex189 = 1;
    public static int attrIndex190 = 6;
    public static int attrIndex191 = 12;
    public static int attrIndex192 = 47;
    public static int attrIndex193 = 18;
    public static int attrIndex194 = 2;
    public static int attrIndex195 = 8;
    public static int attrIndex196 = 2;
    public static int attrIndex197 = 7;
    public static int attrIndex198 = 14;
    public static int attrIndex199 = 48;
    public static int attrIndex200 = 19;
    public static int attrIndex201;
    public static int attrIndex202 = 9;
    public static int attrIndex203 = 8;
    public static int attrIndex204 = 49;
    public static int attrIndex205 = 20;
    public static int attrIndex206 = 1;
    public static int attrIndex207 = 10;
    public static int attrIndex208;
    public static int attrIndex209 = 9;
    public static int attrIndex210;
    public static int attrIndex211 = 50;
    public static int attrIndex212 = 21;
    public static int attrIndex213 = 3;
    public static int attrIndex214 = 1;
    public static int attrIndex215;
    public static int attrIndex216 = 51;
    public static int attrIndex217 = 22;
    public static int attrIndex218 = 4;
    public static int attrIndex219;
    public static int attrIndex220 = 2;
    public static int attrIndex221;
    public static int attrIndex222 = 52;
    public static int attrIndex223 = 23;
    public static int attrIndex224 = 5;
    public static int attrIndex225 = 1;
    public static int attrIndex226 = 1;
    public static int attrIndex227 = 53;
    public static int attrIndex228 = 24;
    public static int attrIndex229 = 6;
    public static int attrIndex230;
    public static int attrIndex231 = 2;
    public static int attrIndex232;
    public static int attrIndex233 = 2;
    public static int attrIndex234 = 54;
    public static int attrIndex235 = 25;
    public static int attrIndex236 = 7;
    public static int attrIndex237 = 1;
    public static int attrIndex238 = 3;
    public static int attrIndex239 = 1;
    public static int attrIndex240 = 3;
    public static int attrIndex241 = 55;
    public static int attrIndex242 = 26;
    public static int attrIndex243 = 8;
    public static int attrIndex244 = 4;
    public static int attrIndex245 = 2;
    public static int attrIndex246 = 4;
    public static int attrIndex247 = 56;
    public static int attrIndex248 = 9;
    public static int attrIndex249 = 5;
    public static int attrIndex250;
    public static int attrIndex251 = 5;
    public static int attrIndex252 = 57;
    public static int attrIndex253 = 1;
    public static int attrIndex254 = 10;
    public static int attrIndex255 = 6;
    public static int attrIndex256;
    public static int attrIndex257 = 6;
    public static int attrIndex258 = 58;
    public static int attrIndex259 = 2;
    public static int attrIndex260 = 11;
    public static int attrIndex261 = 7;
    public static int attrIndex262 = 1;
    public static int attrIndex263 = 7;
    public static int attrIndex264 = 59;
    public static int attrIndex265 = 3;
    public static int attrIndex266 = 12;
    public static int attrIndex267;
    public static int attrIndex268 = 8;
    public static int attrIndex269 = 2;
    public static int attrIndex270;
    public static int attrIndex271;
    public static int attrIndex272 = 8;
    public static int attrIndex273 = 60;
    public static int attrIndex274;
    public static int attrIndex275 = 4;
    public static int attrIndex276 = 13;
    public static int attrIndex277 = 1;
    public static int attrIndex278 = 9;
    public static int attrIndex279 = 3;
    public static int attrIndex280 = 3;
    public static int attrIndex281 = 1;
    public static int attrIndex282 = 9;
    public static int attrIndex283 = 61;
    public static int attrIndex284 = 1;
    public static int attrIndex285 = 5;
    public static int attrIndex286 = 14;
    public static int attrIndex287 = 2;
    public static int attrIndex288 = 4;
    public static int attrIndex289 = 4;
    public static int attrIndex290 = 2;
    public static int attrIndex291 = 10;
    /**
     * 64 requires an array of at least 65 entries. attrSet132, with 74, returns its position-64
     * value 2130969850, while attrSet136, with 12, throws.
     */
    public static int attrIndex292 = 64;
    public static int attrIndex293 = 2;
    public static int attrIndex294 = 6;
    public static int attrIndex295 = 15;
    public static int attrIndex296 = 3;
    public static int attrIndex297;
    public static int attrIndex298 = 7;
    public static int attrIndex299 = 3;
    public static int attrIndex300 = 11;
    public static int attrIndex301 = 65;
    public static int attrIndex302 = 3;
    public static int attrIndex303 = 7;
    public static int attrIndex304 = 16;
    public static int attrIndex305;
    public static int attrIndex306 = 4;
    public static int attrIndex307 = 1;
    public static int attrIndex308 = 8;
    public static int attrIndex309 = 4;
    public static int attrIndex310 = 12;
    public static int attrIndex311 = 66;
    public static int attrIndex312 = 4;
    public static int attrIndex313 = 8;
    public static int attrIndex314 = 17;
    public static int attrIndex315 = 1;
    public static int attrIndex316 = 5;
    public static int attrIndex317 = 2;
    public static int attrIndex318 = 9;
    public static int attrIndex319 = 5;
    public static int attrIndex320 = 13;
    public static int attrIndex321 = 67;
    public static int attrIndex322 = 5;
    public static int attrIndex323 = 18;
    public static int attrIndex324 = 6;
    public static int attrIndex325 = 3;
    public static int attrIndex326 = 10;
    public static int attrIndex327 = 6;
    public static int attrIndex328 = 14;
    public static int attrIndex329 = 68;
    public static int attrIndex330 = 6;
    public static int attrIndex331 = 19;
    public static int attrIndex332;
    public static int attrIndex333 = 4;
    public static int attrIndex334 = 11;
    public static int attrIndex335 = 7;
    public static int attrIndex336 = 15;
    public static int attrIndex337 = 69;
    public static int attrIndex338 = 7;
    public static int attrIndex339;
    public static int attrIndex340 = 20;
    public static int attrIndex341 = 1;
    public static int attrIndex342;
    public static int attrIndex343 = 5;
    public static int attrIndex344 = 16;
    public static int attrIndex345 = 8;
    public static int attrIndex346 = 16;
    public static int attrIndex347 = 70;
    public static int attrIndex348 = 8;
    public static int attrIndex349 = 1;
    public static int attrIndex350 = 21;
    public static int attrIndex351 = 2;
    public static int attrIndex352 = 1;
    public static int attrIndex353 = 6;
    public static int attrIndex354 = 17;
    public static int attrIndex355 = 9;
    public static int attrIndex356 = 17;
    public static int attrIndex357 = 71;
    public static int attrIndex358 = 2;
    public static int attrIndex359 = 22;
    public static int attrIndex360 = 3;
    public static int attrIndex361 = 2;
    public static int attrIndex362 = 7;
    public static int attrIndex363 = 24;
    public static int attrIndex364 = 10;
    public static int attrIndex365 = 18;
    public static int attrIndex366 = 72;
    public static int attrIndex367 = 23;
    public static int attrIndex368 = 4;
    public static int attrIndex369 = 3;
    public static int attrIndex370 = 11;
    public static int attrIndex371 = 27;
    public static int attrIndex372 = 11;
    public static int attrIndex373 = 19;
    /**
     * 73 is the largest starting value of any index field, and it is exactly the last position of
     * attrSet132, whose 74 entries run from 0 to 73. There it reads 2130969884; on any shorter
     * array it throws.
     */
    public static int attrIndex374 = 73;
    /**
     * attrIndex375 and attrIndex376 both lack initializers, so both start at 0 and select the
     * first element. They are still distinct variables, so assigning one leaves the other at 0.
     */
    public static int attrIndex375;
    public static int attrIndex376;
    public static int attrIndex377 = 24;
    public static int attrIndex378 = 5;
    public static int attrIndex379 = 4;
    public static int attrIndex380 = 12;
    public static int attrIndex381 = 12;
    public static int attrIndex382 = 20;
    public static int attrIndex383 = 1;
    public static int attrIndex384 = 1;
    public static int attrIndex385 = 25;
    public static int attrIndex386 = 6;
    public static int attrIndex387 = 5;
    public static int attrIndex388;
    public static int attrIndex389;
    public static int attrIndex390 = 13;
    public static int attrIndex391 = 21;
    public static int attrIndex392;
    public static int attrIndex393 = 2;
    public static int attrIndex394 = 2;
    public static int attrIndex395 = 26;
    public static int attrIndex396 = 7;
    public static int attrIndex397 = 6;
    public static int attrIndex398;
    public static int attrIndex399 = 1;
    public static int attrIndex400 = 1;
    public static int attrIndex401 = 14;
    public static int attrIndex402 = 22;
    public static int attrIndex403 = 1;
    public static int attrIndex404 = 3;
    public static int attrIndex405 = 27;
    public static int attrIndex406 = 8;
    public static int attrIndex407 = 7;
    public static int attrIndex408 = 1;
    public static int attrIndex409 = 2;
    public static int attrIndex410 = 2;
    public static int attrIndex411 = 15;
    public static int attrIndex412 = 23;
    /**
     * 2 is the last position of a three-entry array such as attrSet142, where it reads 16842995.
     * On the two-entry attrSet083 it throws.
     */
    public static int attrIndex413 = 2;
    /**
     * The arrays are created during class initialization, which runs once, before the first read
     * or write of any static field of this class. Initializers run in textual order after all the
     * index fields above, though none of them reads another field. attrSet001 holds 29 ids in
     * ascending order at positions 0 to 28; position 12 holds 2130969045, which other arrays hold
     * at other positions.
     */
    public static int[] attrSet001 = {2130968667, 2130968675, 2130968676, 2130968937, 2130968938, 2130968939, 2130968940,
            2130968941, 2130968942, 2130968986, 2130969012, 2130969013, 2130969045, 2130969171, 2130969179, 2130969188,
            2130969189, 2130969193, 2130969214, 2130969241, 2130969384, 2130969630, 2130969695, 2130969703, 2130969704,
            2130969877, 2130969881, 2130970017, 2130970031};
    /**
     * One entry, so only position 0 is valid and returns 16842931; any index of 1 or more throws.
     * The same id is also the first entry of attrSet043, attrSet068 and attrSet101.
     */
    public static int[] attrSet002 = {16842931};
    /**
     * The lone id 16843071 sits at position 0 here, 0 in attrSet027, 11 in attrSet038 and 3 in
     * attrSet132. A position taken from one array therefore cannot be reused on another to reach
     * the same id.
     */
    public static int[] attrSet003 = {16843071};
    /**
     * Length 0: a loop over it runs zero times. Every index, including the 0 that uninitialized
     * index fields hold, throws ArrayIndexOutOfBoundsException.
     */
    public static int[] attrSet004 = new int[0];
    /**
     * Six entries at positions 0 to 5. Positions 0 and 1 match attrSet001 (2130968667,
     * 2130968675), but position 2 already differs, 2130968849 here against 2130968676 there. The
     * two arrays agree only for indices 0 and 1.
     */
    public static int[] attrSet005 = {2130968667, 2130968675, 2130968849, 2130969171, 2130969881, 2130970031};
    public static int[] attrSet006 = {2130969075, 2130969220};
    /**
     * Eight entries in ascending order. The single smaller id, 16842994, comes first and the seven
     * larger ones follow, so the smaller id occupies the lowest position.
     */
    public static int[] attrSet007 = {16842994, 2130968747, 2130968750, 2130969372, 2130969373, 2130969625, 2130969806,
            2130969824};
    /**
     * Same six ids in the same order as attrSet123, yet created by its own initializer as a
     * separate object. Writing an element of one leaves the other unchanged; == between them is
     * false, while java.util.Arrays.equals returns true.
     */
    public static int[] attrSet008 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] attrSet009 = {16842960, 16843161};
    public static int[] attrSet010 = {16843161, 16843849, 16843850, 16843851};
    public static int[] attrSet011 = {16842964, 16843919, 16844096, 2130969045, 2130969076, 2130969361, 2130969362, 2130969363,
            2130969867};
    public static int[] attrSet012 = {2130969858, 2130969859, 2130969863, 2130969864};
    public static int[] attrSet013 = {2130969355, 2130969356, 2130969357};
    /**
     * A second empty array. Each new int[0] makes its own object, so attrSet004 == attrSet014 is
     * false, although both have length 0 and Arrays.equals calls them equal.
     */
    public static int[] attrSet014 = new int[0];
    public static int[] attrSet015 = {16843033, 2130969846, 2130970014, 2130970015};
    public static int[] attrSet016 = {16843074, 2130970007, 2130970008, 2130970009};
    public static int[] attrSet017 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] attrSet018 = {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969025,
            2130969026, 2130969027, 2130969028, 2130969030, 2130969031, 2130969032, 2130969033, 2130969049, 2130969110,
            2130969146, 2130969155, 2130969272, 2130969365, 2130969925, 2130969980};
    /**
     * 127 entries at positions 0 to 126: two smaller ids, 16842839 and 16842926, then 125 larger
     * ones, all ascending. Inserting or removing an id here shifts every later position by one, so
     * any index meant for a later entry would then select its neighbour.
     */
    public static int[] attrSet019 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968618,
            2130968623, 2130968624, 2130968625, 2130968626, 2130968651, 2130968718, 2130968739, 2130968740, 2130968741,
            2130968742, 2130968743, 2130968752, 2130968753, 2130968795, 2130968806, 2130968862, 2130968863, 2130968864,
            2130968866, 2130968867, 2130968868, 2130968869, 2130968894, 2130968896, 2130968918, 2130968952, 2130969009,
            2130969010, 2130969011, 2130969015, 2130969020, 2130969038, 2130969039, 2130969042, 2130969043, 2130969044,
            2130969188, 2130969207, 2130969368, 2130969369, 2130969370, 2130969371, 2130969374, 2130969375, 2130969376,
            2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969659, 2130969660, 2130969661,
            2130969694, 2130969696, 2130969711, 2130969713, 2130969714, 2130969715, 2130969754, 2130969757, 2130969758,
            2130969759, 2130969834, 2130969835, 2130969889, 2130969948, 2130969950, 2130969951, 2130969952, 2130969954,
            2130969955, 2130969956, 2130969957, 2130969968, 2130969969, 2130970034, 2130970035, 2130970038, 2130970039,
            2130970091, 2130970105, 2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112,
            2130970113, 2130970114};
    public static int[] attrSet020 = {2130968649, 2130968668, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
            2130968694, 2130968695, 2130969190, 2130969191, 2130969271, 2130969473, 2130969478, 2130969637, 2130969639,
            2130970089, 2130970090};
    public static int[] attrSet021 = {16843065, 2130969176, 2130969215, 2130969569, 2130969799, 2130969801, 2130970048,
            2130970051, 2130970056};
    public static int[] attrSet022 = {2130968622, 2130968677, 2130969045, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969180, 2130969564, 2130969629, 2130969651, 2130969653, 2130969654,
            2130969725};
    public static int[] attrSet023 = {16843072, 2130968927, 2130969235, 2130969763, 2130969771};
    public static int[] attrSet024 = {16843039, 16843040, 16843840, 2130968677, 2130968704, 2130968705, 2130968706, 2130968707,
            2130968708, 2130968710, 2130968711, 2130968712, 2130968713, 2130969164, 2130969413, 2130969414, 2130969415,
            2130969651, 2130969653, 2130969654, 2130969658, 2130969763, 2130969771, 2130969795};
    public static int[] attrSet025 = {2130968628};
    public static int[] attrSet026 = {2130969710, 2130969794};
    public static int[] attrSet027 = {16843071, 16843072, 2130968768, 2130968769, 2130968770, 2130968774, 2130968775,
            2130968778, 2130968943, 2130968944, 2130968946, 2130968947, 2130968949};
    public static int[] attrSet028 = {16843016, 2130968792, 2130968793, 2130968794};
    public static int[] attrSet029 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968798,
            2130968799, 2130968803, 2130968804, 2130968807, 2130968808, 2130968809, 2130968811, 2130968812, 2130968813,
            2130968814, 2130968815, 2130968816, 2130968817, 2130968822, 2130968823, 2130968824, 2130968826, 2130968842,
            2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130969061, 2130969177, 2130969194,
            2130969199, 2130969732, 2130969763, 2130969771, 2130969803, 2130969970, 2130969985};
    public static int[] attrSet030 = {2130968797, 2130968818, 2130968819, 2130968820, 2130969760, 2130969825, 2130969826};
    public static int[] attrSet031 = {2130969216, 2130969218, 2130969219};
    public static int[] attrSet032 = {2130968838, 2130968841};
    public static int[] attrSet033 = {2130968839, 2130969451, 2130969761};
    public static int[] attrSet034 = {2130968853, 2130968854, 2130968855, 2130968950, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969093, 2130969157, 2130969477, 2130969743,
            2130969745, 2130969868, 2130970017, 2130970019, 2130970020, 2130970027, 2130970030, 2130970033};
    public static int[] attrSet035 = {2130969286, 2130969287};
    public static int[] attrSet036 = {16843173, 16843551, 16844359, 2130968629, 2130969265};
    public static int[] attrSet037 = {16843015, 2130968744, 2130968755, 2130968756};
    /**
     * 124 entries in ascending order. attrSet041 holds the same ids at positions 0 through 12,
     * then diverges at position 13 (16843551 here against 16843189 there), while attrSet039
     * already differs at position 1. A shared index reaches the same id in these arrays only
     * within such a matching prefix.
     */
    public static int[] attrSet038 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637,
            2130968699, 2130968700, 2130968701, 2130968791, 2130968932, 2130968933, 2130969024, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969167, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
            2130969350, 2130969358, 2130969619, 2130969620, 2130969667, 2130969678, 2130969687, 2130969705, 2130969706,
            2130969707, 2130970059, 2130970061, 2130970063, 2130970096};
    public static int[] attrSet039 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968699, 2130968700, 2130968701, 2130968791,
            2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968929, 2130968932, 2130968933, 2130969126,
            2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969167,
            2130969280, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969350, 2130969351, 2130969358};
    public static int[] attrSet040 = {2130968935, 2130969683};
    public static int[] attrSet041 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968634, 2130968637, 2130968699, 2130968700, 2130968701, 2130968791, 2130968928, 2130968932, 2130968933,
            2130969006, 2130969024, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969144, 2130969167, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969350, 2130969358, 2130969619, 2130969620, 2130969667, 2130969678, 2130969687,
            2130969707, 2130970061, 2130970063};
    public static int[] attrSet042 = {2130969264, 2130969866};
    public static int[] attrSet043 = {16842931, 2130969283, 2130969284, 2130969285, 2130969337, 2130969348, 2130969349};
    public static int[] attrSet044 = {2130968648, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985,
            2130968987, 2130968988, 2130968989, 2130969566};
    public static int[] attrSet045 = {2130968645, 2130968646, 2130968696, 2130968861, 2130969029, 2130969163, 2130969833,
            2130969991};
    /**
     * One entry, 2130969045. The same id lies at position 12 of attrSet001, 2 of attrSet022, 3 of
     * attrSet011, 4 of attrSet049 and 1 of attrSet047, so an index means something only for the
     * array it is applied to.
     */
    public static int[] attrSet046 = {2130969045};
    public static int[] attrSet047 = {2130968852, 2130969045, 2130969086, 2130969087, 2130969177, 2130969803, 2130969816};
    public static int[] attrSet048 = {2130968702, 2130968703};
    public static int[] attrSet049 = {16842766, 2130968677, 2130968678, 2130968717, 2130969045, 2130969061, 2130969101,
            2130969102, 2130969177, 2130969192, 2130969475, 2130969701, 2130969732, 2130969763, 2130969771, 2130969803,
            2130970081};
    /**
     * Its single id 2130968702 equals position 0 of attrSet048, so index 0 reads the same value
     * from both. Only attrSet048 has a position 1 (2130968703).
     */
    public static int[] attrSet050 = {2130968702};
    public static int[] attrSet051 = {2130969252, 2130969366};
    public static int[] attrSet052 = {2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153};
    public static int[] attrSet053 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969145, 2130969154, 2130969155,
            2130969156, 2130970068};
    public static int[] attrSet054 = {16843017, 16843264, 2130969159};
    /**
     * 16842961 is at position 2 here but at position 1 in attrSet056 below, which lacks 16842960.
     * From position 1 onward, the same index reaches different ids in the two arrays.
     */
    public static int[] attrSet055 = {16842755, 16842960, 16842961};
    public static int[] attrSet056 = {16842755, 16842961};
    public static int[] attrSet057 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] attrSet058 = {16843173, 16844052};
    public static int[] attrSet059 = {2130968631, 2130968714, 2130968737, 2130968951, 2130968975, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969649, 2130969734, 2130969735, 2130969739, 2130970098};
    public static int[] attrSet060 = {2130969413, 2130969414, 2130969415, 2130969651, 2130969653, 2130969654, 2130969656,
            2130969658};
    public static int[] attrSet061 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968979, 2130969162, 2130969619, 2130969621, 2130970059, 2130970061,
            2130970063};
    public static int[] attrSet062 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968979, 2130969162, 2130969619, 2130969621, 2130970061, 2130970063, 2130970100, 2130970101,
            2130970102, 2130970103, 2130970104};
    public static int[] attrSet063 = {2130968979, 2130969024, 2130969162, 2130969262, 2130969621, 2130969667, 2130969673,
            2130969674, 2130969675, 2130969676, 2130969827, 2130970061};
    public static int[] attrSet064 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968979, 2130969162, 2130969619, 2130969621, 2130970061, 2130970063, 2130970099, 2130970100,
            2130970101, 2130970102, 2130970103};
    public static int[] attrSet065 = {2130969162, 2130969621, 2130969622, 2130969623, 2130969640, 2130969642, 2130969643,
            2130970065, 2130970066, 2130970067, 2130970093, 2130970094, 2130970095};
    public static int[] attrSet066 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968699, 2130968700, 2130968701, 2130968791, 2130968932, 2130968933, 2130969167, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969328, 2130969329,
            2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969350, 2130969358,
            2130969474, 2130969480, 2130969568, 2130969572};
    public static int[] attrSet067 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969013, 2130969018, 2130969562,
            2130969802};
    public static int[] attrSet068 = {16842931, 16842996, 16842997, 16843137};
    public static int[] attrSet069 = {2130969213, 2130969217};
    public static int[] attrSet070 = {16843436, 16843437};
    public static int[] attrSet071 = {2130968670, 2130968671, 2130968672, 2130968673, 2130968677};
    public static int[] attrSet072 = {2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428};
    public static int[] attrSet073 = {16843296, 16843916, 2130969037, 2130969820, 2130969821, 2130969822, 2130969823};
    public static int[] attrSet074 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968677, 2130968678,
            2130968961, 2130969045, 2130969193, 2130969195, 2130969197, 2130969198, 2130969200, 2130969201, 2130969732,
            2130969763, 2130969771, 2130969869, 2130969870, 2130970032};
    public static int[] attrSet075 = {16842766, 2130968796, 2130969760, 2130969826};
    /**
     * Ends with 2130970118, which is still below Integer.MAX_VALUE 2147483647, so it is a legal
     * int literal. A value above that limit would not compile as an int literal.
     */
    public static int[] attrSet076 = {16843277, 2130968677, 2130968993, 2130968994, 2130968995, 2130968996, 2130969635,
            2130969712, 2130970116, 2130970117, 2130970118};
    public static int[] attrSet077 = {16843191, 16843192, 16843193, 16843194, 2130969233, 2130969245, 2130969246, 2130969253,
            2130969254, 2130969259};
    public static int[] attrSet078 = {16843237, 2130968771, 2130968798, 2130968800, 2130968801, 2130968802, 2130968803,
            2130969732, 2130969763, 2130969771, 2130969860, 2130969869, 2130969870};
    public static int[] attrSet079 = {16843015, 2130968744, 2130968746, 2130968748, 2130968749, 2130968755, 2130968790,
            2130968805, 2130969064, 2130969071, 2130970084};
    public static int[] attrSet080 = {2130969861, 2130969862};
    public static int[] attrSet081 = {2130969014, 2130969016, 2130969017, 2130969019, 2130969273};
    public static int[] attrSet082 = {2130968755, 2130970084};
    /**
     * The pair 2130969763, 2130969771 is its whole content, and it also appears side by side
     * inside longer arrays: at positions 3 and 4 of attrSet023 and 6 and 7 of attrSet100. An index
     * into this two-entry array can only be 0 or 1.
     */
    public static int[] attrSet083 = {2130969763, 2130969771};
    public static int[] attrSet084 = {2130969994, 2130969995, 2130969996, 2130969997, 2130970052, 2130970053, 2130970054};
    /**
     * attrSet085 and attrSet086 differ only at position 0 (16843958 against 16842804). Positions 1
     * and 2 hold 16844159 and 2130969365 in both.
     */
    public static int[] attrSet085 = {16843958, 16844159, 2130969365};
    public static int[] attrSet086 = {16842804, 16844159, 2130969365};
    public static int[] attrSet087 = {2130968677, 2130968840, 2130969263};
    public static int[] attrSet088 = {2130969385, 2130969387, 2130969629, 2130969878, 2130970018};
    /**
     * 16843230 sits at position 3 here but at position 5 in attrSet090, which adds 16842754 and
     * 16843014 ahead of it. The ids the two arrays share do not share positions.
     */
    public static int[] attrSet089 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] attrSet090 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968630, 2130968936,
            2130969200, 2130969201, 2130969638, 2130969800, 2130970041};
    public static int[] attrSet091 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969700,
            2130969871};
    public static int[] attrSet092 = {2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578};
    public static int[] attrSet093 = {2130968634, 2130968637, 2130969024, 2130969618, 2130969620, 2130969667, 2130969705,
            2130969706, 2130969707, 2130970061};
    public static int[] attrSet094 = {2130969641, 2130969644};
    public static int[] attrSet095 = {2130968642, 2130968976, 2130969280, 2130969579, 2130969619, 2130969804};
    public static int[] attrSet096 = {2130968997, 2130969281};
    public static int[] attrSet097 = {2130969922, 2130969923, 2130969924};
    public static int[] attrSet098 = {16843093, 16843097, 16843173, 2130969412, 2130969763};
    public static int[] attrSet099 = {2130968615, 2130968677, 2130969045, 2130969231, 2130969232, 2130969237, 2130969238,
            2130969242, 2130969243, 2130969244, 2130969256, 2130969257, 2130969258, 2130969259, 2130969270, 2130969563};
    public static int[] attrSet100 = {2130969170, 2130969240, 2130969565, 2130969651, 2130969656, 2130969658, 2130969763,
            2130969771};
    public static int[] attrSet101 = {16842931, 16842964, 16842973, 16843039, 2130968720, 2130969016, 2130969017, 2130969035,
            2130969045, 2130969170, 2130969232, 2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969255, 2130969257,
            2130969259, 2130969260, 2130969563, 2130969763, 2130969771, 2130969872, 2130969873, 2130969874, 2130969875,
            2130970042};
    public static int[] attrSet102 = {2130968837, 2130969920};
    public static int[] attrSet103 = {2130968650, 2130969021, 2130969022, 2130969023, 2130969364, 2130969470, 2130969479,
            2130969624, 2130969633, 2130969646, 2130969733, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845,
            2130970043, 2130970044, 2130970045};
    public static int[] attrSet104 = {16843126, 16843465, 2130969648};
    public static int[] attrSet105 = {2130969857};
    public static int[] attrSet106 = {16842972, 16843551, 2130969325, 2130969619, 2130970096};
    public static int[] attrSet107 = {2130969451};
    public static int[] attrSet108 = {2130969570, 2130970088};
    public static int[] attrSet109 = {2130969650, 2130969657};
    public static int[] attrSet110 = {16842948, 16842987, 16842993, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969282, 2130969729, 2130969832, 2130969847};
    public static int[] attrSet111 = {2130969221};
    public static int[] attrSet112 = {2130968709};
    public static int[] attrSet113 = {16842804, 16843087, 16843088, 2130968677, 2130968998, 2130969001, 2130969045, 2130969158,
            2130969178, 2130969629, 2130969869, 2130969870, 2130970016};
    public static int[] attrSet114 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635,
            2130968636, 2130968652, 2130968666, 2130968677, 2130968842, 2130968925, 2130969000, 2130969165, 2130969170,
            2130969178, 2130969202, 2130969279, 2130969708, 2130969709, 2130969751, 2130969752, 2130969753, 2130969876,
            2130969885, 2130970083, 2130970097};
    public static int[] attrSet115 = {2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968962, 2130968963,
            2130968964, 2130968965, 2130968966};
    public static int[] attrSet116 = {2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
            2130969763, 2130969771, 2130969869, 2130969870};
    public static int[] attrSet117 = {16843039, 16843040, 16843840, 2130968677, 2130968704, 2130968955, 2130969763, 2130969771};
    public static int[] attrSet118 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969168, 2130969169, 2130969267,
            2130969268, 2130969571, 2130969992, 2130969993, 2130969998, 2130969999, 2130970000, 2130970004, 2130970005,
            2130970006, 2130970010, 2130970011, 2130970012, 2130970048, 2130970049, 2130970050, 2130970055};
    public static int[] attrSet119 = {2130969829, 2130969830, 2130969831};
    public static int[] attrSet120 = {16843039, 2130968613, 2130968638, 2130968674, 2130968677, 2130968678, 2130969045,
            2130969471, 2130969763, 2130969771};
    public static int[] attrSet121 = {16842930, 16843126, 16843131, 16843362, 2130969695};
    public static int[] attrSet122 = {16842960, 2130968934};
    /**
     * Duplicates attrSet008 element for element, but the two are distinct objects, so a change to
     * one is not seen through the other.
     */
    public static int[] attrSet123 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Single id 16843161, which is also at position 1 of attrSet009 and position 0 of attrSet010.
     */
    public static int[] attrSet124 = {16843161};
    public static int[] attrSet125 = {2130969002};
    public static int[] attrSet126 = {16843044, 16843045, 16843074, 2130969805, 2130969840, 2130969887, 2130969888, 2130969890,
            2130970001, 2130970002, 2130970003, 2130970047, 2130970057, 2130970058};
    /**
     * Single id 2130970084. It is also found at position 1 of attrSet082 and as the last entry,
     * position 10, of the eleven-entry attrSet079.
     */
    public static int[] attrSet127 = {2130970084};
    public static int[] attrSet128 = {16842754, 16842994, 16843087};
    public static int[] attrSet129 = {2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897,
            2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
            2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969914, 2130969915, 2130969917,
            2130969918, 2130969919};
    public static int[] attrSet130 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969146, 2130969155, 2130969925, 2130969980};
    public static int[] attrSet131 = {2130969975};
    /**
     * 74 entries at positions 0 to 73, ascending: seven smaller ids first, then 67 larger ones
     * ending in 2130969884. Its length is exactly one more than 73, the largest starting value of
     * any index field, so that index reaches its last element.
     */
    public static int[] attrSet132 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968726,
            2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735,
            2130968736, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968977, 2130968978,
            2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969065,
            2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969072, 2130969073, 2130969077, 2130969172,
            2130969173, 2130969174, 2130969175, 2130969184, 2130969185, 2130969186, 2130969187, 2130969662, 2130969663,
            2130969664, 2130969665, 2130969666, 2130969680, 2130969681, 2130969682, 2130969697, 2130969698, 2130969699,
            2130969763, 2130969771, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856,
            2130969882, 2130969883, 2130969884};
    public static int[] attrSet133 = {16842804, 2130969059, 2130969060};
    public static int[] attrSet134 = {16842927, 16843072, 2130968745, 2130968850, 2130968851, 2130968937, 2130968938,
            2130968939, 2130968940, 2130968941, 2130968942, 2130969384, 2130969386, 2130969472, 2130969563, 2130969627,
            2130969628, 2130969695, 2130969877, 2130969879, 2130969880, 2130970017, 2130970021, 2130970022, 2130970023,
            2130970024, 2130970025, 2130970026, 2130970028, 2130970029};
    public static int[] attrSet135 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968677};
    /**
     * Twelve entries at positions 0 to 11: nine consecutive smaller ids from 16843552 to 16843560,
     * then 16843770, 16843840 and a final 2130970059.
     */
    public static int[] attrSet136 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970059};
    public static int[] attrSet137 = {16842960, 2130968658, 2130968930, 2130968931, 2130969040, 2130969281, 2130969616,
            2130969667, 2130969848, 2130970060, 2130970062};
    public static int[] attrSet138 = {2130968934, 2130969721, 2130969722, 2130969723, 2130969724};
    public static int[] attrSet139 = {16842752, 16842970, 2130969652, 2130969655, 2130969990};
    public static int[] attrSet140 = {16842964, 2130968677, 2130968678};
    /**
     * Single id 16842948. The same id also opens attrSet038, attrSet039, attrSet041, attrSet066
     * and attrSet110, and sits at position 1 of attrSet067.
     */
    public static int[] attrSet141 = {16842948};
    /**
     * Three entries at positions 0 to 2, so attrIndex413, whose value is 2, reaches the last id
     * 16842995. Like the other arrays, it is not final, so code can replace it or overwrite its
     * elements at run time.
     */
    public static int[] attrSet142 = {16842960, 16842994, 16842995};
}
