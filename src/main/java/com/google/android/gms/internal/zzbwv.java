/*
 * Defines a set of message types that each sum their own encoded length, parse themselves from a
 * tagged input, write themselves to an output, and compare and hash by value. zzb is the outer
 * message: when their tags appear, its parser creates or merges into child messages zzc, zzd and
 * zze, the interface-level zza and its own nested zza, and its length and write methods pass those
 * children to zzbxm. Every class follows one pattern: a field still at its initial value adds
 * nothing to the length and is not written. Tags are matched as field number times eight plus wire
 * type, and any tag a parser does not match goes to the zzbxn base class. The static zzb.a(byte[])
 * parses a whole byte array into a new zzb.
 */
package com.google.android.gms.internal;

import java.util.Arrays;

/**
 * Serves only as a container for the message classes and declares no methods of its own.
 */
public interface zzbwv {

    /**
     * Outer message with two scalar fields (numbers 1 and 2) and five optional child messages
     * (numbers 3 to 7), each null until parsed or assigned.
     */
    public static final class zzb extends zzbxn<zzb> {
        public long a = 0L;
        public int b = 0;
        public zzc c = null;
        public zzd d = null;
        public zze e = null;
        /**
         * Field 6, declared with the qualified name because inside zzb the plain name zza resolves
         * to the nested string-holding class used by g, not to this int-and-long class.
         */
        public zzbwv.zza f = null;
        /**
         * Field 7, the nested zzb.zza holding three strings, a different class from f's despite
         * the shared simple name.
         */
        public zza g = null;

        public zzb() {
            this.ah = -1;
        }

        /**
         * Parses the full array by handing a new zzb, the bytes and their whole length to zzbxt.a,
         * with failures surfacing as zzbxs; a null array throws NullPointerException at
         * bytes.length before any parsing starts.
         */
        public static zzb a(byte[] bytes) throws zzbxs {
            return zzbxt.a(new zzb(), bytes, bytes.length);
        }

        @Override
        protected final int a() {
            // Starts from the base class's count and then adds exactly the fields that a(zzbxm)
            // writes; the two methods must test the same conditions, or this count will disagree
            // with the bytes actually written.
            int size = super.a();
            // 0 is the initial value, so a zero a adds nothing and is not written; a reader that
            // finds no field 1 leaves a at 0, so the round trip still holds.
            if (this.a != 0) {
                size += zzbxm.b(1, this.a);
            }
            if (this.b != 0) {
                size += zzbxm.b(2, this.b);
            }
            if (this.c != null) {
                // Child messages are counted through zzbxm.c whenever they are non-null, even if
                // every field inside them is at its initial value.
                size += zzbxm.c(3, this.c);
            }
            if (this.d != null) {
                size += zzbxm.c(4, this.d);
            }
            if (this.e != null) {
                size += zzbxm.c(5, this.e);
            }
            if (this.f != null) {
                size += zzbxm.c(6, this.f);
            }
            return this.g != null ? size + zzbxm.c(7, this.g) : size;
        }

        @Override
        public final zzbxt a(zzbxl input) throws zzbxs {
            // Reads tags until it gets 0 or a tag the base class declines, and returns this in
            // both cases. A scalar that appears twice keeps its last value, while a child message
            // that appears twice is merged into the same object.
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (1 × 8 + 0); tag 16 below is field 2 (2 ×
                    // 8 + 0).
                    case 8:
                        this.a = input.f();
                        break;
                    case 16:
                        int value = input.e();
                        // values outside the known set are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 10000:
                            case 10001:
                            case 10002:
                            case 10003:
                            case 10004:
                            case 10005:
                            case 10006:
                            case 10007:
                            case 10008:
                            case 10009:
                            case 99999:
                                // Only a value found in the listed set replaces b, so any other
                                // value leaves b as it was, not reset to 0.
                                this.b = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    // Tag 26 is field 3 with wire type 2 (3 × 8 + 2). An existing c is reused, so
                    // a second occurrence merges its fields into the first rather than replacing
                    // it.
                    case 26:
                        if (this.c == null) {
                            this.c = new zzc();
                        }
                        input.a(this.c);
                        break;
                    case 34:
                        if (this.d == null) {
                            this.d = new zzd();
                        }
                        input.a(this.d);
                        break;
                    case 42:
                        if (this.e == null) {
                            this.e = new zze();
                        }
                        input.a(this.e);
                        break;
                    // Tag 50 is field 6, read into the interface-level zza held by f; tag 58 below
                    // is field 7, read into the nested zza held by g.
                    case 50:
                        if (this.f == null) {
                            this.f = new zzbwv.zza();
                        }
                        input.a(this.f);
                        break;
                    case 58:
                        if (this.g == null) {
                            this.g = new zza();
                        }
                        input.a(this.g);
                        break;
                    default:
                        // Any tag not listed goes to the base class; if that returns false,
                        // parsing stops and returns this with the fields read so far.
                        if (super.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        @Override
        public final void a(zzbxm output) {
            // Fields go out in ascending field-number order, each under the same condition the
            // length method tests.
            if (this.a != 0) {
                output.a(1, this.a);
            }
            if (this.b != 0) {
                output.a(2, this.b);
            }
            if (this.c != null) {
                output.a(3, this.c);
            }
            if (this.d != null) {
                output.a(4, this.d);
            }
            if (this.e != null) {
                output.a(5, this.e);
            }
            if (this.f != null) {
                output.a(6, this.f);
            }
            if (this.g != null) {
                output.a(7, this.g);
            }
            // The base class writes last, after all known fields.
            super.a(output);
        }

        /**
         * Compares the two scalars and each child by value, treating two null children as equal,
         * and checks ag only after every field matches.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof zzb)) {
                return false;
            }
            zzb other = (zzb) obj;
            if (this.a != other.a || this.b != other.b) {
                return false;
            }
            if (this.c == null) {
                if (other.c != null) {
                    return false;
                }
            } else if (!this.c.equals(other.c)) {
                return false;
            }
            if (this.d == null) {
                if (other.d != null) {
                    return false;
                }
            } else if (!this.d.equals(other.d)) {
                return false;
            }
            if (this.e == null) {
                if (other.e != null) {
                    return false;
                }
            } else if (!this.e.equals(other.e)) {
                return false;
            }
            if (this.f == null) {
                if (other.f != null) {
                    return false;
                }
            } else if (!this.f.equals(other.f)) {
                return false;
            }
            if (this.g == null) {
                if (other.g != null) {
                    return false;
                }
            } else if (!this.g.equals(other.g)) {
                return false;
            }
            // If this ag is non-null and its a() returns false, the result is ag.equals(other.ag).
            // Otherwise the objects are equal only when other's ag is null or its a() returns
            // true.
            if (this.ag != null && !this.ag.a()) {
                return this.ag.equals(other.ag);
            }
            if (other.ag == null || other.ag.a()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // 527 is 17 × 31, so the chain works like seeding with 17, adding the class-name hash,
            // and then multiplying by 31 before adding each field in declaration order.
            int hashCode = getClass().getName().hashCode();
            // (int)(j ^ (j >>> 32)) folds the high half of the long onto the low half: for j =
            // 2^32 + 5 it gives 1 ^ 5 = 4.
            long j = this.a;
            int i = (((((((((((((((hashCode + 527) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + this.b) * 31) + (this.c == null ? 0 : this.c.hashCode())) * 31) + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31) + (this.f == null ? 0 : this.f.hashCode())) * 31) + (this.g == null ? 0 : this.g.hashCode())) * 31;
            // ag contributes only under the same condition that equals uses to consult it, which
            // keeps equal objects at equal hashes.
            if (this.ag != null && !this.ag.a()) {
                i += this.ag.hashCode();
            }
            return i;
        }

        /**
         * Nested message of three strings, fields 1 to 3, read under tags 10, 18 and 26 (field × 8
         * + 2).
         */
        public static final class zza extends zzbxn<zza> {
            public String a = "";
            public String b = "";
            public String c = "";

            public zza() {
                this.ah = -1;
            }

            @Override
            protected final int a() {
                int size = super.a();
                // A null string and an empty one are both left out of the length and the output,
                // so either reads back as the initial "".
                if (this.a != null && !this.a.equals("")) {
                    size += zzbxm.b(1, this.a);
                }
                if (this.b != null && !this.b.equals("")) {
                    size += zzbxm.b(2, this.b);
                }
                return (this.c == null || this.c.equals("")) ? size : size + zzbxm.b(3, this.c);
            }

            @Override
            public final zzbxt a(zzbxl input) throws zzbxs {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // A repeated field 1 overwrites the earlier string; there is no
                            // merging for strings.
                            this.a = input.c();
                            break;
                        case 18:
                            this.b = input.c();
                            break;
                        case 26:
                            this.c = input.c();
                            break;
                        default:
                            if (super.a(input, tag)) {
                                break;
                            } else {
                                return this;
                            }
                    }
                }
            }

            @Override
            public final void a(zzbxm output) {
                if (this.a != null && !this.a.equals("")) {
                    output.a(1, this.a);
                }
                if (this.b != null && !this.b.equals("")) {
                    output.a(2, this.b);
                }
                if (this.c != null && !this.c.equals("")) {
                    output.a(3, this.c);
                }
                // The base class writes after the three strings, as in every class here.
                super.a(output);
            }

            /**
             * Unlike serialization, equality tells null from "": a null field and an empty one
             * compare unequal even though both encode to nothing.
             */
            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof zza)) {
                    return false;
                }
                zza other = (zza) obj;
                if (this.a == null) {
                    if (other.a != null) {
                        return false;
                    }
                } else if (!this.a.equals(other.a)) {
                    return false;
                }
                if (this.b == null) {
                    if (other.b != null) {
                        return false;
                    }
                } else if (!this.b.equals(other.b)) {
                    return false;
                }
                if (this.c == null) {
                    if (other.c != null) {
                        return false;
                    }
                } else if (!this.c.equals(other.c)) {
                    return false;
                }
                if (this.ag != null && !this.ag.a()) {
                    return this.ag.equals(other.ag);
                }
                if (other.ag == null || other.ag.a()) {
                    return true;
                }
                return false;
            }

            @Override
            public final int hashCode() {
                int i = 0;
                // Nests the same 31-multiplier chain as the outer class, applied to a, then b,
                // then c; null strings count as 0, and ag is added only when non-null and its a()
                // is false.
                int hashCode = ((this.c == null ? 0 : this.c.hashCode()) + (((this.b == null ? 0 : this.b.hashCode()) + (((this.a == null ? 0 : this.a.hashCode()) + ((getClass().getName().hashCode() + 527) * 31)) * 31)) * 31)) * 31;
                if (!(this.ag == null || this.ag.a())) {
                    i = this.ag.hashCode();
                }
                return i + hashCode;
            }
        }
    }

    /**
     * Message with eleven fields: scalars, strings, a byte array, a repeated int field 7 and a
     * repeated string field 8.
     */
    public static final class zzd extends zzbxn<zzd> {
        public int a = 0;
        public long b = 0;
        public int c = 0;
        public String d = "";
        public String e = "";
        /**
         * f starts as zzbxw.l and is written only when its content differs from that array.
         */
        public byte[] f = zzbxw.l;
        public int[] g = zzbxw.e;
        public String[] h = zzbxw.j;
        /**
         * -1 marks i as unset, so i is written whenever it is not -1, and that includes 0.
         */
        public long i = -1;
        public int j = 0;
        public String k = "";

        public zzd() {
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
            if (this.c != 0) {
                size += zzbxm.b(3, this.c);
            }
            if (this.d != null && !this.d.equals("")) {
                size += zzbxm.b(4, this.d);
            }
            if (this.e != null && !this.e.equals("")) {
                size += zzbxm.b(5, this.e);
            }
            // Arrays.equals compares content, so an f that is a different array with the same
            // bytes as zzbxw.l is still left out.
            if (!Arrays.equals(this.f, zzbxw.l)) {
                size += zzbxm.b(6, this.f);
            }
            // Each element is written separately under tag 56, which fits in one byte, so the
            // count is the summed per-value sizes from zzbxm.e plus one tag byte per element. For
            // example, three values sized 1, 1 and 2 give 4 + 3 = 7.
            if (this.g != null && this.g.length > 0) {
                int codesSize = 0;
                for (int code : this.g) {
                    codesSize += zzbxm.e(code);
                }
                size = size + codesSize + (this.g.length * 1);
            }
            // Null entries are neither counted nor written, so stringCount counts only the strings
            // that a(zzbxm) emits; each one adds one byte for tag 66 to its size from zzbxm.a.
            if (this.h != null && this.h.length > 0) {
                int stringsSize = 0;
                int stringCount = 0;
                for (int index = 0; index < this.h.length; index++) {
                    String str = this.h[index];
                    if (str != null) {
                        stringCount++;
                        stringsSize += zzbxm.a(str);
                    }
                }
                size = size + stringsSize + (stringCount * 1);
            }
            if (this.i != -1) {
                size += zzbxm.b(9, this.i);
            }
            if (this.j != 0) {
                size += zzbxm.b(10, this.j);
            }
            return (this.k == null || this.k.equals("")) ? size : size + zzbxm.b(11, this.k);
        }

        @Override
        public final zzbxt a(zzbxl input) throws zzbxs {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Field 1 keeps only the values 0 through 8; any other value leaves a
                        // unchanged.
                        int value = input.e();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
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
                        // Field 3 keeps only the five listed values; any other value leaves c
                        // unchanged.
                        int level = input.e();
                        switch (level) {
                            case 0:
                            case 100:
                            case 102:
                            case 104:
                            case 105:
                                this.c = level;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 34:
                        this.d = input.c();
                        break;
                    case 42:
                        this.e = input.c();
                        break;
                    case 50:
                        // A repeated field 6 replaces f rather than appending to it.
                        this.f = input.d();
                        break;
                    case 56:
                        // Unpacked field 7: zzbxw.a gives how many consecutive tag-56 entries to
                        // read, and a new array holds the old values followed by the new ones, so
                        // repeated runs append.
                        int count = zzbxw.a(input, 56);
                        int length = this.g == null ? 0 : this.g.length;
                        int[] codes = new int[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.g, 0, codes, 0, length);
                        }
                        // Reads count − 1 values, each followed by input.a() to move past the next
                        // tag 56. For example, with 2 old values and count 3 the array has 5
                        // slots: indices 2 and 3 are filled here and index 4 after the loop.
                        while (length < codes.length - 1) {
                            codes[length] = input.e();
                            input.a();
                            length++;
                        }
                        // The last value is read without a following input.a(), because the outer
                        // loop's own input.a() reads the tag that comes after it.
                        codes[length] = input.e();
                        this.g = codes;
                        break;
                    case 58:
                        // packed form of field 7: count the values first, then read them
                        int oldLimit = input.d(input.e());
                        // The position from input.j() is taken before the counting pass and passed
                        // to input.f afterwards, so the second loop reads exactly packedCount
                        // values into the slots after the existing ones.
                        int position = input.j();
                        int packedCount = 0;
                        while (input.i() > 0) {
                            input.e();
                            packedCount++;
                        }
                        input.f(position);
                        int length2 = this.g == null ? 0 : this.g.length;
                        int[] packedCodes = new int[(packedCount + length2)];
                        if (length2 != 0) {
                            System.arraycopy(this.g, 0, packedCodes, 0, length2);
                        }
                        while (length2 < packedCodes.length) {
                            packedCodes[length2] = input.e();
                            length2++;
                        }
                        this.g = packedCodes;
                        // Passes back the value that input.d returned before the counting, once
                        // all packed values are read.
                        input.e(oldLimit);
                        break;
                    case 66:
                        // Field 8 uses the same scheme as unpacked field 7: size a new array from
                        // the old length plus the count, copy the old strings, read count − 1
                        // strings each followed by input.a(), then read the last one.
                        int stringCount = zzbxw.a(input, 66);
                        int length3 = this.h == null ? 0 : this.h.length;
                        String[] strings = new String[(stringCount + length3)];
                        if (length3 != 0) {
                            System.arraycopy(this.h, 0, strings, 0, length3);
                        }
                        int index = length3;
                        while (index < strings.length - 1) {
                            strings[index] = input.c();
                            input.a();
                            index++;
                        }
                        strings[index] = input.c();
                        this.h = strings;
                        break;
                    case 72:
                        this.i = input.f();
                        break;
                    case 80:
                        // Unlike a and c, field 10 is stored without checking it against a set of
                        // allowed values.
                        this.j = input.e();
                        break;
                    case 90:
                        this.k = input.c();
                        break;
                    default:
                        if (super.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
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
            if (this.d != null && !this.d.equals("")) {
                output.a(4, this.d);
            }
            if (this.e != null && !this.e.equals("")) {
                output.a(5, this.e);
            }
            if (!Arrays.equals(this.f, zzbxw.l)) {
                output.a(6, this.f);
            }
            // Field 7 is always written one tag per element, so values that arrived packed under
            // tag 58 are written back unpacked under tag 56.
            if (this.g != null && this.g.length > 0) {
                for (int code : this.g) {
                    output.a(7, code);
                }
            }
            if (this.h != null && this.h.length > 0) {
                // Null entries are skipped, matching the count in the length method.
                for (String str : this.h) {
                    if (str != null) {
                        output.a(8, str);
                    }
                }
            }
            if (this.i != -1) {
                output.a(9, this.i);
            }
            if (this.j != 0) {
                output.a(10, this.j);
            }
            if (this.k != null && !this.k.equals("")) {
                output.a(11, this.k);
            }
            super.a(output);
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof zzd)) {
                return false;
            }
            zzd other = (zzd) obj;
            if (this.a != other.a || this.b != other.b || this.c != other.c) {
                return false;
            }
            if (this.d == null) {
                if (other.d != null) {
                    return false;
                }
            } else if (!this.d.equals(other.d)) {
                return false;
            }
            if (this.e == null) {
                if (other.e != null) {
                    return false;
                }
            } else if (!this.e.equals(other.e)) {
                return false;
            }
            // Compares f by byte content, and g and h through zzbxr.a.
            if (!Arrays.equals(this.f, other.f) || !zzbxr.a(this.g, other.g) || !zzbxr.a(this.h, other.h)) {
                return false;
            }
            if (this.i != other.i) {
                return false;
            }
            if (this.j != other.j) {
                return false;
            }
            if (this.k == null) {
                if (other.k != null) {
                    return false;
                }
            } else if (!this.k.equals(other.k)) {
                return false;
            }
            if (this.ag != null && !this.ag.a()) {
                return this.ag.equals(other.ag);
            }
            if (other.ag == null || other.ag.a()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int hashCode = getClass().getName().hashCode();
            // Same 17-and-31 chain as the other classes: ints are added as they are, longs folded
            // high half onto low, f hashed by content, g and h through zzbxr.a, and null strings
            // count as 0.
            int result = (hashCode + 527) * 31 + this.a;
            result = result * 31 + ((int) (this.b ^ (this.b >>> 32)));
            result = result * 31 + this.c;
            result = result * 31 + (this.d == null ? 0 : this.d.hashCode());
            result = result * 31 + (this.e == null ? 0 : this.e.hashCode());
            result = result * 31 + Arrays.hashCode(this.f);
            result = result * 31 + zzbxr.a(this.g);
            result = result * 31 + zzbxr.a(this.h);
            result = result * 31 + ((int) (this.i ^ (this.i >>> 32)));
            result = result * 31 + this.j;
            result = result * 31 + (this.k == null ? 0 : this.k.hashCode());
            result = result * 31;
            if (this.ag != null && !this.ag.a()) {
                result += this.ag.hashCode();
            }
            return result;
        }
    }

    /**
     * Message with an int (field 1) and a long (field 2).
     */
    public static final class zzc extends zzbxn<zzc> {
        public int a = 0;
        public long b = 0;

        public zzc() {
            this.ah = -1;
        }

        @Override
        protected final int a() {
            int size = super.a();
            if (this.a != 0) {
                size += zzbxm.b(1, this.a);
            }
            return this.b != 0 ? size + zzbxm.b(2, this.b) : size;
        }

        @Override
        public final zzbxt a(zzbxl input) throws zzbxs {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Field 1 keeps only values 0 to 4; any other value leaves a unchanged.
                        int value = input.e();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.a = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 16:
                        this.b = input.f();
                        break;
                    default:
                        if (super.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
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
            super.a(output);
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof zzc)) {
                return false;
            }
            zzc other = (zzc) obj;
            if (this.a != other.a || this.b != other.b) {
                return false;
            }
            // The same ag rule as the other classes decides the result once both fields match.
            if (this.ag != null && !this.ag.a()) {
                return this.ag.equals(other.ag);
            }
            if (other.ag == null || other.ag.a()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int hashCode = getClass().getName().hashCode();
            long j = this.b;
            // Class-name hash, then a, then b folded to 32 bits, each step multiplied by 31.
            int i = (((((hashCode + 527) * 31) + this.a) * 31) + ((int) (j ^ (j >>> 32)))) * 31;
            if (this.ag == null || this.ag.a()) {
                return i;
            }
            return i + this.ag.hashCode();
        }
    }

    /**
     * Message with an int (field 1), a long (field 2) and a second int (field 3).
     */
    public static final class zze extends zzbxn<zze> {
        public int a = 0;
        public long b = 0;
        public int c = 0;

        public zze() {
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
            return this.c != 0 ? size + zzbxm.b(3, this.c) : size;
        }

        @Override
        public final zzbxt a(zzbxl input) throws zzbxs {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Field 1 keeps only values 0 to 3; field 3 below is stored without any
                        // check.
                        int value = input.e();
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
                        this.c = input.e();
                        break;
                    default:
                        if (super.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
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
            if (!(obj instanceof zze)) {
                return false;
            }
            zze other = (zze) obj;
            // All three fields must match before the ag rule is applied.
            if (this.a != other.a || this.b != other.b || this.c != other.c) {
                return false;
            }
            if (this.ag != null && !this.ag.a()) {
                return this.ag.equals(other.ag);
            }
            if (other.ag == null || other.ag.a()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int hashCode = getClass().getName().hashCode();
            long j = this.b;
            // Class-name hash, then a, b folded to 32 bits, then c, each step multiplied by 31.
            int i = (((((((hashCode + 527) * 31) + this.a) * 31) + ((int) (j ^ (j >>> 32)))) * 31) + this.c) * 31;
            if (this.ag == null || this.ag.a()) {
                return i;
            }
            return i + this.ag.hashCode();
        }
    }

    /**
     * Interface-level message with an int (field 1) and a long (field 2), held by zzb.f and
     * distinct from the nested zzb.zza.
     */
    public static final class zza extends zzbxn<zza> {
        public int a = 0;
        public long b = 0;

        public zza() {
            this.ah = -1;
        }

        @Override
        protected final int a() {
            int size = super.a();
            if (this.a != 0) {
                size += zzbxm.b(1, this.a);
            }
            return this.b != 0 ? size + zzbxm.b(2, this.b) : size;
        }

        @Override
        public final zzbxt a(zzbxl input) throws zzbxs {
            while (true) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Field 1 keeps only values 0 to 2; any other value leaves a unchanged.
                        int value = input.e();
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
                    case 16:
                        this.b = input.f();
                        break;
                    default:
                        if (super.a(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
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
            // The base class writes after both fields, as in the other classes.
            super.a(output);
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof zza)) {
                return false;
            }
            zza other = (zza) obj;
            if (this.a != other.a || this.b != other.b) {
                return false;
            }
            if (this.ag != null && !this.ag.a()) {
                return this.ag.equals(other.ag);
            }
            if (other.ag == null || other.ag.a()) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int hashCode = getClass().getName().hashCode();
            long j = this.b;
            // Same chain as zzc: class-name hash, a, then b folded to 32 bits, with ag added only
            // when it is non-null and its a() is false.
            int i = (((((hashCode + 527) * 31) + this.a) * 31) + ((int) (j ^ (j >>> 32)))) * 31;
            if (this.ag == null || this.ag.a()) {
                return i;
            }
            return i + this.ag.hashCode();
        }
    }
}
