/*
 * Holds eighteen int IDs as public static fields for other code to read by name; nothing here
 * computes or checks them.
 */
package oy;

public final class ResIdsC {
	/**
	 * These fields are not final, so any code may overwrite one, and none can be a switch case
	 * label; keep each name equal to its value.
	 */
	public static int resource2131099687 = 2131099687;
	public static int resource2131099793 = 2131099793;
	public static int resource2131100252 = 2131100252;
	public static int resource2131100253 = 2131100253;
	public static int resource2131100518 = 2131100518;
	public static int resource2131100519 = 2131100519;
	public static int resource2131100520 = 2131100520;
	public static int resource2131100521 = 2131100521;
	public static int resource2131100522 = 2131100522;
	public static int resource2131100523 = 2131100523;
	public static int resource2131100524 = 2131100524;
	public static int resource2131100544 = 2131100544;
	public static int resource2131100629 = 2131100629;
	public static int resource2131100630 = 2131100630;
	public static int resource2131100632 = 2131100632;
	public static int resource2131100633 = 2131100633;
	public static int resource2131100634 = 2131100634;
	public static int resource2131100658 = 2131100658;
}
