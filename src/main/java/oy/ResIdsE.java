/*
 * Gathers int IDs for other code to read by name, in two blocks. The first holds literal values
 * whose field names repeat the number. The second copies its values from the app's generated R.id
 * entries. Nothing here computes, checks or groups the values beyond that split. Every field is
 * public, static and non-final, so any code may overwrite one and every later reader then sees the
 * new value. For the same reason none is a constant expression, so none can be used as a switch
 * case label or annotation value.
 */
package oy;

public final class ResIdsE {
	/**
	 * The literal fields are interleaved rather than sorted: 2131361946 is followed by 2131362525
	 * and 2131362988, and only then by 2131361947, so position tells nothing and a field must be
	 * found by name. Each name is resource followed by the exact value; if a value is ever
	 * changed, rename the field to match so a search by number still finds it.
	 */
	public static int resource2131361946 = 2131361946;
	public static int resource2131362525 = 2131362525;
	public static int resource2131362988 = 2131362988;
	public static int resource2131361947 = 2131361947;
	public static int resource2131362546 = 2131362546;
	public static int resource2131362995 = 2131362995;
	public static int resource2131361948 = 2131361948;
	public static int resource2131362549 = 2131362549;
	public static int resource2131362996 = 2131362996;
	public static int resource2131361949 = 2131361949;
	public static int resource2131362565 = 2131362565;
	public static int resource2131362997 = 2131362997;
	public static int resource2131361950 = 2131361950;
	public static int resource2131362566 = 2131362566;
	public static int resource2131362998 = 2131362998;
	public static int resource2131361951 = 2131361951;
	public static int resource2131362568 = 2131362568;
	public static int resource2131363000 = 2131363000;
	public static int resource2131361952 = 2131361952;
	public static int resource2131362569 = 2131362569;
	public static int resource2131363004 = 2131363004;
	public static int resource2131361953 = 2131361953;
	public static int resource2131362570 = 2131362570;
	public static int resource2131363005 = 2131363005;
	public static int resource2131361955 = 2131361955;
	public static int resource2131362571 = 2131362571;
	public static int resource2131363037 = 2131363037;
	public static int resource2131361957 = 2131361957;
	public static int resource2131362578 = 2131362578;
	public static int resource2131363045 = 2131363045;
	public static int resource2131361958 = 2131361958;
	public static int resource2131362584 = 2131362584;
	public static int resource2131363065 = 2131363065;
	public static int resource2131361959 = 2131361959;
	public static int resource2131362638 = 2131362638;
	public static int resource2131363066 = 2131363066;
	public static int resource2131361960 = 2131361960;
	public static int resource2131362662 = 2131362662;
	public static int resource2131363104 = 2131363104;
	public static int resource2131361967 = 2131361967;
	public static int resource2131362663 = 2131362663;
	public static int resource2131363134 = 2131363134;
	public static int resource2131361972 = 2131361972;
	public static int resource2131362664 = 2131362664;
	public static int resource2131363135 = 2131363135;
	public static int resource2131361982 = 2131361982;
	public static int resource2131362665 = 2131362665;
	public static int resource2131363136 = 2131363136;
	public static int resource2131362007 = 2131362007;
	public static int resource2131362666 = 2131362666;
	public static int resource2131363137 = 2131363137;
	public static int resource2131362021 = 2131362021;
	public static int resource2131362667 = 2131362667;
	public static int resource2131363139 = 2131363139;
	public static int resource2131362052 = 2131362052;
	public static int resource2131362670 = 2131362670;
	public static int resource2131363149 = 2131363149;
	public static int resource2131362061 = 2131362061;
	public static int resource2131362672 = 2131362672;
	public static int resource2131363158 = 2131363158;
	public static int resource2131362062 = 2131362062;
	public static int resource2131362786 = 2131362786;
	public static int resource2131363159 = 2131363159;
	public static int resource2131362063 = 2131362063;
	public static int resource2131362788 = 2131362788;
	public static int resource2131363160 = 2131363160;
	public static int resource2131362074 = 2131362074;
	public static int resource2131362812 = 2131362812;
	public static int resource2131363163 = 2131363163;
	public static int resource2131362079 = 2131362079;
	public static int resource2131362835 = 2131362835;
	public static int resource2131363165 = 2131363165;
	public static int resource2131362117 = 2131362117;
	public static int resource2131362837 = 2131362837;
	public static int resource2131363167 = 2131363167;
	public static int resource2131362160 = 2131362160;
	public static int resource2131362838 = 2131362838;
	public static int resource2131363173 = 2131363173;
	/**
	 * A lower run starts here: 2131361850 is smaller than the 2131361946 that opens the class and
	 * is the smallest literal in the file, so the first field is not the minimum. From this point
	 * the values step four at a time instead of three, for example 2131361850, 2131362169,
	 * 2131362839, 2131363189.
	 */
	public static int resource2131361850 = 2131361850;
	public static int resource2131362169 = 2131362169;
	public static int resource2131362839 = 2131362839;
	public static int resource2131363189 = 2131363189;
	public static int resource2131361853 = 2131361853;
	public static int resource2131362170 = 2131362170;
	public static int resource2131362840 = 2131362840;
	public static int resource2131363190 = 2131363190;
	public static int resource2131361855 = 2131361855;
	public static int resource2131362202 = 2131362202;
	public static int resource2131362841 = 2131362841;
	public static int resource2131363193 = 2131363193;
	public static int resource2131361865 = 2131361865;
	public static int resource2131362203 = 2131362203;
	public static int resource2131362842 = 2131362842;
	public static int resource2131363198 = 2131363198;
	public static int resource2131361866 = 2131361866;
	public static int resource2131362208 = 2131362208;
	public static int resource2131362843 = 2131362843;
	public static int resource2131363199 = 2131363199;
	public static int resource2131361867 = 2131361867;
	public static int resource2131362215 = 2131362215;
	public static int resource2131362844 = 2131362844;
	public static int resource2131363200 = 2131363200;
	public static int resource2131361868 = 2131361868;
	public static int resource2131362216 = 2131362216;
	public static int resource2131362845 = 2131362845;
	public static int resource2131363205 = 2131363205;
	public static int resource2131361869 = 2131361869;
	public static int resource2131362217 = 2131362217;
	public static int resource2131362886 = 2131362886;
	public static int resource2131363224 = 2131363224;
	public static int resource2131361870 = 2131361870;
	public static int resource2131362230 = 2131362230;
	public static int resource2131362901 = 2131362901;
	public static int resource2131363227 = 2131363227;
	public static int resource2131361871 = 2131361871;
	public static int resource2131362232 = 2131362232;
	public static int resource2131362927 = 2131362927;
	public static int resource2131363241 = 2131363241;
	public static int resource2131361872 = 2131361872;
	public static int resource2131362233 = 2131362233;
	public static int resource2131362929 = 2131362929;
	public static int resource2131363242 = 2131363242;
	public static int resource2131361873 = 2131361873;
	public static int resource2131362235 = 2131362235;
	public static int resource2131362936 = 2131362936;
	public static int resource2131363247 = 2131363247;
	public static int resource2131361874 = 2131361874;
	public static int resource2131362238 = 2131362238;
	public static int resource2131362937 = 2131362937;
	public static int resource2131363270 = 2131363270;
	public static int resource2131361875 = 2131361875;
	public static int resource2131362239 = 2131362239;
	public static int resource2131362946 = 2131362946;
	public static int resource2131363271 = 2131363271;
	public static int resource2131361876 = 2131361876;
	public static int resource2131362265 = 2131362265;
	public static int resource2131362947 = 2131362947;
	public static int resource2131363288 = 2131363288;
	public static int resource2131361877 = 2131361877;
	public static int resource2131362289 = 2131362289;
	public static int resource2131362949 = 2131362949;
	public static int resource2131363327 = 2131363327;
	/**
	 * The pattern drops back to three values per step here; the 2131363327 just above is the
	 * largest literal in the file.
	 */
	public static int resource2131361879 = 2131361879;
	public static int resource2131362290 = 2131362290;
	public static int resource2131362954 = 2131362954;
	public static int resource2131361880 = 2131361880;
	public static int resource2131362308 = 2131362308;
	public static int resource2131362956 = 2131362956;
	public static int resource2131361881 = 2131361881;
	public static int resource2131362312 = 2131362312;
	public static int resource2131362969 = 2131362969;
	public static int resource2131361885 = 2131361885;
	public static int resource2131362348 = 2131362348;
	public static int resource2131362971 = 2131362971;
	public static int resource2131361939 = 2131361939;
	public static int resource2131362356 = 2131362356;
	public static int resource2131362972 = 2131362972;
	public static int resource2131361940 = 2131361940;
	public static int resource2131362482 = 2131362482;
	public static int resource2131362973 = 2131362973;
	public static int resource2131361941 = 2131361941;
	public static int resource2131362494 = 2131362494;
	public static int resource2131362974 = 2131362974;
	public static int resource2131361942 = 2131361942;
	public static int resource2131362510 = 2131362510;
	public static int resource2131362979 = 2131362979;
	public static int resource2131361943 = 2131361943;
	public static int resource2131362513 = 2131362513;
	public static int resource2131362981 = 2131362981;
	public static int resource2131361945 = 2131361945;
	public static int resource2131362518 = 2131362518;
	public static int resource2131362986 = 2131362986;
	/**
	 * Named action id, taken from the app's R rather than a literal.
	 */
	public static int actionCreditCardToAlreVexRedeemed = io.brarorix.pie.R.id.action_credit_card_to_alre_vex_redeemed;
	/**
	 * Each field in this block is assigned from the R.id entry named on the right when the class
	 * initializes, or gets an inlined copy if that entry is a compile-time constant. Field names
	 * are camel-case forms of those entry names. Renaming or removing an entry in R therefore
	 * stops this class from compiling rather than failing at run time.
	 */
	public static int progressIndicator = io.brarorix.pie.R.id.progress_indicator;
	/**
	 * The field name does not match its source: it reads R.id.steps_nav_host, so search R for that
	 * name rather than one built from the field name.
	 */
	public static int refundStepsNavHostFragment = io.brarorix.pie.R.id.steps_nav_host;
	/**
	 * Generic names such as icon, text, info, list and title read equally generic R.id entries.
	 * One R.id value is shared by every layout that declares that id, so the number alone does not
	 * say which screen's view is meant.
	 */
	public static int icon = io.brarorix.pie.R.id.icon;
	public static int liveChatButton = io.brarorix.pie.R.id.live_chat_button;
	public static int orderDetails = io.brarorix.pie.R.id.order_details;
	public static int text = io.brarorix.pie.R.id.text;
	public static int continueButton = io.brarorix.pie.R.id.continue_button;
	public static int descriptionText = io.brarorix.pie.R.id.description_text;
	public static int redeemedIcon = io.brarorix.pie.R.id.redeemed_icon;
	/**
	 * titleText and the title field at the end read different entries, title_text and title, so
	 * they hold different values and cannot stand in for each other; the same holds for text and
	 * descriptionText.
	 */
	public static int titleText = io.brarorix.pie.R.id.title_text;
	public static int divider = io.brarorix.pie.R.id.divider;
	/**
	 * guideline, guidelineEnd and guidelineStart read three separate entries, so choose by the R
	 * name the view actually uses.
	 */
	public static int guideline = io.brarorix.pie.R.id.guideline;
	public static int info = io.brarorix.pie.R.id.info;
	public static int okButton = io.brarorix.pie.R.id.ok_button;
	public static int payoutMethodButton = io.brarorix.pie.R.id.payout_method_button;
	public static int claimCode = io.brarorix.pie.R.id.claim_code;
	public static int counterDescription = io.brarorix.pie.R.id.counter_description;
	public static int counterLocationMap = io.brarorix.pie.R.id.counter_location_map;
	public static int counterText = io.brarorix.pie.R.id.counter_text;
	public static int guidelineEnd = io.brarorix.pie.R.id.guideline_end;
	public static int guidelineStart = io.brarorix.pie.R.id.guideline_start;
	public static int list = io.brarorix.pie.R.id.list;
	public static int listTitle = io.brarorix.pie.R.id.list_title;
	public static int qrCode = io.brarorix.pie.R.id.qr_code;
	public static int qrCodeDescription = io.brarorix.pie.R.id.qr_code_description;
	/**
	 * The two checkbox fields read distinct entries, global_regulations_checkbox and
	 * jp_regulations_checkbox, so each must be looked up on its own.
	 */
	public static int globalRegulationsCheckbox = io.brarorix.pie.R.id.global_regulations_checkbox;
	public static int jpRegulationsCheckbox = io.brarorix.pie.R.id.jp_regulations_checkbox;
	public static int orderRegulationView = io.brarorix.pie.R.id.order_regulation_view;
	public static int orderSummaryView = io.brarorix.pie.R.id.order_summary_view;
	public static int reviewOrderDetails = io.brarorix.pie.R.id.review_order_details;
	public static int scrollView = io.brarorix.pie.R.id.scroll_view;
	public static int submitButton = io.brarorix.pie.R.id.submit_button;
	public static int title = io.brarorix.pie.R.id.title;
}
