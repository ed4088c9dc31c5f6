/*
 * Keeps an int a, two doubles b and c, a long d and an int array e, using tags laid out as in the
 * protocol-buffer wire format. The doubles arrive under tags 17 and 25 (wire type 1, 64-bit) and
 * are rebuilt from their raw bits. a and every entry of e are range-checked on input: a allows 0
 * to 6, e only 0 to 4. Both the unpacked (tag 40) and packed (tag 42) forms of field 5 append to
 * e. Size, write, equals and hashCode test the doubles by bit pattern rather than with ==.
 */
package com.google.android.gms.internal;

public final class zzbxc extends zzbxn<zzbxc> {
    public int a;
    public double b;
    public double c;
    public long d;
    public int[] e;

    public zzbxc() {
        this.a = 0;
        this.b = 0.0d;
        this.c = 0.0d;
        this.d = 0L;
        this.e = zzbxw.e;
        this.ah = -1;
    }

    @Override
    protected final int a() {
        int i = 0;
        int size = super.a();
        if (this.a != 0) {
            size += zzbxm.b(1, this.a);
        }
        // Testing bits instead of b != 0.0 means -0.0 and NaN count as set and get written, while
        // +0.0 is skipped. The writer applies the same test.
        if (Double.doubleToLongBits(this.b) != Double.doubleToLongBits(0.0d)) {
            size += zzbxm.a(2);
        }
        if (Double.doubleToLongBits(this.c) != Double.doubleToLongBits(0.0d)) {
            size += zzbxm.a(3);
        }
        if (this.d != 0) {
            size += zzbxm.b(4, this.d);
        }
        // With e null or empty the size is final here. Otherwise each entry adds its zzbxm.e
        // amount plus 1 for its one-byte tag 40.
        if (this.e == null || this.e.length <= 0) {
            return size;
        }
        int eSize = 0;
        while (i < this.e.length) {
            eSize += zzbxm.e(this.e[i]);
            i++;
        }
        return (eSize + size) + (this.e.length * 1);
    }

    @Override
    public final zzbxt a(zzbxl input) throws zzbxs {
        while (true) {
            int tag = input.a();
            int value;
            int count;
            int index;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    value = input.e();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.a = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 17:
                    // The long from input.h() is reinterpreted bit for bit, matching the
                    // doubleToLongBits tests in the size and write methods.
                    this.b = Double.longBitsToDouble(input.h());
                    break;
                case 25:
                    this.c = Double.longBitsToDouble(input.h());
                    break;
                case 32:
                    this.d = input.f();
                    break;
                case 40:
                    // accepted is sized for all count values but holds only those in 0 to 4, so
                    // index may end below count. input.a() is called between values, never before
                    // the first.
                    count = zzbxw.a(input, 40);
                    int[] accepted = new int[count];
                    index = 0;
                    for (int i = 0; i < count; i++) {
                        if (i != 0) {
                            input.a();
                        }
                        value = input.e();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                int next = index + 1;
                                accepted[index] = value;
                                index = next;
                                break;
                            default:
                                break;
                        }
                    }
                    // If nothing was accepted, e stays as it was. If e was empty and every value
                    // passed, accepted becomes e directly. Otherwise a merged copy is made: with e
                    // = {1} and values 2, 9, 4, index is 2 and e becomes {1, 2, 4}.
                    if (index != 0) {
                        int length;
                        if (this.e == null) {
                            length = 0;
                        } else {
                            length = this.e.length;
                        }
                        if (length != 0 || index != accepted.length) {
                            int[] merged = new int[(length + index)];
                            if (length != 0) {
                                System.arraycopy(this.e, 0, merged, 0, length);
                            }
                            System.arraycopy(accepted, 0, merged, length, index);
                            this.e = merged;
                            break;
                        } else {
                            this.e = accepted;
                            break;
                        }
                    }
                    break;
                case 42:
                    // packed values: count the known ones first, then rewind and read them
                    int limit = input.d(input.e());
                    int position = input.j();
                    count = 0;
                    // This first pass counts only values in 0 to 4, so merged is sized exactly for
                    // the accepted ones and the second pass cannot overrun it.
                    while (input.i() > 0) {
                        switch (input.e()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                count++;
                                break;
                            default:
                                break;
                        }
                    }
                    // When no value passed there is no rewind and e is untouched. input.e(limit)
                    // below runs either way.
                    if (count != 0) {
                        input.f(position);
                        if (this.e == null) {
                            index = 0;
                        } else {
                            index = this.e.length;
                        }
                        int[] merged = new int[(count + index)];
                        if (index != 0) {
                            System.arraycopy(this.e, 0, merged, 0, index);
                        }
                        // Unlike the packed case in zzbxb, this second pass loops on input.i() and
                        // filters again, putting each accepted value in the next free slot after
                        // the old entries.
                        while (input.i() > 0) {
                            value = input.e();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    merged[index] = value;
                                    index++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.e = merged;
                    }
                    input.e(limit);
                    break;
                default:
                    if (super.a(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void a(zzbxm output) {
        if (this.a != 0) {
            output.a(1, this.a);
        }
        if (Double.doubleToLongBits(this.b) != Double.doubleToLongBits(0.0d)) {
            output.a(2, this.b);
        }
        if (Double.doubleToLongBits(this.c) != Double.doubleToLongBits(0.0d)) {
            output.a(3, this.c);
        }
        if (this.d != 0) {
            output.a(4, this.d);
        }
        // Each entry of e goes out separately under field number 5, matching the one-tag-per-entry
        // count in a().
        if (this.e != null && this.e.length > 0) {
            for (int code : this.e) {
                output.a(5, code);
            }
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzbxc)) {
            return false;
        }
        zzbxc other = (zzbxc) obj;
        // Comparing doubleToLongBits makes NaN equal NaN and makes 0.0 differ from -0.0, unlike
        // ==.
        if (this.a != other.a || Double.doubleToLongBits(this.b) != Double.doubleToLongBits(other.b) || Double.doubleToLongBits(this.c) != Double.doubleToLongBits(other.c) || this.d != other.d || !zzbxr.a(this.e, other.e)) {
            return false;
        }
        // When ag is null or ag.a() is true, the other message must be in that same state to
        // match. Otherwise ag.equals decides.
        if (this.ag == null || this.ag.a()) {
            return other.ag == null || other.ag.a();
        } else {
            return this.ag.equals(other.ag);
        }
    }

    @Override
    public final int hashCode() {
        int extraHash = 0;
        int hashCode = getClass().getName().hashCode();
        int aHash = this.a;
        long doubleToLongBits = Double.doubleToLongBits(this.b);
        // Each double is hashed from its bit pattern, with the high half XORed into the low half,
        // so values that equals treats as equal also hash the same.
        int bHash = (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        doubleToLongBits = Double.doubleToLongBits(this.c);
        int cHash = (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        long dValue = this.d;
        int dHash = (int) (dValue ^ (dValue >>> 32));
        int eHash = zzbxr.a(this.e);
        if (!(this.ag == null || this.ag.a())) {
            extraHash = this.ag.hashCode();
        }
        return extraHash + ((((((hashCode + 527) * 31 + aHash) * 31 + bHash) * 31 + cHash) * 31 + dHash) * 31 + eHash) * 31;
    }
}
