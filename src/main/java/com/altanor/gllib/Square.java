/*
 * Draws a quad with OpenGL ES 1 fixed-function calls. Every square shares two direct buffers, the
 * unit square and its texture corners, and draw sizes, turns and moves that unit square inside a
 * pushed matrix. loadGLTexture decodes the image at path and uploads it through makeTexture, and
 * unloadTexture deletes it. While textures is null the quad is drawn untextured, as after a
 * missing asset.
 */
package com.altanor.gllib;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A width by height quad centred on (x, y), turned clockwise by angle degrees, textured with an
 * image from the assets once loadGLTexture has found it.
 */
public class Square {
    /** The unit quad as a triangle strip, and the image's corners on it, top row first. */
    private static final FloatBuffer vertices = buffer(-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f);
    private static final FloatBuffer texCoords = buffer(0, 1, 1, 1, 0, 0, 1, 0);

    public float x, y, angle;
    public int width, height;
    protected String path;
    /** The texture name in textures[0], or null while there is none. */
    protected int[] textures;
    protected int target = GL10.GL_TEXTURE_2D;

    public Square(String path) {
        this.path = path;
    }

    private static FloatBuffer buffer(float... values) {
        // Uses four bytes per float in native order, because GL reads client arrays outside the
        // Java heap; position goes back to 0 so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void loadGLTexture(GL10 gl, Context context) {
        Bitmap bitmap = MyRenderer.getBitmapFromAsset(context, path);
        if (bitmap == null)
            return;
        makeTexture(gl);
        // makeTexture left the new name bound, so the image is uploaded into it as level 0; the
        // bitmap is then recycled.
        GLUtils.texImage2D(target, 0, bitmap, 0);
        bitmap.recycle();
    }

    /** Makes this square's texture, linearly filtered, and binds it. */
    protected void makeTexture(GL10 gl) {
        textures = new int[1];
        gl.glGenTextures(1, textures, 0);
        gl.glBindTexture(target, textures[0]);
        gl.glTexParameterf(target, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(target, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    }

    public void unloadTexture(GL10 gl) {
        if (textures == null)
            return;
        gl.glDeleteTextures(1, textures, 0);
        textures = null;
    }

    public void draw(GL10 gl) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, 0);
        // The transforms apply in reverse: the unit square is scaled, then turned about its
        // centre, then moved. The minus makes a positive angle clockwise, since glRotatef turns
        // anticlockwise about z.
        gl.glRotatef(-angle, 0, 0, 1);
        gl.glScalef(width, height, 1);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
        if (textures != null) {
            gl.glEnable(target);
            gl.glBindTexture(target, textures[0]);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        }
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        if (textures != null) {
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisable(target);
        }
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glPopMatrix();
    }
}
