package com.pubmatic.sdk.common.base;

/**
 * Stand-in for PubMatic's base bidder: a bidder tagged with an identifier.
 */
public abstract class BaseBidder<T> implements Bidder<T> {

    private String identifier;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
