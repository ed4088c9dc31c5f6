/*
 * Immutable value holder for the welcome header. It keeps four string ids for the title, two
 * descriptions and the button, plus a flag and an optional step id, and exposes them through the
 * WelcomeHeader getters. Equality and hashing cover all six fields.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class FlowWelcomeViewConfig extends WelcomeHeader {
    private final String buttonStringId;
    private final String desc1StringId;
    private final String desc2StringId;
    private final boolean needReonboard;
    private final String reonboardStep;
    private final String titleStringId;

    /**
     * Title, first description and button ids must be non-null, because equals and hashCode
     * dereference them. desc2StringId and reonboardStep may be null.
     */
    FlowWelcomeViewConfig(String titleStringId, String desc1StringId, @Nullable String desc2StringId, String buttonStringId, boolean needReonboard, @Nullable String reonboardStep) {
        this.titleStringId = titleStringId;
        this.desc1StringId = desc1StringId;
        this.desc2StringId = desc2StringId;
        this.buttonStringId = buttonStringId;
        this.needReonboard = needReonboard;
        this.reonboardStep = reonboardStep;
    }

    @Override
    @NonNull
    public final String getHeader() {
        return this.titleStringId;
    }

    @Override
    @NonNull
    public final String getText() {
        return this.desc1StringId;
    }

    @Override
    @Nullable
    public final String getSubtext() {
        return this.desc2StringId;
    }

    @Override
    @NonNull
    public final String getActionLabel() {
        return this.buttonStringId;
    }

    @Override
    public final boolean isBuildFlow() {
        return this.needReonboard;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any WelcomeHeader through its getters, so another implementation
        // holding the same six values is equal to this one.
        if (!(o instanceof WelcomeHeader)) {
            return false;
        }
        WelcomeHeader that = (WelcomeHeader) o;
        // The two nullable fields use null-safe comparisons, so two nulls match and null never
        // equals a non-null value.
        if (this.titleStringId.equals(that.getHeader()) && this.desc1StringId.equals(that.getText()) && (this.desc2StringId == null ? that.getSubtext() == null : this.desc2StringId.equals(that.getSubtext())) && this.buttonStringId.equals(that.getActionLabel()) && this.needReonboard == that.isBuildFlow() && (this.reonboardStep == null ? that.getFlowId() == null : this.reonboardStep.equals(that.getFlowId()))) {
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public final String getFlowId() {
        return this.reonboardStep;
    }

    @Override
    public final int hashCode() {
        int i;
        // Each step XORs a field's hash into the running value and multiplies by 1000003. The flag
        // contributes 1231 for true and 1237 for false, the same values Boolean.hashCode uses, and
        // a null desc2StringId contributes 0.
        int i2 = (((((((((this.titleStringId.hashCode() ^ 1000003) * 1000003) ^ this.desc1StringId.hashCode()) * 1000003) ^ (this.desc2StringId == null ? 0 : this.desc2StringId.hashCode())) * 1000003) ^ this.buttonStringId.hashCode()) * 1000003) ^ (this.needReonboard ? 1231 : 1237)) * 1000003;
        // A null reonboardStep contributes 0 and is XORed in last without a further multiply.
        if (this.reonboardStep == null) {
            i = 0;
        } else {
            i = this.reonboardStep.hashCode();
        }
        return i2 ^ i;
    }

    @Override
    public final String toString() {
        return "FlowWelcomeViewConfig{titleStringId=" + this.titleStringId + ", desc1StringId=" + this.desc1StringId + ", desc2StringId=" + this.desc2StringId + ", buttonStringId=" + this.buttonStringId + ", needReonboard=" + this.needReonboard + ", reonboardStep=" + this.reonboardStep + "}";
    }
}
