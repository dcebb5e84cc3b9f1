/*
 * Adds no methods of its own, so an implementer gets only what BaseView declares.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface IssueSocialSelectV extends BaseView {
}
