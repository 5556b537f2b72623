/*
 * Maps a command name to a task: MetaDataInit, ActCommucationStart or DecodeStart. Any other name
 * returns the shared no-op task.
 */
package pj.ishuaji.commucation;

import android.content.Context;

public final class TaskFactory {

    private static TaskFactory INSTANCE = new TaskFactory();

    private TaskFactory() {

    }

    public static Task create(final Context context, final String cmd, final String param1, final String param2) {
        // cmd must be non-null. param1 is the meta path, or the bundle path for DecodeStart;
        // param2 is used only as the target directory.
        if (cmd.equalsIgnoreCase("MetaDataInit")) {
            return new MetaDataInitTask(context, param1);
        } else if (cmd.equalsIgnoreCase("ActCommucationStart")) {
            return new ActCommucationTask(context);
        } else if (cmd.equalsIgnoreCase("DecodeStart")) {
            return new DecodeTask(param1, param2);
        } 
        return Task.NO_OP;
    }

    static TaskFactory getInstance() {
	return INSTANCE;
    }

}
