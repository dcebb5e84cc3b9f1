/*
 * Extends BaseView with one callback, submitSucceed, which receives an invoiceId String.
 */
package com.weldavio.ui.v;

import com.weldavio.base.BaseView;

public interface InvoiceV extends BaseView {
    void submitSucceed(String invoiceId);
}
