package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Particles that rise from where they were added, tilted by their angle, and fade out over a
 * second (60 draws).
 */
public final class ParticleSystem {
    private static final int LIFETIME = 60;

    public final List<Particle> activeParticles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** Draws each live particle and moves it on; a particle past its lifetime is dropped. */
    public final void draw(Canvas canvas) {
        for (Iterator<Particle> iterator = activeParticles.iterator(); iterator.hasNext(); ) {
            Particle particle = iterator.next();
            if (particle.age >= LIFETIME) {
                iterator.remove();
                continue;
            }
            paint.setAlpha(255 * (LIFETIME - particle.age) / LIFETIME);
            canvas.save();
            canvas.translate(particle.x, particle.y);
            canvas.rotate(particle.angle);
            canvas.scale(particle.scale, particle.scale);
            canvas.drawBitmap(particle.bitmap, -particle.bitmap.getWidth() / 2f, -particle.bitmap.getHeight() / 2f, paint);
            canvas.restore();
            particle.age++;
            particle.y -= 2 * particle.scale;
            particle.x += (float) Math.sin(Math.toRadians(particle.angle)) * 2 * particle.scale;
        }
    }

    public final class Particle {
        final Bitmap bitmap;
        float x;
        float y;
        final float scale;
        final float angle;
        int age;

        public Particle(Bitmap bitmap, int x, int y, float scale, float angle) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.scale = scale;
            this.angle = angle;
        }
    }
}
