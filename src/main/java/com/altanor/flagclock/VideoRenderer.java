/*
 * Shows a looping clip from the assets as a quad. onSurfaceCreated makes an external texture,
 * feeds it from a MediaPlayer through a SurfaceTexture and starts playback. onSurfaceChanged sizes
 * the quad, and onDrawFrame latches the newest decoded frame and draws it.
 */
package com.altanor.flagclock;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.view.Surface;

import com.altanor.gllib.Square;

import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The looping video layer: a MediaPlayer plays the clip from the assets into an external texture,
 * drawn as a quad that covers the surface at the depth where GLRenderer draws.
 */
public class VideoRenderer extends Square {
    public static final String CLIP = "video.mp4";
    /** GLRenderer's depth, seen through its 45 degree projection. */
    private static final float DEPTH = 2300;

    public MediaPlayer mMediaPlayer;
    protected Context context;
    protected SurfaceTexture surfaceTexture;

    public VideoRenderer(Context context) {
        super(CLIP);
        this.context = context;
        target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Each new GL surface gets a new texture and a new player, so a player left from an
        // earlier surface is released first.
        if (mMediaPlayer != null)
            mMediaPlayer.release();
        makeTexture(gl);
        surfaceTexture = new SurfaceTexture(textures[0]);
        Surface surface = new Surface(surfaceTexture);
        mMediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor clip = context.getAssets().openFd(path)) {
            mMediaPlayer.setDataSource(clip.getFileDescriptor(), clip.getStartOffset(), clip.getLength());
            mMediaPlayer.setSurface(surface);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
        } catch (IOException e) {
            // A clip that is missing or unreadable stops surface setup with an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
        surface.release();
        mMediaPlayer.start();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // 2 * 2300 * tan(22.5 degrees) = 1905.4, which rounds up to 1906, the view's full height
        // at that depth.
        this.height = (int) Math.ceil(2 * DEPTH * Math.tan(Math.toRadians(45 / 2.0)));
        // Keeps the surface's aspect: 1906 * 1920 / 1080 = 3388.4, which gives 3389.
        this.width = (int) Math.ceil(this.height * (float) width / height);
    }

    /** Latches the newest video frame and draws it. */
    public void onDrawFrame(GL10 gl) {
        surfaceTexture.updateTexImage();
        draw(gl);
    }
}
