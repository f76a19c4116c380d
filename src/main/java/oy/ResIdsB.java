/*
 * Holds one mutable int ID whose field name repeats its value.
 */
package oy;

public final class ResIdsB {
	public static int resource2130837505 = 2130837505;
}
