/*
 * Holds two mutable int IDs, each named after its own value.
 */
package oy;

public final class ResIdsH {
	public static int resource2131820557 = 2131820557;
	public static int resource2131820558 = 2131820558;
}
