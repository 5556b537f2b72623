package co.jaldera.gamecenter.view.suggestion;

/**
 * Does nothing; backs SuggestionView.EMPTY7.
 */
final class EmptySuggestionView implements SuggestionView {
    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onError(String msg) {
    }

    @Override
    public final void showEmpty() {
    }

    @Override
    public final void showEmailError(String message) {
    }

    @Override
    public final void showUuidEmptyError() {
    }

    @Override
    public final void showUnknownError() {
    }
}
