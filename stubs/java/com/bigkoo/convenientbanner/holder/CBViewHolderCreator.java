package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for the ConvenientBanner library, which no registry serves: makes a holder per page.
 */
public interface CBViewHolderCreator<H extends Holder<?>> {
    H createHolder();
}
