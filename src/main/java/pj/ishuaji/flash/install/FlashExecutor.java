/*
 * Runs a FlashAction with a continue-next flag and untyped extras, reporting through a
 * ResultListener.
 */
package pj.ishuaji.flash.install;

import android.content.Context;

import cn.seltavex.framework.download2.ResultListener;

import java.util.HashMap;

public interface FlashExecutor {
	void execute(Context context, FlashAction action, boolean isContinueNext, HashMap extraData, ResultListener listener);
}
