/*
 * Holds two mutable int IDs, each field named after its own value.
 */
package oy;

public final class ResIdsA {
	public static int resource2130772048 = 2130772048;
	public static int resource2130772049 = 2130772049;
}
