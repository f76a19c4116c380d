/*
 * Holds twenty-six int IDs in rising numeric order as mutable public statics, each named after its
 * value, for other code to read by name.
 */
package oy;

public final class ResIdsD {
	/**
	 * A reassignment anywhere changes what every later reader sees, since nothing is final. A new
	 * ID keeps the numeric order and is named resource plus the value, so 2131231222 becomes
	 * resource2131231222.
	 */
	public static int resource2131230883 = 2131230883;
	public static int resource2131230886 = 2131230886;
	public static int resource2131230890 = 2131230890;
	public static int resource2131230903 = 2131230903;
	public static int resource2131230904 = 2131230904;
	public static int resource2131231082 = 2131231082;
	public static int resource2131231086 = 2131231086;
	public static int resource2131231091 = 2131231091;
	public static int resource2131231093 = 2131231093;
	public static int resource2131231097 = 2131231097;
	public static int resource2131231098 = 2131231098;
	public static int resource2131231101 = 2131231101;
	public static int resource2131231102 = 2131231102;
	public static int resource2131231105 = 2131231105;
	public static int resource2131231116 = 2131231116;
	public static int resource2131231117 = 2131231117;
	public static int resource2131231119 = 2131231119;
	public static int resource2131231174 = 2131231174;
	public static int resource2131231175 = 2131231175;
	public static int resource2131231177 = 2131231177;
	public static int resource2131231178 = 2131231178;
	public static int resource2131231197 = 2131231197;
	public static int resource2131231218 = 2131231218;
	public static int resource2131231219 = 2131231219;
	public static int resource2131231220 = 2131231220;
	public static int resource2131231222 = 2131231222;
}
