/*
 * Placeholder task: execute always returns false, and onResult ignores the outcome.
 */
package pj.ishuaji.commucation;

final class NoOpTask implements Task {

    @Override
    public final void onResult(boolean result) {

    }

    @Override
    public final boolean execute() {
        return false;
    }

}
