/*
 * Builds an analog clock from five textured squares. On each draw it turns the current local time
 * into hand angles. Sizes are set on all five squares at once. Textures must be loaded with a GL
 * context before draw is called.
 */
package com.altanor.gllib;

import android.content.Context;

import java.util.Calendar;

import javax.microedition.khronos.opengles.GL10;

public class AnalogClock {

    protected Square clock_face, min, hour,sec, lens;
    public AnalogClock() {
        init();
    }
    protected void init() {

        clock_face= new Square("gfx/clock_face.png");

        hour = new Square("gfx/hour.png");

        min = new Square("gfx/min.png");

        sec = new Square("gfx/sec.png");

        lens = new Square("gfx/lens.png");
    }
    public void draw(GL10 gl) {
        Calendar c = Calendar.getInstance();
        int hour1 = c.get(Calendar.HOUR_OF_DAY);
        int min1 = c.get(Calendar.MINUTE);
        int sec1 = c.get(Calendar.SECOND);
        // Seconds and minutes each get 6 units per step. The hour hand gets 30 per hour plus m/12,
        // so 14:30:15 gives s = 90, m = 180 and h = 420 + 15 = 435. Integer division makes the
        // hour hand step once every two minutes.
        int s = 6 * sec1;
        int m = 6 * min1;
        int h = (30 * hour1) + (m / 12);
        sec.angle = s;
        min.angle = m;
        hour.angle = h;
        clock_face.draw(gl);
        lens.draw(gl);
        min.draw(gl);
        hour.draw(gl);
        sec.draw(gl);
    }
    public void setWidth(int width) {
        clock_face.width = width;
        sec.width = width;
        min.width = width;
        hour.width = width;
        lens.width = width;
    }

    public void setHeight(int height) {
        clock_face.height = height;
        sec.height = height;
        min.height = height;
        hour.height = height;
        lens.height = height;
    }

    public void load(GL10 gl, Context mContext) {
        clock_face.loadGLTexture(gl, mContext);
        sec.loadGLTexture(gl, mContext);
        min.loadGLTexture(gl, mContext);
        hour.loadGLTexture(gl, mContext);
        lens.loadGLTexture(gl, mContext);
    }

    public void unload(GL10 gl) {
        clock_face.unloadTexture(gl);
        sec.unloadTexture(gl);
        min.unloadTexture(gl);
        hour.unloadTexture(gl);
        lens.unloadTexture(gl);
    }
}
