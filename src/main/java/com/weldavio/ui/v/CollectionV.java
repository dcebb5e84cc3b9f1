/*
 * Extends SocialV for a collection screen and redeclares collectionSucceed with an int type.
 */
package com.weldavio.ui.v;

public interface CollectionV extends SocialV {
    @Override
    void collectionSucceed(int type);
}
