/*
 * Runs after a successful submit. When the fragment was launched for registration it moves on to
 * RegisterSuccessFragment; otherwise it returns to the previous page.
 */
package co.jaldera.gamecenter.view.account.editinfo;

import co.jaldera.gamecenter.view.account.RegisterSuccessFragment;

final class NextStepRunnable implements Runnable {
	
	final EditInfoFragment fragment;
	
	
	NextStepRunnable(EditInfoFragment fragment) {
		this.fragment = fragment;
	}
	
    @Override
    public final void run()
    {
        if (fragment.isShowRegistSuccessPage()) {
        	fragment.onChanged(new RegisterSuccessFragment(), false);
        } else {
        	fragment.goBack();
        }
    }
}
