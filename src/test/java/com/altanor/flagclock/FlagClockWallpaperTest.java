/*
 * Starts the whole wallpaper under Robolectric, then checks the media player and the quads one
 * frame draws. A frame must draw the video, then the analog clock at the frame's time, then the
 * foreground, first in landscape and then in portrait on the same engine, before the engine is
 * destroyed.
 */
package com.altanor.flagclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;

import com.altanor.gllib.Frames;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService.GLEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FlagClockWallpaperTest {
    @Test
    public void drawsTheVideoThenTheClockAtTheTimeThenTheForegroundPerOrientation() throws Exception {
        GLEngine engine = WallpaperHost.show(1920, 1080);
        GLRenderer renderer = ((FlagClockWallpaper.FlagClockEngine) engine).renderer;
        ShadowMediaPlayer player = shadowOf(renderer.mMediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(renderer.mMediaPlayer.isLooping());
        // At the clock's depth, 2300 units, the 45 degree view is 2 * 2300 * tan(22.5) = 1905.4 high.
        // Textures: the video 1, the clock 2-6, the portrait clock 7-11, the foregrounds 12 and 13.
        Calendar time = Frames.during(WallpaperHost::runFrames);
        assertTrue(engine.gl.calls.contains("glBindTexture(36197, 1)"));
        // 3389 = ceil(1906 * 1920 / 1080), so the video is wider than the surface and fills the
        // view at the clock's depth.
        assertEquals(Frames.layers("3389x1906 turned 0 tex 1", Frames.analogClock(time, 1075, 2), "1920x1920 turned 0 tex 12"),
                Frames.quads(engine.gl.calls));

        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        time = Frames.during(WallpaperHost::runFrames);
        // Portrait narrows the video to 1073 = ceil(1906 * 1080 / 1920) and switches to the
        // portrait clock and foreground.
        assertEquals(Frames.layers("1073x1906 turned 0 tex 1", Frames.analogClock(time, 640, 7), "1024x1024 turned 0 tex 13"),
                Frames.quads(engine.gl.calls));

        engine.onDestroy();
        // Only a released player reaches END.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
