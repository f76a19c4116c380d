/*
 * Holds int IDs as public, static, non-final fields whose names repeat their values, for other
 * code to read by name. Blank lines split them into groups of two or three, and within each group
 * the values rise. Groups are ordered only by their first value. As with any non-final field, a
 * reassignment anywhere changes what every later reader sees, and none can be a switch case label.
 */
package oy;

public final class ResIdsJ {
	/**
	 * The first value of each group rises down the file from 2132017490 to 2132017543. It then
	 * drops at the group starting 2132017210 and rises again to 2132017489, one less than the
	 * value that opens the file. Read from that drop to the end and then from the top, the first
	 * values form one ascending sequence, so place a new group by its first value.
	 */
	public static int resource2132017490 = 2132017490;
	public static int resource2132018376 = 2132018376;
	public static int resource2132018586 = 2132018586;

	public static int resource2132017497 = 2132017497;
	public static int resource2132018370 = 2132018370;
	public static int resource2132018590 = 2132018590;

	public static int resource2132017498 = 2132017498;
	public static int resource2132018371 = 2132018371;
	public static int resource2132018591 = 2132018591;

	public static int resource2132017503 = 2132017503;
	public static int resource2132018432 = 2132018432;
	public static int resource2132018592 = 2132018592;

	public static int resource2132017504 = 2132017504;
	public static int resource2132018433 = 2132018433;
	public static int resource2132018603 = 2132018603;

	public static int resource2132017505 = 2132017505;
	public static int resource2132018434 = 2132018434;
	public static int resource2132018985 = 2132018985;

	/**
	 * From this group to the one starting 2132017543, each group has two fields instead of three.
	 * The second values do not rise steadily across groups: the group with 2132018444 is followed
	 * by one with 2132018438, so only the first value orders the groups.
	 */
	public static int resource2132017506 = 2132017506;
	public static int resource2132018435 = 2132018435;


	/**
	 * The double blank line above is only spacing; the compiler ignores it and it marks no
	 * different boundary from a single blank line.
	 */
	public static int resource2132017507 = 2132017507;
	public static int resource2132018436 = 2132018436;

	public static int resource2132017508 = 2132017508;
	public static int resource2132018437 = 2132018437;

	public static int resource2132017509 = 2132017509;
	public static int resource2132018443 = 2132018443;

	public static int resource2132017510 = 2132017510;
	public static int resource2132018444 = 2132018444;

	public static int resource2132017511 = 2132017511;
	public static int resource2132018438 = 2132018438;

	public static int resource2132017512 = 2132017512;
	public static int resource2132018439 = 2132018439;

	public static int resource2132017513 = 2132017513;
	public static int resource2132018440 = 2132018440;

	public static int resource2132017515 = 2132017515;
	public static int resource2132018441 = 2132018441;

	public static int resource2132017518 = 2132017518;
	public static int resource2132018442 = 2132018442;

	public static int resource2132017527 = 2132017527;
	public static int resource2132018448 = 2132018448;

	public static int resource2132017529 = 2132017529;
	public static int resource2132018452 = 2132018452;

	public static int resource2132017531 = 2132017531;
	public static int resource2132018453 = 2132018453;

	public static int resource2132017533 = 2132017533;
	public static int resource2132018495 = 2132018495;

	public static int resource2132017535 = 2132017535;
	public static int resource2132018507 = 2132018507;

	public static int resource2132017537 = 2132017537;
	public static int resource2132018528 = 2132018528;

	public static int resource2132017539 = 2132017539;
	public static int resource2132018530 = 2132018530;

	public static int resource2132017540 = 2132017540;
	public static int resource2132018532 = 2132018532;

	public static int resource2132017541 = 2132017541;
	public static int resource2132018534 = 2132018534;

	public static int resource2132017543 = 2132017543;
	public static int resource2132018536 = 2132018536;

	/**
	 * Here the first value drops from 2132017543 to 2132017210, and groups return to three fields.
	 * The middle fields of the first three groups, 2132017544, 2132017548 and 2132017549, sit just
	 * above the 2132017543 that ends the previous block.
	 */
	public static int resource2132017210 = 2132017210;
	public static int resource2132017544 = 2132017544;
	public static int resource2132018537 = 2132018537;

	public static int resource2132017212 = 2132017212;
	public static int resource2132017548 = 2132017548;
	public static int resource2132018539 = 2132018539;

	public static int resource2132017237 = 2132017237;
	public static int resource2132017549 = 2132017549;
	public static int resource2132018543 = 2132018543;

	public static int resource2132017240 = 2132017240;
	public static int resource2132018005 = 2132018005;
	public static int resource2132018547 = 2132018547;

	public static int resource2132017244 = 2132017244;
	public static int resource2132018009 = 2132018009;
	public static int resource2132018558 = 2132018558;

	public static int resource2132017248 = 2132017248;
	public static int resource2132018010 = 2132018010;
	public static int resource2132018560 = 2132018560;

	public static int resource2132017249 = 2132017249;
	public static int resource2132018011 = 2132018011;
	public static int resource2132018561 = 2132018561;

	public static int resource2132017255 = 2132017255;
	public static int resource2132018014 = 2132018014;
	public static int resource2132018562 = 2132018562;

	public static int resource2132017256 = 2132017256;
	public static int resource2132018021 = 2132018021;
	public static int resource2132018565 = 2132018565;

	public static int resource2132017286 = 2132017286;
	public static int resource2132018024 = 2132018024;
	public static int resource2132018566 = 2132018566;

	public static int resource2132017287 = 2132017287;
	public static int resource2132018243 = 2132018243;
	public static int resource2132018567 = 2132018567;

	public static int resource2132017288 = 2132017288;
	public static int resource2132018253 = 2132018253;
	public static int resource2132018568 = 2132018568;

	public static int resource2132017289 = 2132017289;
	public static int resource2132018255 = 2132018255;
	public static int resource2132018570 = 2132018570;

	public static int resource2132017290 = 2132017290;
	public static int resource2132018356 = 2132018356;
	public static int resource2132018571 = 2132018571;

	public static int resource2132017291 = 2132017291;
	public static int resource2132018357 = 2132018357;
	public static int resource2132018572 = 2132018572;

	public static int resource2132017292 = 2132017292;
	public static int resource2132018358 = 2132018358;
	public static int resource2132018573 = 2132018573;

	public static int resource2132017293 = 2132017293;
	public static int resource2132018359 = 2132018359;
	public static int resource2132018574 = 2132018574;

	public static int resource2132017294 = 2132017294;
	public static int resource2132018360 = 2132018360;
	public static int resource2132018575 = 2132018575;

	public static int resource2132017295 = 2132017295;
	public static int resource2132018362 = 2132018362;
	public static int resource2132018576 = 2132018576;

	public static int resource2132017323 = 2132017323;
	public static int resource2132018363 = 2132018363;
	public static int resource2132018577 = 2132018577;

	public static int resource2132017328 = 2132017328;
	public static int resource2132018364 = 2132018364;
	public static int resource2132018578 = 2132018578;

	public static int resource2132017485 = 2132017485;
	public static int resource2132018365 = 2132018365;
	public static int resource2132018579 = 2132018579;

	public static int resource2132017486 = 2132017486;
	public static int resource2132018366 = 2132018366;
	public static int resource2132018580 = 2132018580;

	public static int resource2132017487 = 2132017487;
	public static int resource2132018367 = 2132018367;
	public static int resource2132018581 = 2132018581;

	public static int resource2132017488 = 2132017488;
	public static int resource2132018368 = 2132018368;
	public static int resource2132018583 = 2132018583;

	/**
	 * This last group's first value, 2132017489, comes directly before the 2132017490 that opens
	 * the file, closing the sequence of first values. If an entry changes, keep its name equal to
	 * resource plus the value.
	 */
	public static int resource2132017489 = 2132017489;
	public static int resource2132018369 = 2132018369;
	public static int resource2132018584 = 2132018584;
}
