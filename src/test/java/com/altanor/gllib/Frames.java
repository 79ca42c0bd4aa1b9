/*
 * Turns a frame's recorded GL calls into one "WxH turned A tex T" line per quad, and builds the
 * lines a frame should give, so tests can compare whole layer lists. during pins the clock time
 * the frame drew at, and the expected hand angles are built from that time.
 */
package com.altanor.gllib;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.rbgrn.android.glwallpaperservice.RecordingGL10;

/** Reads what a frame drew off the stand-in GL10, and the time it drew at. */
public class Frames {
    /** Runs frames until one starts and ends in the same second, and returns that time. */
    public static Calendar during(Runnable frames) {
        while (true) {
            Calendar before = Calendar.getInstance();
            frames.run();
            Calendar after = Calendar.getInstance();
            // A frame that crossed a second could draw a second hand that no longer matches after,
            // so such a frame is run again.
            if (before.get(Calendar.SECOND) == after.get(Calendar.SECOND))
                return after;
        }
    }

    /** One frame of the renderer, as an engine draws it. */
    public static void frame(MyRenderer renderer, RecordingGL10 gl) {
        gl.calls.clear();
        renderer.onDrawFrame(gl.gl);
    }

    /** The quads drawn, in order, as "WxH turned A tex T": A clockwise degrees, T 0 for none. */
    public static List<String> quads(List<String> calls) {
        List<String> quads = new ArrayList<String>();
        String size = "", texture = "0";
        int turn = 0;
        for (String call : calls) {
            // Cuts up to the "(" and the ")", then splits: "glScalef(1920.0, 1080.0, 1.0)" gives
            // 1920.0, 1080.0 and 1.0.
            String[] args = call.replaceAll(".*\\(|\\)", "").split(", ");
            // A push starts a quad with no texture until a bind. Size and turn carry over from the
            // last quad, which works because each Square draw sets both.
            if (call.startsWith("glPushMatrix"))
                texture = "0";
            else if (call.startsWith("glRotatef"))
                turn = (int) -Float.parseFloat(args[0]);
            else if (call.startsWith("glScalef"))
                size = (int) Float.parseFloat(args[0]) + "x" + (int) Float.parseFloat(args[1]);
            else if (call.startsWith("glBindTexture"))
                texture = args[1];
            else if (call.startsWith("glDrawArrays"))
                quads.add(size + " turned " + turn + " tex " + texture);
        }
        return quads;
    }

    /** AnalogClock's squares at the given time: face, lens, minute, hour and second hand. */
    public static List<String> analogClock(Calendar time, int size, int firstTexture) {
        int minute = time.get(Calendar.MINUTE);
        String quad = size + "x" + size + " turned ";
        // At 22:30:15 the minute hand is 6 * 30 = 180, the hour hand 30 * 22 + 30 / 2 = 675 (past
        // 360), and the second hand 6 * 15 = 90.
        return List.of(quad + "0 tex " + firstTexture, quad + "0 tex " + (firstTexture + 4),
                quad + 6 * minute + " tex " + (firstTexture + 2),
                quad + (30 * time.get(Calendar.HOUR_OF_DAY) + minute / 2) + " tex " + (firstTexture + 3),
                quad + 6 * time.get(Calendar.SECOND) + " tex " + (firstTexture + 1));
    }

    /** A background or video, then the clock's squares, then the foreground. */
    public static List<String> layers(String back, List<String> clock, String front) {
        List<String> layers = new ArrayList<String>(clock);
        layers.add(0, back);
        layers.add(front);
        return layers;
    }
}
