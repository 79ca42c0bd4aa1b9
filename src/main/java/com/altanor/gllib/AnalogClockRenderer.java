/*
 * Renders the analog clock wallpaper between a background image and a foreground image. Landscape
 * uses the gfx set of 1920-unit squares and portrait uses the gfx-vert set of 1024-unit squares.
 * Both sets are loaded and released together through MyRenderer's queued load hooks, so switching
 * orientation only changes which set is drawn.
 */
package com.altanor.gllib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class AnalogClockRenderer extends MyRenderer {
    protected AnalogClock clock;
    protected AnalogClockVert clock_vert;
    protected Square background, background_vert, foreground, foreground_vert;

    protected Context context;
    protected float zoomClock = 1.4f;
    protected float zoomVertClock = 1.25f;

	public AnalogClockRenderer(Context context) {
        this.context = context;
        clock = new AnalogClock();
        // 1.4 × 768 is truncated to 1075, and 1.25 × 512 gives 640.
        clock.setWidth((int)(zoomClock*768));
        clock.setHeight((int)(zoomClock*768));
        clock_vert = new AnalogClockVert();
        clock_vert.setWidth((int)(zoomVertClock*512));
        clock_vert.setHeight((int)(zoomVertClock*512));

        background = new Square("gfx/fon.jpg");
        background.width = 1920;
        background.height = 1920;
        background_vert = new Square("gfx-vert/fon.jpg");
        background_vert.width = 1024;
        background_vert.height = 1024;

        foreground = new Square("gfx/fore.png");
        foreground.width = 1920;
        foreground.height = 1920;
        foreground_vert = new Square("gfx-vert/fore.png");
        foreground_vert.width = 1024;
        foreground_vert.height = 1024;

	}

	@Override
	public void load(GL10 gl) {
		super.load(gl);
        clock.load(gl, context);
        clock_vert.load(gl, context);
        background.loadGLTexture(gl, context);
        background_vert.loadGLTexture(gl, context);
        foreground.loadGLTexture(gl, context);
        foreground_vert.loadGLTexture(gl, context);
	}

	@Override
	public void unload(GL10 gl) {
		super.unload(gl);
        clock.unload(gl);
        clock_vert.unload(gl);
        background.unloadTexture(gl);
        background_vert.unloadTexture(gl);
        foreground.unloadTexture(gl);
        foreground_vert.unloadTexture(gl);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		// Clearing and reloading the identity each frame stops the -2300 translation from piling
		// up across frames. That depth lies inside the 5000 far plane set in onSurfaceChanged.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glLoadIdentity();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Only the set matching the current orientation is drawn. onSurfaceChanged sets land, and
        // a square surface counts as portrait.
        if (land) {
            gl.glTranslatef(0, 0, -2300);
            background.draw(gl);
            clock.draw(gl);
            foreground.draw(gl);
        } else {
            gl.glTranslatef(0, 0, -2300);
            background_vert.draw(gl);
            clock_vert.draw(gl);
            foreground_vert.draw(gl);
        }
	}
}
