/*
 * Same entry activity as ActMain, but opens ManagerFragment instead of HomeFragment as its first
 * screen.
 */
package co.jaldera.gamecenter.view.main;

import co.jaldera.gamecenter.view.common.BaseFragment;
import co.jaldera.gamecenter.view.manager.ManagerFragment;

public class ActMyGame extends ActMain {

	@Override
	protected final BaseFragment createInitialFragment() {
		return new ManagerFragment();
	}

}
