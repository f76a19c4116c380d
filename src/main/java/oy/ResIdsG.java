/*
 * Holds int IDs of two kinds: literal values whose field names repeat the number, and layout IDs
 * copied from the app's generated R.layout class. Every field is public, static and non-final, and
 * is read by name elsewhere.
 */
package oy;

public final class ResIdsG {
	public static int resource2131558759 = 2131558759;
	public static int resource2131558760 = 2131558760;
	public static int resource2131558761 = 2131558761;
	public static int resource2131558762 = 2131558762;
	public static int resource2131558763 = 2131558763;
	public static int resource2131558764 = 2131558764;
	public static int resource2131558774 = 2131558774;
	public static int resource2131558775 = 2131558775;
	public static int resource2131558776 = 2131558776;
	public static int resource2131558777 = 2131558777;
	public static int resource2131558779 = 2131558779;
	/**
	 * The literal block is not sorted: it climbs to 2131558779, then restarts at 2131558473, so
	 * find a field by its name.
	 */
	public static int resource2131558473 = 2131558473;
	public static int resource2131558474 = 2131558474;
	public static int resource2131558500 = 2131558500;
	public static int resource2131558501 = 2131558501;
	public static int resource2131558502 = 2131558502;
	public static int resource2131558503 = 2131558503;
	public static int resource2131558506 = 2131558506;
	public static int resource2131558507 = 2131558507;
	public static int resource2131558508 = 2131558508;
	public static int resource2131558509 = 2131558509;
	public static int resource2131558511 = 2131558511;
	public static int resource2131558512 = 2131558512;
	public static int resource2131558513 = 2131558513;
	public static int resource2131558514 = 2131558514;
	public static int resource2131558515 = 2131558515;
	public static int resource2131558517 = 2131558517;
	public static int resource2131558518 = 2131558518;
	public static int resource2131558522 = 2131558522;
	public static int resource2131558524 = 2131558524;
	public static int resource2131558724 = 2131558724;
	public static int resource2131558725 = 2131558725;
	public static int resource2131558738 = 2131558738;
	public static int resource2131558739 = 2131558739;
	public static int resource2131558740 = 2131558740;
	public static int resource2131558754 = 2131558754;
	public static int resource2131558757 = 2131558757;
	/**
	 * From here each value comes from the R.layout entry named on the right. It is assigned when
	 * this class initializes, or inlined if that entry is a compile-time constant. Field names are
	 * camel-case forms of those entries, so renaming or removing an entry in R breaks compilation
	 * here. These are layout IDs from a different R nested class than the R.id values in ResIdsE,
	 * so the two sets are not interchangeable.
	 */
	public static int fragmentRefundStepsParent = io.brarorix.pie.R.layout.fragment_refund_steps_parent;
	public static int fragmentRefundDeclined = io.brarorix.pie.R.layout.fragment_refund_declined;
	public static int fragmentRefundExpired = io.brarorix.pie.R.layout.fragment_refund_expired;
	public static int fragmentRefundProcessing = io.brarorix.pie.R.layout.fragment_refund_processing;
	public static int fragmentRefundComplete = io.brarorix.pie.R.layout.fragment_refund_complete;
	public static int fragmentRefundProcessingComplete = io.brarorix.pie.R.layout.fragment_refund_processing_complete;
	public static int fragmentRefundReview = io.brarorix.pie.R.layout.fragment_refund_review;
}
