package com.fenvarex.sdk;

/**
 * This enumeration represents the providers that Fenvarex supports.
 */
public enum Provider {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
     */
    FACEBOOK,
    GOOGLE,
    LINKEDIN,
    GITHUB,
    TWITTER
}
