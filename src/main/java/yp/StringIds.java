/*
 * Names string ids for generic and no-internet errors, live chat, two notification channels and
 * the labels of the asap, at-home and when-leaving flows. Error texts use upper-case names; the
 * rest repeat the resource names.
 */
package yp;

/**
 * Resource ids (string) read by the app code under these names; each one is the id from the app's R.
 */
public final class StringIds {
    private StringIds() {
    }

    /**
     * GENERIC_ERROR_MESSAGE and GENERIC_ERROR_TITLE are the same ids as unknownMessage and
     * unknownTitle in strings.ResetPasswordStrings.
     */
    public static final int GENERIC_ERROR_BUTTON = io.brarorix.pie.R.string.generic_error_button;
    public static final int GENERIC_ERROR_MESSAGE = io.brarorix.pie.R.string.generic_error_message;
    public static final int GENERIC_ERROR_TITLE = io.brarorix.pie.R.string.generic_error_title;
    public static final int NO_INTERNET_MESSAGE = io.brarorix.pie.R.string.no_internet_message;
    public static final int NO_INTERNET_TITLE = io.brarorix.pie.R.string.no_internet_title;
    public static final int live_chat = io.brarorix.pie.R.string.live_chat;
    /**
     * Name and description ids come in pairs per channel prefix; keep each pair together when
     * adding one.
     */
    public static final int channel_2001_name = io.brarorix.pie.R.string.channel_2001_name;
    public static final int channel_2001_description = io.brarorix.pie.R.string.channel_2001_description;
    public static final int channel_2002_name = io.brarorix.pie.R.string.channel_2002_name;
    public static final int channel_2002_description = io.brarorix.pie.R.string.channel_2002_description;
    /**
     * Each flow group has flow, region and time-frame labels; asap and when_leaving also have a
     * hybrid flow label, and when_leaving_norway_label exists only in the when-leaving group.
     */
    public static final int asap_flow_label = io.brarorix.pie.R.string.asap_flow_label;
    public static final int asap_hybrid_flow_label = io.brarorix.pie.R.string.asap_hybrid_flow_label;
    public static final int asap_region_label = io.brarorix.pie.R.string.asap_region_label;
    public static final int asap_time_frame_label = io.brarorix.pie.R.string.asap_time_frame_label;
    public static final int at_home_flow_label = io.brarorix.pie.R.string.at_home_flow_label;
    public static final int at_home_region_label = io.brarorix.pie.R.string.at_home_region_label;
    public static final int at_home_time_frame_label = io.brarorix.pie.R.string.at_home_time_frame_label;
    public static final int when_leaving_flow_label = io.brarorix.pie.R.string.when_leaving_flow_label;
    public static final int when_leaving_hybrid_flow_label = io.brarorix.pie.R.string.when_leaving_hybrid_flow_label;
    public static final int when_leaving_norway_label = io.brarorix.pie.R.string.when_leaving_norway_label;
    public static final int when_leaving_region_label = io.brarorix.pie.R.string.when_leaving_region_label;
    public static final int when_leaving_time_frame_label = io.brarorix.pie.R.string.when_leaving_time_frame_label;
}
