/*
 * Stand-in for Google Play services' protocol buffer writer (Play services can't be had here): it
 * writes fields (tag, then a varint, a little-endian double, or length-delimited bytes) into a byte
 * array, and gives the sizes that they take.
 */
package com.google.android.gms.internal;

import java.nio.charset.StandardCharsets;

public final class zzbxm {
    private final byte[] buffer;
    private int position;

    zzbxm(byte[] buffer) {
        this.buffer = buffer;
    }

    static int h(int tag) {
        return f(tag & 0xFFFFFFFFL);
    }

    private static int f(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static int tag(int field) {
        return h(field << 3);
    }

    /** The size of a double field. */
    public static int a(int field) {
        return tag(field) + 8;
    }

    /** The size of a string without its tag. */
    public static int a(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return e(length) + length;
    }

    public static int e(int value) {
        return value >= 0 ? f(value) : 10;
    }

    public static int b(int field, int value) {
        return tag(field) + e(value);
    }

    public static int b(int field, long value) {
        return tag(field) + f(value);
    }

    public static int b(int field, String value) {
        return tag(field) + a(value);
    }

    public static int b(int field, byte[] value) {
        return tag(field) + e(value.length) + value.length;
    }

    public static int c(int field, zzbxt message) {
        int size = message.b();
        return tag(field) + e(size) + size;
    }

    void g(int value) {
        varint(value & 0xFFFFFFFFL);
    }

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            this.buffer[this.position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.buffer[this.position++] = (byte) value;
    }

    void a(byte[] bytes) {
        System.arraycopy(bytes, 0, this.buffer, this.position, bytes.length);
        this.position += bytes.length;
    }

    public void a(int field, int value) {
        g(field << 3);
        varint(value);
    }

    public void a(int field, long value) {
        g(field << 3);
        varint(value);
    }

    public void a(int field, double value) {
        g((field << 3) | 1);
        long bits = Double.doubleToLongBits(value);
        for (int i = 0; i < 8; i++) {
            this.buffer[this.position++] = (byte) (bits >>> (8 * i));
        }
    }

    public void a(int field, String value) {
        a(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void a(int field, byte[] value) {
        g((field << 3) | 2);
        g(value.length);
        a(value);
    }

    public void a(int field, zzbxt message) {
        g((field << 3) | 2);
        g(message.ah < 0 ? message.b() : message.ah);
        message.a(this);
    }
}
