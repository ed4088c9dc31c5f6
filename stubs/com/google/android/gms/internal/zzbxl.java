/*
 * Stand-in for Google Play services' protocol buffer reader (Play services can't be had here): it
 * reads tags, varints, little-endian 64-bit values, strings, bytes and nested messages from a byte
 * array, within limits that nested messages push and pop.
 */
package com.google.android.gms.internal;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class zzbxl {
    private final byte[] buffer;
    private int position;
    private int limit;
    int lastTag;

    zzbxl(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }

    /** The next tag, 0 at the end. */
    public int a() throws zzbxs {
        if (this.position == this.limit) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = e();
        if (this.lastTag == 0) {
            throw new zzbxs("Protocol message contained an invalid tag (zero).");
        }
        return this.lastTag;
    }

    /** Skips the field of the tag; false for an end-group tag. */
    public boolean b(int tag) throws zzbxs {
        switch (tag & 7) {
            case 0:
                e();
                return true;
            case 1:
                h();
                return true;
            case 2:
                skip(e());
                return true;
            case 3:
                while (true) {
                    int next = a();
                    if (next == 0 || !b(next)) {
                        break;
                    }
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new zzbxs("Protocol message tag had invalid wire type.");
        }
    }

    public String c() throws zzbxs {
        int size = e();
        need(size);
        String value = new String(this.buffer, this.position, size, StandardCharsets.UTF_8);
        this.position += size;
        return value;
    }

    public byte[] d() throws zzbxs {
        int size = e();
        return a(this.position, size);
    }

    public int e() throws zzbxs {
        return (int) f();
    }

    public long f() throws zzbxs {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            need(1);
            byte b = this.buffer[this.position++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new zzbxs("CodedInputStream encountered a malformed varint.");
    }

    public long h() throws zzbxs {
        need(8);
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = (value << 8) | (this.buffer[this.position + i] & 0xFFL);
        }
        this.position += 8;
        return value;
    }

    public void a(zzbxt message) throws zzbxs {
        int old = d(e());
        message.a(this);
        if (this.lastTag != 0) {
            throw new zzbxs("Protocol message end-group tag did not match expected tag.");
        }
        e(old);
    }

    /** Limits reading to the next bytes; gives the limit before. */
    public int d(int size) throws zzbxs {
        need(size);
        int old = this.limit;
        this.limit = this.position + size;
        return old;
    }

    public void e(int oldLimit) {
        this.limit = oldLimit;
    }

    public int i() {
        return this.limit - this.position;
    }

    public int j() {
        return this.position;
    }

    public void f(int position) {
        this.position = position;
    }

    /** The bytes read from the position on, and the reader past them. */
    byte[] a(int start, int size) throws zzbxs {
        this.position = start;
        need(size);
        byte[] bytes = Arrays.copyOfRange(this.buffer, start, start + size);
        this.position = start + size;
        return bytes;
    }

    private void skip(int size) throws zzbxs {
        need(size);
        this.position += size;
    }

    private void need(int size) throws zzbxs {
        if (size < 0 || this.position + size > this.limit) {
            throw new zzbxs("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
    }
}
