/*
 * Holds a KonfettiView together with default particle settings: a red colour, one particle size, a
 * rectangle shape, an emitter config and a small gravity vector.
 */
package unnamed;

import android.graphics.Color;

import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

public final class KonfettiEmitter {
    public final KonfettiView konfettiView;
    public final VelocityRandomizer velocityRandomizer;
    public final SizeRandomizer sizeRandomizer;
    /**
     * colors, sizes and shapes are non-final, so callers can replace these defaults after
     * construction.
     */
    public int[] colors;
    public ParticleSize[] sizes;
    public CanvasDrawer[] shapes;
    public final EmitterConfig emitterConfig;
    /**
     * Starts null, since the constructor never assigns it.
     */
    public ParticleListener listener;
    public final Vector2 gravity;

    // Constructor
    public KonfettiEmitter(KonfettiView konfettiView) {
        super();
        this.konfettiView = konfettiView;
        // Initialize any required randomizers and configurations
        Random random = new Random();
        // Both randomizers share one Random, so their draws come from a single sequence.
        this.velocityRandomizer = new VelocityRandomizer(random);
        this.sizeRandomizer = new SizeRandomizer(random);
        this.colors = new int[]{Color.RED};
        this.sizes = new ParticleSize[]{new ParticleSize(16, 0.0F, 2, null)};
        this.shapes = new CanvasDrawer[]{RectPainter.INSTANCE};
        this.emitterConfig = new EmitterConfig(false, 0L, false, false, 0L, false, 63, null);
        this.gravity = new Vector2(0.0F, 0.01F);
    }
}
