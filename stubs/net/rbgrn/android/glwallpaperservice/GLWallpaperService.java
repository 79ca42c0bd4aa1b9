/*
 * Stand-in for the GLWallpaperService library, which no registry serves: only the members that the
 * wallpaper calls. There is no GPU or EGL here, so the engine hands its renderer a RecordingGL10
 * and draws its frames on the engine's looper.
 */
package net.rbgrn.android.glwallpaperservice;

import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLWallpaperService extends WallpaperService {

    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    public class GLEngine extends Engine {
        /** Frames are drawn this many milliseconds apart while the engine is visible. */
        public static final long FRAME_MILLIS = 33;
        /** What the renderer drew; cleared as each frame starts. */
        public final RecordingGL10 gl = new RecordingGL10();
        private final Handler handler = new Handler();
        private Renderer renderer;
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                gl.calls.clear();
                renderer.onDrawFrame(gl.gl);
                handler.postDelayed(this, FRAME_MILLIS);
            }
        };

        public void setRenderer(Renderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            // The renderer gets a null EGLConfig here, while the library's GL thread hands it the
            // config it chose.
            renderer.onSurfaceCreated(gl.gl, null);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            renderer.onSurfaceChanged(gl.gl, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            handler.removeCallbacks(frame);
            if (visible)
                handler.post(frame);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
        }
    }
}
