/*
 * Starts the wallpaper without naming its class. It resolves the service that answers the
 * wallpaper action, has Robolectric create it, and takes its engine through surface creation,
 * sizing and visibility, so the stub engine starts posting frames on the main looper. Frames only
 * run when runFrames moves that looper's clock on.
 */
package com.altanor.flagclock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService.GLEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.time.LocalTime;

/**
 * Starts the wallpaper as Android does: `mvn test -Dtest=WallpaperHost` prints what one frame of
 * each orientation drew.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
    /** Finds the wallpaper by its action, creates it and its engine, and shows a width by height surface. */
    public static GLEngine show(int width, int height) throws Exception {
        // A device's media engine knows the clip; Robolectric's is told.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo found = context.getPackageManager()
                .queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0).get(0);
        WallpaperService service = Robolectric.setupService(
                Class.forName(found.serviceInfo.name).asSubclass(WallpaperService.class));
        GLEngine engine = (GLEngine) service.onCreateEngine();
        // Follows Android's order: create, size, then show; only visibility starts the frame loop.
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        runFrames();
        return engine;
    }

    public static void runFrames() {
        // Five intervals, 5 * 33 = 165 ms, let the first frame and several reposted ones run; each
        // frame clears gl.calls, so only the last one is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5 * GLEngine.FRAME_MILLIS));
    }

    @Test
    public void run() throws Exception {
        GLEngine engine = show(1920, 1080);
        System.out.println("Frame at " + LocalTime.now() + ", surface 1920x1080:");
        engine.gl.calls.forEach(System.out::println);
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
        runFrames();
        System.out.println("Frame at " + LocalTime.now() + ", surface 1080x1920:");
        engine.gl.calls.forEach(System.out::println);
        // Hiding the engine stops the frame loop before destroy.
        engine.onVisibilityChanged(false);
        engine.onDestroy();
    }
}
