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

    /** The terms of a user's licence: the rights that it grants. */
    public static final class LicenceTerms {
        public final Set<LicencePermission> permissions = EnumSet.noneOf(LicencePermission.class);
    }

    /** A licence in a format that the app no longer reads. */
    public static final class DeprecatedLicenceFormatException extends Exception {
        public DeprecatedLicenceFormatException(String message) {
            super(message);
        }
    }
}
