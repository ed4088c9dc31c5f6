package com.garlemex.core.data.model.policy;

import java.util.EnumSet;
import java.util.Set;

import unnamed.LicencePermission;

/**
 * The licence that the server sends, as the app reads it ({@code LicenceReader.parse}).
 */
public final class LicenceParser {
    private LicenceParser() {
    }

    /** The terms of a user's licence: the rights that it grants, its type and the offer that it comes from. */
    public static final class LicenceTerms {
        public final Set<LicencePermission> permissions = EnumSet.noneOf(LicencePermission.class);
        public LicenceType type;
        public OfferTerms offer;

        /** The kinds of licence, by the name that the licence and the analytics give them. */
        public enum LicenceType {
            TYPE_FREE("free"),
            TYPE_TRIAL("trial"),
            TYPE_SUBSCRIPTION("subscription");

            public final String trackingName;

            LicenceType(String trackingName) {
                this.trackingName = trackingName;
            }

            /** The type of the name, or null for a name that is none. */
            public static LicenceType of(String name) {
                for (LicenceType type : values()) {
                    if (type.trackingName.equals(name)) {
                        return type;
                    }
                }
                return null;
            }
        }
    }

    /** The offer of a licence: its id and its price. */
    public static final class OfferTerms {
        public final String id;
        public final Price price;

        public OfferTerms(String id, Price price) {
            this.id = id;
            this.price = price;
        }
    }

    /** A price as the user reads it ("4.99 EUR"). */
    public static final class Price {
        public final String label;

        public Price(String label) {
            this.label = label;
        }
    }

    /** A licence in a format that the app no longer reads. */
    public static final class DeprecatedLicenceFormatException extends Exception {
        public DeprecatedLicenceFormatException(String message) {
            super(message);
        }
    }
}
