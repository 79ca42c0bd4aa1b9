/*
 * A textureless square that moves by its velocities on each update. It notifies its listeners when
 * it leaves a box around the origin sized by CAMERA_WIDTH and CAMERA_HEIGHT; both start at 0 until
 * set.
 */
package com.altanor.gllib;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class SnowFlake extends Square {

	public float velocityX = 0.0f, velocityY = 0.0f, velocityRadial = 0.0f;
	public int CAMERA_HEIGHT, CAMERA_WIDTH;
	public int size;
	public boolean died = false;

	public SnowFlake(int x, int y) {
		super("");
		this.x = x;
		this.y = y;
	}

	public void loadGLTexture(GL10 gl, Context mContext) {
	}

	public void unloadTexture(GL10 gl) {

	}
	public void update(boolean land) {
		x += velocityX;
		y += velocityY;
		angle += velocityRadial;
        if (land) {
            // Landscape allows x within ±CAMERA_WIDTH, portrait only within ±0.3 × CAMERA_WIDTH.
            // With a width of 1000, a portrait flake at x = 301 is out. Nothing here sets died, so
            // listeners are told on every update while the flake stays out.
            if (x > CAMERA_WIDTH || x < -CAMERA_WIDTH || y < -CAMERA_HEIGHT * 0.5f) {
                for (OnDiedListener l : listeners) {
                    l.onDied();
                }
                return;
            }
        } else {
            if (x > CAMERA_WIDTH*0.3f || x < -CAMERA_WIDTH*0.3f || y < -CAMERA_HEIGHT * 0.5f) {
                for (OnDiedListener l : listeners) {
                    l.onDied();
                }
            }
        }

	}

	public interface OnDiedListener {
		public void onDied();
	}

    public void addOnDiedListener(OnDiedListener onDiedListener) {
        listeners.add(onDiedListener);
    }
    public ArrayList<OnDiedListener> listeners = new ArrayList<OnDiedListener>();
}
