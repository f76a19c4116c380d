/*
 * Holds one mutable int ID whose field name repeats its value.
 */
package oy;

public final class ResIdsI {
	public static int resource2131886083 = 2131886083;
}
