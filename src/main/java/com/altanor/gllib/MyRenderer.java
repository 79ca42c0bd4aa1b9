/*
 * Base wallpaper renderer that defers texture work until a GL10 is at hand. The no-argument load,
 * unload and reload only record a request, and the next onDrawFrame runs the matching GL10 hook
 * before drawing. On each size change it sets a perspective projection and stores in land whether
 * the surface is wider than tall; subclasses read land to pick their assets.
 */
package com.altanor.gllib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

public class MyRenderer implements GLWallpaperService.Renderer {
    protected boolean land;

    public boolean doUnload = false;
    public boolean doLoad = false;
    public boolean doReload = false;

    /**
     * Each request setter clears the other two flags, so only the latest request is pending.
     */
    public void reload(){
        doReload = true;
        doLoad = false;
        doUnload = false;
    }
    public void load(){
        doLoad = true;
        doReload = false;
        doUnload = false;
    }
    public void unload(){
        doUnload = true;
        doLoad = false;
        doReload = false;
    }
    public void load(GL10 gl){};

    public void unload(GL10 gl){};

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // A zero height is raised to 1 so the aspect ratio never divides by zero. land stays false
        // when width equals height.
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

    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (doReload) {
            doReload = false;
            // A reload unloads before it loads. onSurfaceCreated queues one through reload() so
            // textures are rebuilt for the new surface.
            unload(gl);
            load(gl);
        } else {
            if (doLoad) {
                doLoad = false;
                load(gl);
            } else if (doUnload) {
                doUnload = false;
                unload(gl);
            }
        }
        draw(gl);
    }

    public void draw(GL10 gl) {

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        reload();
    }
    /**
     * Returns null when the asset cannot be opened, because the IOException is caught and the
     * bitmap stays null.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }
}
