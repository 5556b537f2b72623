/*
 * Callbacks a submit task uses to drive the screen. NO_OP is what the presenter points at before
 * construction finishes and after stop.
 */
package co.jaldera.gamecenter.view.account.protection;

interface ProtectionView {

    ProtectionView NO_OP = new NoOpProtectionView();

    void showUuidEmptyError();

    void showModifySuccess();

    void showError(String msg);

    void showUnknownError();

    void showLoading();

    void showResult();

}
