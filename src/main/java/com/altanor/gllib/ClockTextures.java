/*
 * Asset paths under gfx-clock, one constant per image that DigitalClock creates a Square for.
 */
package com.altanor.gllib;

public class ClockTextures {
    /**
     * Three images with suffixes 0 to 2, which match HOUR_OF_DAY / 10 because that value never
     * exceeds 2.
     */
    public final static String chas01_0 = "gfx-clock/chas01_0.png";
    public final static String chas01_1 = "gfx-clock/chas01_1.png";
    public final static String chas01_2 = "gfx-clock/chas01_2.png";
    /**
     * Ten images, 0 to 9. DigitalClock adds them in this order, so each list index equals its
     * suffix.
     */
    public final static String chas02_0 = "gfx-clock/chas02_0.png";
    public final static String chas02_1 = "gfx-clock/chas02_1.png";
    public final static String chas02_2 = "gfx-clock/chas02_2.png";
    public final static String chas02_3 = "gfx-clock/chas02_3.png";
    public final static String chas02_4 = "gfx-clock/chas02_4.png";
    public final static String chas02_5 = "gfx-clock/chas02_5.png";
    public final static String chas02_6 = "gfx-clock/chas02_6.png";
    public final static String chas02_7 = "gfx-clock/chas02_7.png";
    public final static String chas02_8 = "gfx-clock/chas02_8.png";
    public final static String chas02_9 = "gfx-clock/chas02_9.png";
    /**
     * Six images, 0 to 5, enough for MINUTE / 10, whose highest value is 5.
     */
    public final static String min01_0 = "gfx-clock/min01_0.png";
    public final static String min01_1 = "gfx-clock/min01_1.png";
    public final static String min01_2 = "gfx-clock/min01_2.png";
    public final static String min01_3 = "gfx-clock/min01_3.png";
    public final static String min01_4 = "gfx-clock/min01_4.png";
    public final static String min01_5 = "gfx-clock/min01_5.png";
    /**
     * Ten images, 0 to 9, selected by MINUTE % 10.
     */
    public final static String min02_0 = "gfx-clock/min02_0.png";
    public final static String min02_1 = "gfx-clock/min02_1.png";
    public final static String min02_2 = "gfx-clock/min02_2.png";
    public final static String min02_3 = "gfx-clock/min02_3.png";
    public final static String min02_4 = "gfx-clock/min02_4.png";
    public final static String min02_5 = "gfx-clock/min02_5.png";
    public final static String min02_6 = "gfx-clock/min02_6.png";
    public final static String min02_7 = "gfx-clock/min02_7.png";
    public final static String min02_8 = "gfx-clock/min02_8.png";
    public final static String min02_9 = "gfx-clock/min02_9.png";
    /**
     * Drawn on every frame, whatever the time.
     */
    public final static String tchk = "gfx-clock/tchk.png";
}
