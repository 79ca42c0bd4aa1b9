/*
 * Swaps in the gfx-vert textures by overriding init, which the AnalogClock constructor calls
 * before any sizing.
 */
package com.altanor.gllib;

public class AnalogClockVert extends AnalogClock {
	protected void init() {

		clock_face = new Square("gfx-vert/clock_face.png");

		hour = new Square("gfx-vert/hour.png");

		min = new Square("gfx-vert/min.png");

		sec = new Square("gfx-vert/sec.png");

		lens = new Square("gfx-vert/lens.png");
	}
}
