/*
 * Gives Android a GL wallpaper engine. The engine keeps one GLRenderer as its renderer for its
 * whole life and, once destroyed, releases that renderer's media player if one was made.
 */
package com.altanor.flagclock;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

/**
 * The live wallpaper: an engine that draws the flag clock with GLRenderer.
 */
public class FlagClockWallpaper extends GLWallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new FlagClockEngine();
    }

    class FlagClockEngine extends GLEngine {
        final GLRenderer renderer = new GLRenderer(FlagClockWallpaper.this);

        FlagClockEngine() {
            setRenderer(renderer);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (renderer.mMediaPlayer != null)
                renderer.mMediaPlayer.release();
        }
    }
}
