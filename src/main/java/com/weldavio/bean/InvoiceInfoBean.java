/*
 * Wraps one InvoiceBean in the invoice field, which reads null until filled.
 */
package com.weldavio.bean;

public class InvoiceInfoBean {

    private InvoiceBean invoice;

    public InvoiceBean getInvoice() {
        return invoice;
    }
}
