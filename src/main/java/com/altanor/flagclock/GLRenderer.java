/*
 * Draws a wallpaper frame with the video renderer's output first, then an analog clock and a
 * foreground image on top of it. It picks the landscape or portrait assets from the surface shape.
 * It inherits MyRenderer's queued texture loading and forwards surface creation and size changes
 * to the video renderer before doing its own setup.
 */
package com.altanor.flagclock;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLU;

import com.altanor.gllib.AnalogClock;
import com.altanor.gllib.AnalogClockVert;
import com.altanor.gllib.MyRenderer;
import com.altanor.gllib.Square;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer extends MyRenderer {
    public MediaPlayer mMediaPlayer;
    protected AnalogClock clock;
    protected AnalogClockVert clock_vert;
    protected Square foreground, foreground_vert;
    protected Context context;
    public VideoRenderer mVideoRenderer;
    protected float zoomClock = 1.4f;
    protected float zoomVertClock = 1.25f;
    /**
     * Landscape clock: 1.4 × 768 is truncated to 1075. Portrait clock: 1.25 × 512 gives 640. The
     * foregrounds use the same 1920 and 1024 squares as the other renderers.
     */
    public GLRenderer(Context context) {
        this.context = context;
        clock = new AnalogClock();
        clock.setWidth((int)(zoomClock*768));
        clock.setHeight((int)(zoomClock*768));
        clock_vert = new AnalogClockVert();
        clock_vert.setWidth((int)(zoomVertClock*512));
        clock_vert.setHeight((int)(zoomVertClock*512));

        foreground = new Square("gfx/fore.png");
        foreground.width = 1920;
        foreground.height = 1920;
        foreground_vert = new Square("gfx-vert/fore.png");
        foreground_vert.width = 1024;
        foreground_vert.height = 1024;
        mVideoRenderer = new VideoRenderer(context);
    }

    @Override
    public void load(GL10 gl) {
        super.load(gl);
        clock.load(gl, context);
        clock_vert.load(gl, context);
        foreground.loadGLTexture(gl, context);
        foreground_vert.loadGLTexture(gl, context);
    }

    @Override
    public void unload(GL10 gl) {
        super.unload(gl);
        clock.unload(gl);
        clock_vert.unload(gl);
        foreground.unloadTexture(gl);
        foreground_vert.unloadTexture(gl);
    }

    @Override
    public void draw(GL10 gl) {
        super.draw(gl);
        // Pushes the scene to z = -2300, which is inside the 0.1 to 5000 depth range set in
        // onSurfaceChanged. The +2300 at the end undoes it, because this method never resets the
        // modelview matrix.
        gl.glTranslatef(0, 0, -2300);

        gl.glEnable(GL10.GL_BLEND);
        // Premultiplied-alpha blending adds the source colour unscaled and keeps the destination
        // in proportion to one minus the source alpha.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        mVideoRenderer.onDrawFrame(gl);
        if (land) {
            clock.draw(gl);
            foreground.draw(gl);
        } else {
            clock_vert.draw(gl);
            foreground_vert.draw(gl);
        }
        gl.glTranslatef(0, 0, 2300);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mVideoRenderer.onSurfaceCreated(gl, config);
        // Read only after the video renderer's onSurfaceCreated, so it holds whatever player that
        // call left. The super call then queues a texture reload for the next frame.
        mMediaPlayer = mVideoRenderer.mMediaPlayer;
        super.onSurfaceCreated(gl, config);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mVideoRenderer.onSurfaceChanged(gl, width, height);
        if (height == 0)
            height = 1;
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, 45.0f, (float) width / (float) height, 0.1f, 5000.0f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        land = false;
        if (width > height)
            land = true;
    }
}
