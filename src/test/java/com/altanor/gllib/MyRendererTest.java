/*
 * Checks behaviour every MyRenderer shares, using an AnalogClockRenderer and a recording GL. load,
 * unload and reload only queue work for the next frame, and the latest request wins. A missing
 * asset leaves its square drawn untextured, decoding an asset closes its stream, and touches are
 * consumed.
 */
package com.altanor.gllib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.MotionEvent;

import net.rbgrn.android.glwallpaperservice.RecordingGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRendererTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecordingGL10 gl = new RecordingGL10();

    /** The texture work and drawing of one frame, in order, as "deleted 14, made 14, drew 7". */
    private String frame(MyRenderer renderer) {
        Frames.frame(renderer, gl);
        StringBuilder work = new StringBuilder();
        String last = null;
        int count = 0;
        for (String call : gl.calls) {
            // Counts runs of one kind and skips other calls: delete, delete, gen, draw gives
            // "deleted 2, made 1, drew 1". With no such call at all it gives "null 0".
            String kind = call.startsWith("glDeleteTextures") ? "deleted" : call.startsWith("glGenTextures") ? "made"
                    : call.startsWith("glDrawArrays") ? "drew" : null;
            if (kind == null)
                continue;
            if (!kind.equals(last) && last != null) {
                work.append(last).append(' ').append(count).append(", ");
                count = 0;
            }
            last = kind;
            count++;
        }
        return work.append(last).append(' ').append(count).toString();
    }

    /** The latest request runs on the next frame, and only once. */
    private void assertFrames(MyRenderer renderer, String work) {
        assertEquals(work, frame(renderer));
        // Seven quads: the background, the five clock squares and the foreground.
        assertEquals("drew 7", frame(renderer));
    }

    @Test
    public void requestsRunOnTheNextFrameOnlyTheLatestThenTheFrameDraws() {
        MyRenderer renderer = new AnalogClockRenderer(context);
        renderer.onSurfaceCreated(gl.gl, null);
        renderer.onSurfaceChanged(gl.gl, 1920, 1080);
        // The first frame makes all 14 textures: the clock 5, the portrait clock 5, and the
        // backgrounds and foregrounds 4.
        assertFrames(renderer, "made 14, drew 7");
        renderer.load();
        renderer.unload();
        assertFrames(renderer, "deleted 14, drew 7");
        renderer.unload();
        renderer.load();
        assertFrames(renderer, "made 14, drew 7");
        renderer.unload();
        // reload deletes and remakes all 14 in one frame and overrides a pending unload or load; a
        // later unload or load overrides it in turn.
        renderer.reload();
        assertFrames(renderer, "deleted 14, made 14, drew 7");
        renderer.load();
        renderer.reload();
        assertFrames(renderer, "deleted 14, made 14, drew 7");
        renderer.reload();
        renderer.unload();
        assertFrames(renderer, "deleted 14, drew 7");
        renderer.reload();
        renderer.load();
        assertFrames(renderer, "made 14, drew 7");
    }

    @Test
    public void aMissingAssetLeavesItsSquareUntexturedAndDrawn() {
        // A missing asset gives null, so loadGLTexture stops before makeTexture: no name is made
        // and the quad draws with tex 0.
        assertNull(MyRenderer.getBitmapFromAsset(context, "gfx/missing.png"));
        Square square = new Square("gfx/missing.png");
        square.width = 10;
        square.height = 20;
        square.loadGLTexture(gl.gl, context);
        square.draw(gl.gl);
        assertEquals(List.of("10x20 turned 0 tex 0"), Frames.quads(gl.calls));
        assertEquals(0, gl.calls.stream().filter(call -> call.startsWith("glGenTextures")).count());
    }

    /** The framework counts each asset stream left open on its AssetManager. */
    @Test
    public void loadingABitmapClosesItsAsset() throws Exception {
        Field openStreams = AssetManager.class.getDeclaredField("mNumRefs");
        openStreams.setAccessible(true);
        // The count is read before and after one real decode; equal counts mean getBitmapFromAsset
        // closed the stream it opened.
        int before = openStreams.getInt(context.getAssets());
        MyRenderer.getBitmapFromAsset(context, "gfx/hour.png");
        assertEquals(before, openStreams.getInt(context.getAssets()));
    }

    @Test
    public void consumesEveryTouch() {
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // A bare MyRenderer with no surface still answers true for a lone ACTION_DOWN.
        assertTrue(new MyRenderer().onTouchEvent(touch));
    }
}
