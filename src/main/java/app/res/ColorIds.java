package app.res;

/**
 * Not final: reads see the current value, and none can be a switch case label.
 */
public final class ColorIds {
    public static int colorRes1 = 0x7f06007f;
    public static int colorRes2 = 0x7f060080;
}
