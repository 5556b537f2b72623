/*
 * Callbacks that SubmitTask and SubmitCallback use to report results. EMPTY7 stands in when the
 * presenter has no fragment.
 */
package co.jaldera.gamecenter.view.suggestion;

import co.jaldera.gamecenter.view.common.listener.LoadListener;

interface SuggestionView extends LoadListener {
    SuggestionView EMPTY7 = new EmptySuggestionView();


    void showEmailError(String message);

    void showUuidEmptyError();

    void showUnknownError();
}
