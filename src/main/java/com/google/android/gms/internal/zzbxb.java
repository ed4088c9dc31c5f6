/*
 * Keeps two scalars a and b, a repeated int c, two repeated strings d and f, a long e and a string
 * g, using tags laid out as in the protocol-buffer wire format. Repeated fields are merged on
 * input: each new run is appended after the entries already held, and c takes both the unpacked
 * (tag 24) and packed (tag 26) forms of field 3. On output, empty arrays, null array entries, zero
 * numbers and empty g are skipped. a() must count exactly what a(zzbxm) writes.
 */
package com.google.android.gms.internal;

public final class zzbxb extends zzbxn<zzbxb> {
    public int a;
    public long b;
    public int[] c;
    public String[] d;
    public long e;
    public String[] f;
    public String g;

    public zzbxb() {
        this.a = 0;
        this.b = 0L;
        this.c = zzbxw.e;
        this.d = zzbxw.j;
        this.e = 0L;
        this.f = zzbxw.j;
        this.g = "";
        this.ah = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.a != 0) {
            size += zzbxm.b(1, this.a);
        }
        if (this.b != 0) {
            size += zzbxm.b(2, this.b);
        }
        // Each entry of c adds its zzbxm.e amount plus 1 for its tag, because tag 24 (field 3,
        // wire type 0) fits in one byte. So c = {5, 6} adds those two amounts and 2 more.
        if (this.c != null && this.c.length > 0) {
            int cSize = 0;
            for (int code : this.c) {
                cSize += zzbxm.e(code);
            }
            size = (size + cSize) + (this.c.length * 1);
        }
        // Null entries of d are skipped here and in a(zzbxm) alike, so only the dCount non-null
        // strings add a one-byte tag each.
        if (this.d != null && this.d.length > 0) {
            int dSize = 0;
            int dCount = 0;
            for (String str : this.d) {
                if (str != null) {
                    dCount++;
                    dSize += zzbxm.a(str);
                }
            }
            size = (size + dSize) + (dCount * 1);
        }
        if (this.e != 0) {
            size += zzbxm.b(5, this.e);
        }
        if (this.f != null && this.f.length > 0) {
            int fSize = 0;
            int fCount = 0;
            for (String str : this.f) {
                if (str != null) {
                    fCount++;
                    fSize += zzbxm.a(str);
                }
            }
            size = (size + fSize) + (fCount * 1);
        }
        // g counts only when it is non-null and not empty, the same test the writer applies before
        // field 7.
        return (this.g == null || this.g.equals("")) ? size : size + zzbxm.b(7, this.g);
    }

    @Override
    public final zzbxt a(zzbxl input) throws zzbxs {
        while (true) {
            int tag = input.a();
            int count;
            int index;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    count = input.e();
                    // a accepts 0 to 4. Other values leave a unchanged.
                    switch (count) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.a = count;
                            break;
                        default:
                            break;
                    }
                    break;
                case 16:
                    this.b = input.f();
                    break;
                case 24:
                    // For the unpacked form, the count returned here sizes a new array that keeps
                    // the old entries of c in front. With c of length 2 and a count of 3, the
                    // array has 5 slots. Slots 2 and 3 are filled, each followed by input.a(), and
                    // slot 4 is filled last without it.
                    count = zzbxw.a(input, 24);
                    index = this.c == null ? 0 : this.c.length;
                    int[] repeated = new int[(count + index)];
                    if (index != 0) {
                        System.arraycopy(this.c, 0, repeated, 0, index);
                    }
                    while (index < repeated.length - 1) {
                        repeated[index] = input.e();
                        input.a();
                        index++;
                    }
                    repeated[index] = input.e();
                    this.c = repeated;
                    break;
                // Tag 26 is field 3 with wire type 2, the packed form of the same field. Packed
                // and unpacked values therefore both append to c in the order they arrive.
                case 26:
                    // packed values: count them first, then rewind and read them
                    int limit = input.d(input.e());
                    int position = input.j();
                    count = 0;
                    while (input.i() > 0) {
                        input.e();
                        count++;
                    }
                    input.f(position);
                    index = this.c == null ? 0 : this.c.length;
                    int[] packed = new int[(count + index)];
                    if (index != 0) {
                        System.arraycopy(this.c, 0, packed, 0, index);
                    }
                    // This loop runs to packed.length instead of testing input.i(), so it depends
                    // on the rewind above landing on the first packed value.
                    while (index < packed.length) {
                        packed[index] = input.e();
                        index++;
                    }
                    this.c = packed;
                    input.e(limit);
                    break;
                case 34:
                    // Tags 34 and 50 (fields 4 and 6) merge the same way as tag 24, appending new
                    // strings after those already held.
                    count = zzbxw.a(input, 34);
                    index = this.d == null ? 0 : this.d.length;
                    String[] dStrings = new String[(count + index)];
                    if (index != 0) {
                        System.arraycopy(this.d, 0, dStrings, 0, index);
                    }
                    while (index < dStrings.length - 1) {
                        dStrings[index] = input.c();
                        input.a();
                        index++;
                    }
                    dStrings[index] = input.c();
                    this.d = dStrings;
                    break;
                case 40:
                    this.e = input.f();
                    break;
                case 50:
                    count = zzbxw.a(input, 50);
                    index = this.f == null ? 0 : this.f.length;
                    String[] fStrings = new String[(count + index)];
                    if (index != 0) {
                        System.arraycopy(this.f, 0, fStrings, 0, index);
                    }
                    while (index < fStrings.length - 1) {
                        fStrings[index] = input.c();
                        input.a();
                        index++;
                    }
                    fStrings[index] = input.c();
                    this.f = fStrings;
                    break;
                case 58:
                    // g is replaced, not appended, when tag 58 (field 7) repeats.
                    this.g = input.c();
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
        if (this.b != 0) {
            output.a(2, this.b);
        }
        // The writer makes one call per entry under field number 3, which is the one-tag-per-entry
        // form that a() sizes, even when c was read packed.
        if (this.c != null && this.c.length > 0) {
            for (int code : this.c) {
                output.a(3, code);
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (String str : this.d) {
                if (str != null) {
                    output.a(4, str);
                }
            }
        }
        if (this.e != 0) {
            output.a(5, this.e);
        }
        if (this.f != null && this.f.length > 0) {
            for (String str : this.f) {
                if (str != null) {
                    output.a(6, str);
                }
            }
        }
        if (this.g != null && !this.g.equals("")) {
            output.a(7, this.g);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzbxb)) {
            return false;
        }
        zzbxb other = (zzbxb) obj;
        if (this.a != other.a || this.b != other.b || !zzbxr.a(this.c, other.c) || !zzbxr.a(this.d, other.d) || this.e != other.e || !zzbxr.a(this.f, other.f)) {
            return false;
        }
        // g is compared null-safely: two nulls match, but null against "" does not.
        if (this.g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!this.g.equals(other.g)) {
            return false;
        }
        // When ag is null or ag.a() is true, this message matches only another in the same state.
        // Otherwise ag.equals decides.
        if (this.ag == null || this.ag.a()) {
            return other.ag == null || other.ag.a();
        } else {
            return this.ag.equals(other.ag);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = getClass().getName().hashCode();
        int aHash = this.a;
        int bHash = (int) (this.b ^ (this.b >>> 32));
        int cHash = zzbxr.a(this.c);
        int dHash = zzbxr.a(this.d);
        int eHash = (int) (this.e ^ (this.e >>> 32));
        int fHash = zzbxr.a(this.f);
        int gHash = this.g == null ? 0 : this.g.hashCode();
        int extraHash = (this.ag == null || this.ag.a()) ? 0 : this.ag.hashCode();
        // The class-name hash plus 527 and a factor of 31 per step combine the fields. bHash and
        // eHash each fold the two halves of their long into one int.
        return (((gHash + (((((((dHash + (((bHash + ((aHash + ((hashCode + 527) * 31)) * 31)) * 31) + cHash) * 31)) * 31) + eHash) * 31) + fHash) * 31)) * 31) + extraHash);
    }
}
