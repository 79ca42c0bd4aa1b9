/*
 * Checks DigitalClockRenderer alone on a recording GL. Each frame must draw the background, four
 * digit squares picked by the hour and minute, the tchk square and the foreground, first in
 * landscape and then in portrait.
 */
package com.altanor.gllib;

import static org.junit.Assert.assertEquals;

import net.rbgrn.android.glwallpaperservice.RecordingGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockRendererTest {
    @Test
    public void drawsEachSlotsDigitOfTheTimeThenTchkPerOrientation() {
        MyRenderer renderer = new DigitalClockRenderer(RuntimeEnvironment.getApplication());
        RecordingGL10 gl = new RecordingGL10();
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 1920, 1080);
        // Textures are made in load order: the clock's slots from 1, 4, 14 and 20 and tchk 30, the
        // portrait clock's 30 later, then 61-64 for the backgrounds and foregrounds.
        Calendar time = Frames.during(() -> Frames.frame(renderer, gl));
        assertEquals(layers(time, 1920, 61, 880, 0, 63), Frames.quads(gl.calls));

        renderer.onSurfaceChanged(gl.gl, 1080, 1920);
        time = Frames.during(() -> Frames.frame(renderer, gl));
        // Portrait adds 30 to every clock texture and uses 500 digits and 1024 layers.
        assertEquals(layers(time, 1024, 62, 500, 30, 64), Frames.quads(gl.calls));
    }

    /**
     * Each slot's texture is the offset, plus that slot's first texture, plus the digit. At 14:07
     * in landscape, offset 0, that is 1 + 1, 4 + 4, 14 + 0 and 20 + 7, giving 2, 8, 14 and 27,
     * then tchk 30.
     */
    static List<String> layers(Calendar time, int size, int background, int clock, int offset, int foreground) {
        int hour = time.get(Calendar.HOUR_OF_DAY), minute = time.get(Calendar.MINUTE);
        String layer = size + "x" + size + " turned 0 tex ", digit = clock + "x" + clock + " turned 0 tex ";
        return List.of(layer + background, digit + (offset + 1 + hour / 10), digit + (offset + 4 + hour % 10),
                digit + (offset + 14 + minute / 10), digit + (offset + 20 + minute % 10), digit + (offset + 30),
                layer + foreground);
    }
}
