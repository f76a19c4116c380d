package oy;

/**
 * The two values are consecutive, 2131427340 and 2131427341, and each is read at run time.
 */
public final class ResIdsF {
	public static int resource2131427340 = 2131427340;
	public static int resource2131427341 = 2131427341;
}
