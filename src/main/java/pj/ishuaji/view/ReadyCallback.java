/*
 * ResultCallback that, once the item's result arrives, shows a message through NotificationFactory
 * built from bean.getExtra5() plus a fixed suffix. It then posts ReadyTask to the view's main
 * handler together with the result flag.
 */
package pj.ishuaji.view;

import cn.seltavex.framework.callback.ResultCallback;
import cn.seltavex.framework.util.NotificationFactory;

final class ReadyCallback implements ResultCallback {
    final MenuItemView view;

    ReadyCallback(MenuItemView view2) {
        this.view = view2;
    }

    @Override
    public final void onResult(boolean retry) {
        // A null context skips both the notification and the view update.
        if (this.view.context != null) {
            NotificationFactory instance = NotificationFactory
                    .getInstance(this.view.context);
            StringBuilder append = new StringBuilder(String.valueOf(this.view.bean
                            .getExtra5())).append("已经可以使用了");
            instance.show(append.toString());
            this.view.mainHandler.post(new ReadyTask(this,retry));
        }
    }
}
