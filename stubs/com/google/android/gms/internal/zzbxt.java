/*
 * Stand-in for Google Play services' protocol buffer message (Play services can't be had here): a
 * message sizes itself (a()), writes itself (a(zzbxm)) and reads itself (a(zzbxl)); ah is the size
 * that it computed last, -1 before.
 */
package com.google.android.gms.internal;

public abstract class zzbxt {
    protected volatile int ah = -1;

    protected int a() {
        return 0;
    }

    public final int b() {
        int size = a();
        this.ah = size;
        return size;
    }

    public void a(zzbxm output) {
    }

    public abstract zzbxt a(zzbxl input) throws zzbxs;

    /** Reads the message from the first bytes of the data. */
    public static <T extends zzbxt> T a(T message, byte[] data, int length) throws zzbxs {
        zzbxl input = new zzbxl(data, length);
        message.a(input);
        if (input.lastTag != 0) {
            throw new zzbxs("Protocol message end-group tag did not match expected tag.");
        }
        return message;
    }

    /** The message's bytes. */
    public static byte[] a(zzbxt message) {
        byte[] bytes = new byte[message.b()];
        message.a(new zzbxm(bytes));
        return bytes;
    }
}
