/*
 * Stand-in for Google Play services' extendable protocol buffer message (Play services can't be
 * had here): a message that keeps the fields it doesn't know (ag) and writes them back.
 */
package com.google.android.gms.internal;

public abstract class zzbxn<M extends zzbxn<M>> extends zzbxt {
    protected zzbxp ag;

    @Override
    protected int a() {
        int size = 0;
        if (this.ag != null) {
            for (int i = 0; i < this.ag.values.size(); i++) {
                size += zzbxm.h(this.ag.tags.get(i)[0]) + this.ag.values.get(i).length;
            }
        }
        return size;
    }

    @Override
    public void a(zzbxm output) {
        if (this.ag != null) {
            for (int i = 0; i < this.ag.values.size(); i++) {
                output.g(this.ag.tags.get(i)[0]);
                output.a(this.ag.values.get(i));
            }
        }
    }

    /** Keeps the field of the tag that was read; false at the end of a group. */
    protected final boolean a(zzbxl input, int tag) throws zzbxs {
        int start = input.j();
        if (!input.b(tag)) {
            return false;
        }
        if (this.ag == null) {
            this.ag = new zzbxp();
        }
        this.ag.tags.add(new int[] {tag});
        this.ag.values.add(input.a(start, input.j() - start));
        return true;
    }
}
