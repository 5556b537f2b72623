package co.jaldera.gamecenter.view.account.protection;

import co.jaldera.gamecenter.view.common.listener.LoadListener;

interface ProtectionView extends LoadListener {

    /**
     * Shared do-nothing view used whenever the presenter has no live fragment.
     */
    ProtectionView NO_OP = new NoOpProtectionView();

    void showUuidEmptyError();

    void showModifySuccess();

}
