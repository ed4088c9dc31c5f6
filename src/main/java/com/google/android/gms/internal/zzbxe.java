/*
 * Keeps a, b and c under field numbers 1 to 3. Each is counted by a(), read by a(zzbxl) and
 * written by a(zzbxm) only when nonzero, and zzbxn handles any other tags. a and c are
 * range-checked on input, so stray values never replace a stored one. Equality and hashing cover
 * the three fields plus ag, and a null ag is treated like one for which ag.a() is true.
 */
package com.google.android.gms.internal;

public final class zzbxe extends zzbxn<zzbxe> {
    public int a;
    public long b;
    public int c;

    public zzbxe() {
        this.a = 0;
        this.b = 0L;
        this.c = 0;
        this.ah = -1;
    }

    @Override
    protected final int a() {
        int i = super.a();
        if (this.a != 0) {
            i += zzbxm.b(1, this.a);
        }
        if (this.b != 0) {
            i += zzbxm.b(2, this.b);
        }
        if (this.c != 0) {
            i += zzbxm.b(3, this.c);
        }
        return i;
    }

    @Override
    public final zzbxt a(zzbxl input) throws zzbxs {
        while (true) {
            // Tag 0 ends the loop. Tags 8, 16 and 24 carry fields 1 to 3 with wire type 0,
            // following the protocol-buffer tag layout of field number times 8 plus wire type.
            int tag = input.a();
            int value;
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
                            this.a = value;
                            break;
                        default:
                            break;
                    }
                    break;
                case 16:
                    this.b = input.f();
                    break;
                case 24:
                    value = input.e();
                    // c accepts 0 to 2, one value fewer than a. Other values leave c unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.c = value;
                            break;
                        default:
                            break;
                    }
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
        if (this.c != 0) {
            output.a(3, this.c);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzbxe)) {
            return false;
        }
        zzbxe other = (zzbxe) obj;
        if (this.a != other.a || this.b != other.b || this.c != other.c) {
            return false;
        }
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
        // bHash folds the high 32 bits into the low 32. For b = 4294967297 (2^32 + 1) both halves
        // are 1, so bHash is 0.
        int bHash = (int) (this.b ^ (this.b >>> 32));
        int cHash = this.c;
        int extraHash = (this.ag == null || this.ag.a()) ? 0 : this.ag.hashCode();
        return extraHash + ((((hashCode + 527) * 31 + aHash) * 31 + bHash) * 31 + cHash) * 31;
    }
}
