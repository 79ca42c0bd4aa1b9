/*
 * Checks AnalogClockRenderer alone on a recording GL, without an engine. One frame drawn after
 * each sizing must give that orientation's background, the five clock squares at the frame's time
 * and that orientation's foreground.
 */
package com.altanor.gllib;

import static org.junit.Assert.assertEquals;

import net.rbgrn.android.glwallpaperservice.RecordingGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AnalogClockRendererTest {
    @Test
    public void drawsBackgroundClockAtTheTimeAndForegroundPerOrientation() {
        MyRenderer renderer = new AnalogClockRenderer(RuntimeEnvironment.getApplication());
        RecordingGL10 gl = new RecordingGL10();
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 1920, 1080);
        // Textures are made in load order: clock 1-5, portrait clock 6-10, then 11-14 for the
        // backgrounds and foregrounds.
        Calendar time = Frames.during(() -> Frames.frame(renderer, gl));
        // In landscape the clock squares are 1075 across from texture 1, and the background and
        // foreground are 1920 across.
        assertEquals(Frames.layers("1920x1920 turned 0 tex 11", Frames.analogClock(time, 1075, 1), "1920x1920 turned 0 tex 13"),
                Frames.quads(gl.calls));

        // A square surface is drawn as portrait.
        for (int height : new int[] {1080, 1920}) {
            // Both 1080 by 1080 and 1080 by 1920 must give the 640 clock from texture 6 and 1024
            // layers.
            renderer.onSurfaceChanged(gl.gl, 1080, height);
            time = Frames.during(() -> Frames.frame(renderer, gl));
            assertEquals(Frames.layers("1024x1024 turned 0 tex 12", Frames.analogClock(time, 640, 6),
                    "1024x1024 turned 0 tex 14"), Frames.quads(gl.calls));
        }
    }
}
