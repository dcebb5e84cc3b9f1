// Stand-in for Mob SecVerify, which no registry serves: the event callbacks of the sign-in page, which the stand-in never shows.
package com.mob.secverify;

public abstract class OAuthPageEventCallback {

    /**
     * In these stubs SecVerify.OtherOAuthPageCallBack ignores its callback, so this is never
     * called, unlike the SDK, which calls it to collect the page's event handlers.
     */
    public abstract void initCallback(OAuthPageEventResultCallback cb);

    public interface OAuthPageEventResultCallback {

        void pageOpenCallback(PageOpenedCallback callback);

        void loginBtnClickedCallback(LoginBtnClickedCallback callback);

        void agreementPageClosedCallback(AgreementPageClosedCallback callback);

        void agreementPageOpenedCallback(AgreementClickedCallback callback);

        void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback callback);

        void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback callback);

        void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback);

        void pageCloseCallback(PageClosedCallback callback);
    }

    public interface PageOpenedCallback {
        void handle();
    }

    public interface LoginBtnClickedCallback {
        void handle();
    }

    public interface AgreementPageClosedCallback {
        void handle();
    }

    public interface AgreementClickedCallback {
        void handle();
    }

    public interface CusAgreement1ClickedCallback {
        void handle();
    }

    public interface CusAgreement2ClickedCallback {
        void handle();
    }

    public interface CheckboxStatusChangedCallback {
        void handle(boolean checked);
    }

    public interface PageClosedCallback {
        void handle();
    }
}
