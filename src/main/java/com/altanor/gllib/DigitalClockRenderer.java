/*
 * Renders a digital clock wallpaper between a background image and a foreground image. It picks
 * landscape or portrait assets each frame from MyRenderer's land flag. Both clocks are
 * DigitalClock instances built from the same gfx-clock textures and differ only in size. Each
 * clock loads and releases its own set.
 */
package com.altanor.gllib;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class DigitalClockRenderer extends MyRenderer{
    protected DigitalClock clock, clock_vert;
    protected Square background, background_vert, foreground, foreground_vert;
    protected Context context;
    /**
     * Landscape digits are 800 × 1.1, truncated to 880. Portrait digits are 500 × 1.0 = 500.
     */
    private float sizeX = 1.1f, sizeY = 1.1f, sizeXvert = 1.0f, sizeYvert = 1.0f;

	public DigitalClockRenderer(Context context) {
        this.context = context;
        clock = new DigitalClock();
        clock.setWidth((int)(800*sizeX));
        clock.setHeight((int)(800*sizeY));
        clock_vert = new DigitalClock();
        clock_vert.setWidth((int)(500*sizeXvert));
        clock_vert.setHeight((int)(500*sizeYvert));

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
		background.unloadTexture(gl);
		background_vert.unloadTexture(gl);
		foreground.unloadTexture(gl);
		foreground_vert.unloadTexture(gl);
        clock.unload(gl);
        clock_vert.unload(gl);
	}

	@Override
	public void draw(GL10 gl) {
		super.draw(gl);
		// Clearing and loading the identity every frame keeps the -2300 translation from
		// accumulating. That depth is within the 5000 far plane set in onSurfaceChanged.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glLoadIdentity();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // onSurfaceChanged sets land, and a square surface counts as portrait.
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
