/*
 * Task queue for the protection screen that also holds the view its tasks report to. stop swaps
 * view back to ProtectionView.NO_OP, so results arriving afterwards bypass the fragment.
 */
package co.jaldera.gamecenter.view.account.protection;

import co.jaldera.framework.async.TaskQueue;

final class ProtectionPresenter extends TaskQueue {

    ProtectionView view = ProtectionView.NO_OP;

    ProtectionPresenter(ProtectionFragment view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void stop() {
        super.stop();
        this.view = ProtectionView.NO_OP;
    }

    final void submit(String question,
                      String answer) {
        // Arguments reach the task constructor as answer then question, the reverse of this
        // method's order.
        enqueue(new SubmitProtectionTask(this, this, answer, question));
    }

}
