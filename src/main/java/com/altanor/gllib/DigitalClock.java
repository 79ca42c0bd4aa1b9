/*
 * Shows the current hour and minute as four digit images plus one fixed image. Each digit's square
 * is picked from a list indexed by the digit value. Every square is created and loaded up front,
 * so draw only selects and draws. setWidth and setHeight push sizes, and the x offsets, to all
 * squares of a position at once. Textures must be loaded through load with a GL context before
 * draw, and unload releases every one of them.
 */
package com.altanor.gllib;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;

import javax.microedition.khronos.opengles.GL10;

public class DigitalClock {

    /**
     * A square's position in each list equals the digit it shows, so the constructor's add order
     * matters. hour01 holds 0 to 2, min01 holds 0 to 5 and the other two hold 0 to 9.
     */
    private ArrayList<Square> hour01, hour02, min01, min02;
    /**
     * Horizontal offsets for the four digit positions. setWidth copies them onto the squares, so a
     * changed offset only takes effect after setWidth runs again.
     */
    private float hour1X = 0, hour2X = 0, min1X = 0, min2X = 0;
    Square tchk;
    public DigitalClock() {
        hour01 = new ArrayList<Square>();
        hour02 = new ArrayList<Square>();
        min01 = new ArrayList<Square>();
        min02 = new ArrayList<Square>();
        hour01.add(new Square(ClockTextures.chas01_0));
        hour01.add(new Square(ClockTextures.chas01_1));
        hour01.add(new Square(ClockTextures.chas01_2));
        hour02.add(new Square(ClockTextures.chas02_0));
        hour02.add(new Square(ClockTextures.chas02_1));
        hour02.add(new Square(ClockTextures.chas02_2));
        hour02.add(new Square(ClockTextures.chas02_3));
        hour02.add(new Square(ClockTextures.chas02_4));
        hour02.add(new Square(ClockTextures.chas02_5));
        hour02.add(new Square(ClockTextures.chas02_6));
        hour02.add(new Square(ClockTextures.chas02_7));
        hour02.add(new Square(ClockTextures.chas02_8));
        hour02.add(new Square(ClockTextures.chas02_9));
        min01.add(new Square(ClockTextures.min01_0));
        min01.add(new Square(ClockTextures.min01_1));
        min01.add(new Square(ClockTextures.min01_2));
        min01.add(new Square(ClockTextures.min01_3));
        min01.add(new Square(ClockTextures.min01_4));
        min01.add(new Square(ClockTextures.min01_5));
        min02.add(new Square(ClockTextures.min02_0));
        min02.add(new Square(ClockTextures.min02_1));
        min02.add(new Square(ClockTextures.min02_2));
        min02.add(new Square(ClockTextures.min02_3));
        min02.add(new Square(ClockTextures.min02_4));
        min02.add(new Square(ClockTextures.min02_5));
        min02.add(new Square(ClockTextures.min02_6));
        min02.add(new Square(ClockTextures.min02_7));
        min02.add(new Square(ClockTextures.min02_8));
        min02.add(new Square(ClockTextures.min02_9));
        tchk = new Square(ClockTextures.tchk);
    }
    public void draw(GL10 gl) {
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23 and MINUTE runs 0 to 59, so the tens digits stay within the 3
        // entries of hour01 and the 6 entries of min01. For example, 21:47 gives hour digits 2 and
        // 1 and minute digits 4 and 7.
        int hour1 = c.get(Calendar.HOUR_OF_DAY);
        int min1 = c.get(Calendar.MINUTE);
        int hourDig1 = hour1/10;
        int hourDig2 = hour1%10;
        int minDig1 = min1/10;
        int minDig2 = min1%10;
        hour01.get(hourDig1).draw(gl);
        hour02.get(hourDig2).draw(gl);
        min01.get(minDig1).draw(gl);
        min02.get(minDig2).draw(gl);
        tchk.draw(gl);
    }
    public void setWidth(int width) {
        for (Square h : hour01) {
            h.width = width;
            h.x = hour1X;
        }
        for (Square h : hour02) {
            h.width = width;
            h.x = hour2X;
        }
        for (Square m : min01) {
            m.width = width;
            m.x = min1X;
        }
        for (Square m : min02) {
            m.width = width;
            m.x = min2X;
        }
        // tchk gets the width but none of the four offsets, so its x is left as it was.
        tchk.width = width;
    }

    public void setHeight(int height) {
        for (Square h : hour01) {
            h.height = height;
        }
        for (Square h : hour02) {
            h.height = height;
        }
        for (Square m : min01) {
            m.height = height;
        }
        for (Square m : min02) {
            m.height = height;
        }
        tchk.height = height;
    }

    public void load(GL10 gl, Context mContext) {
        for (Square h : hour01) {
            h.loadGLTexture(gl, mContext);
        }
        for (Square h : hour02) {
            h.loadGLTexture(gl, mContext);
        }
        for (Square m : min01) {
            m.loadGLTexture(gl, mContext);
        }
        for (Square m : min02) {
            m.loadGLTexture(gl, mContext);
        }
        tchk.loadGLTexture(gl, mContext);
    }

    public void unload(GL10 gl) {
        for (int i=0;i<hour01.size();i++) {
            hour01.get(i).unloadTexture(gl);
        }
        for (int i=0;i<hour02.size();i++) {
            hour02.get(i).unloadTexture(gl);
        }
        for (int i=0;i<min01.size();i++) {
            min01.get(i).unloadTexture(gl);
        }
        for (int i=0;i<min02.size();i++) {
            min02.get(i).unloadTexture(gl);
        }
        tchk.unloadTexture(gl);
    }
}
