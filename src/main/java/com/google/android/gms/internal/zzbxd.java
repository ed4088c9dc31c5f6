/*
 * Keeps a single int a, read from tag 8 (field 1, wire type 0) only when it is 0, 1 or 2, and
 * counted, written and compared together with whatever the zzbxn superclass holds.
 */
package com.google.android.gms.internal;

public final class zzbxd extends zzbxn<zzbxd> {
    public int a;

    public zzbxd() {
        this.a = 0;
        this.ah = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        // A zero a adds nothing, matching the writer, which also skips field 1 when a is 0.
        return this.a != 0 ? size + zzbxm.b(1, this.a) : size;
    }

    @Override
    public final zzbxt a(zzbxl input) throws zzbxs {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int value = input.e();
                    // Out-of-range values such as 3 are ignored, and a keeps its earlier value.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            this.a = value;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // Unmatched tags go to super.a(input, tag). A false result ends parsing and
                    // returns this.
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
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzbxd)) {
            return false;
        }
        zzbxd other = (zzbxd) obj;
        if (this.a != other.a) {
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
        int i = this.a;
        // With a = 0 and the ag term 0, the result is (nameHash + 527) * 31 * 31.
        return ((((hashCode + 527) * 31) + i) * 31) + ((this.ag == null || this.ag.a()) ? 0 : this.ag.hashCode());
    }
}
