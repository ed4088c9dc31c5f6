/*
 * Stand-in for Smart AdServer's sphere mesh (the ad SDK can't be had here): the vertices of a
 * sphere around a centre, each its position and texture coordinate (five floats), and the triangle
 * indices of its bands, split in a number of index buffers.
 */
package com.smartadserver.android.library.ui.SphericalVideoView.OpenGL;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class SASGLSphere {
    private final FloatBuffer vertices;
    private final ShortBuffer[] indices;
    private final int[] numIndices;

    public SASGLSphere(int slices, float x, float y, float z, float radius, int numIndexBuffers) {
        int rings = slices / 2;
        int perRing = slices + 1;
        this.vertices = ByteBuffer.allocateDirect((rings + 1) * perRing * 5 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        for (int ring = 0; ring <= rings; ring++) {
            double theta = Math.PI * ring / rings;
            for (int slice = 0; slice <= slices; slice++) {
                double phi = 2 * Math.PI * slice / slices;
                this.vertices.put((float) (x + radius * Math.sin(theta) * Math.cos(phi)));
                this.vertices.put((float) (y + radius * Math.cos(theta)));
                this.vertices.put((float) (z + radius * Math.sin(theta) * Math.sin(phi)));
                this.vertices.put((float) slice / slices);
                this.vertices.put((float) ring / rings);
            }
        }
        this.vertices.position(0);
        this.indices = new ShortBuffer[numIndexBuffers];
        this.numIndices = new int[numIndexBuffers];
        int ringsPerBuffer = (rings + numIndexBuffers - 1) / numIndexBuffers;
        for (int buffer = 0; buffer < numIndexBuffers; buffer++) {
            int first = buffer * ringsPerBuffer;
            int last = Math.min(rings, first + ringsPerBuffer);
            this.numIndices[buffer] = (last - first) * slices * 6;
            ShortBuffer band = ByteBuffer.allocateDirect(this.numIndices[buffer] * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
            for (int ring = first; ring < last; ring++) {
                for (int slice = 0; slice < slices; slice++) {
                    short a = (short) (ring * perRing + slice);
                    short b = (short) (a + perRing);
                    band.put(a).put(b).put((short) (a + 1)).put(b).put((short) (b + 1)).put((short) (a + 1));
                }
            }
            band.position(0);
            this.indices[buffer] = band;
        }
    }

    public FloatBuffer getVertices() {
        return this.vertices;
    }

    public int getVerticesStride() {
        return 5 * 4;
    }

    public ShortBuffer[] getIndices() {
        return this.indices;
    }

    public int[] getNumIndices() {
        return this.numIndices;
    }
}
