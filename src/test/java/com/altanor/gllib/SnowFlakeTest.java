/*
 * Checks SnowFlake. update must move and turn the flake by its velocities, and tell each died
 * listener on every update while the flake is outside bounds that depend on land. The flake must
 * also draw as an untextured quad at its position.
 */
package com.altanor.gllib;

import static org.junit.Assert.assertEquals;

import net.rbgrn.android.glwallpaperservice.RecordingGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnowFlakeTest {
    private int told;

    /** How often the listeners are told on one update of a flake at (x, y) in a 100 by 100 camera. */
    private int toldAt(float x, float y, boolean land) {
        SnowFlake flake = new SnowFlake(0, 0);
        flake.CAMERA_WIDTH = 100;
        flake.CAMERA_HEIGHT = 100;
        flake.x = x;
        flake.y = y;
        told = 0;
        flake.addOnDiedListener(() -> told++);
        flake.update(land);
        return told;
    }

    @Test
    public void movesTurnsAndTellsItsListenersWhileOutsideTheView() {
        SnowFlake flake = new SnowFlake(3, 4);
        flake.velocityX = 2;
        flake.velocityY = -1;
        flake.velocityRadial = 5;
        flake.update(true);
        flake.update(true);
        // Two updates add each velocity twice: x is 3 + 2 * 2 = 7, y is 4 - 2 = 2, and angle is 2
        // * 5 = 10.
        assertEquals(7, flake.x, 0);
        assertEquals(2, flake.y, 0);
        assertEquals(10, flake.angle, 0);

        // In a 100 by 100 camera with land, x of 101 or -101 leaves, while x of 99 or -99, or y of
        // 1000, stays. Without land, x of 31 or -31 leaves while (29, -49) stays. y of -51 leaves
        // either way.
        assertEquals(0, toldAt(99, 0, true));
        assertEquals(0, toldAt(-99, 1000, true));
        assertEquals(0, toldAt(29, -49, false));
        assertEquals(1, toldAt(101, 0, true));
        assertEquals(1, toldAt(-101, 0, true));
        assertEquals(1, toldAt(0, -51, true));
        assertEquals(1, toldAt(31, 0, false));
        assertEquals(1, toldAt(-31, 0, false));
        assertEquals(1, toldAt(0, -51, false));

        flake.x = 200;
        told = 0;
        flake.addOnDiedListener(() -> told++);
        flake.addOnDiedListener(() -> told++);
        flake.update(true);
        flake.update(true);
        // Each of the two updates tells both listeners, giving 4.
        assertEquals(4, told);
    }

    @Test
    public void loadsNoTextureAndDrawsUntextured() {
        RecordingGL10 gl = new RecordingGL10();
        SnowFlake flake = new SnowFlake(5, 6);
        flake.width = 8;
        flake.height = 8;
        flake.angle = 30;
        flake.loadGLTexture(gl.gl, RuntimeEnvironment.getApplication());
        flake.draw(gl.gl);
        assertEquals(List.of("8x8 turned 30 tex 0"), Frames.quads(gl.calls));
        // Call 0 is the push; the flake is moved to its constructor's (5, 6) at z 0.
        assertEquals("glTranslatef(5.0, 6.0, 0.0)", gl.calls.get(1));
    }
}
