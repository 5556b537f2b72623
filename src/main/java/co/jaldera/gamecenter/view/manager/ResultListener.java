/*
 * Callback for a delete result: only a successful deletion asks the owning adapter's view to
 * reload its items, and a false result changes nothing.
 */
package co.jaldera.gamecenter.view.manager;

import co.jaldera.framework.view.ResultCallback;

final class ResultListener implements ResultCallback {

    final DeleteClickListener holder;

    ResultListener(DeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(boolean deleted, Object args) {
        if (deleted) {
            holder.adapter.view.reloadItems();
        }
    }

}
