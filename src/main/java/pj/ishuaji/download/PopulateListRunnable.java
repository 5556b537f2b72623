/*
 * Rebuilds the download screen's entry list on the UI thread. It clears the content container,
 * adds the fixed soft and game entries, adds one entry per DownloadItem, and finally switches
 * which status views are visible. The two fixed views are stored on the activity so that
 * BadgeUpdateRunnable can find their badge text views later. Each entry is a MenuItemView bound to
 * a MenuBean, and its click listener opens that bean.
 */
package pj.ishuaji.download;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pj.ishuaji.R;
import pj.ishuaji.menu.MenuBean;
import pj.ishuaji.menu.MenuFactory;
import pj.ishuaji.view.MenuItemView;

final class PopulateListRunnable implements Runnable {

    private final List items;
    private final ViewGroup container;
    /**
     * ActDownload.showItems passes try_load, error_view and loading_view into loadingView,
     * emptyView and contentView respectively; run hides the first two and shows the third.
     */
    private final View loadingView;
    private final View emptyView;
    private final View contentView;
    final ActDownload activity;

    PopulateListRunnable(ActDownload activity, List items, ViewGroup container, View loadingView, View emptyView, View contentView) {
        this.activity = activity;
        this.items = items;
        this.container = container;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        {
            // 下载soft
            ViewGroup contentView = (ViewGroup) activity.findViewById(R.id.content_container);
            // Clearing first keeps a second run, such as one after a retry, from leaving the
            // previous entries in place; this lookup and container both refer to
            // content_container.
            contentView.removeAllViewsInLayout();
            final MenuBean softItem = MenuFactory.createDialogMenuWithExtra("", "", "http://files.example/apps/widget.apk",
                    "co.jaldera.showshow", "彩虹桌面", "下载", "使用此功能 请安装彩虹桌面小组件", "co.jaldera.showshow.soft.download.ActDownloadSoft");
            final MenuItemView softView = new MenuItemView(activity, softItem);
            softItem.setView(softView);
            // The MenuItemView's title, subtitle and icon are overwritten with the fixed entry's
            // own text and image.
            TextView titleView = (TextView) softView.findViewById(R.id.itemTitle);
            TextView subtitleView = (TextView) softView.findViewById(R.id.itemSubTitle);
            ImageView iconView = (ImageView) softView.findViewById(R.id.itemIcon);

            iconView.setImageResource(R.drawable.download_soft);
            titleView.setText("下载热门软件");
            subtitleView.setText("手机必备精品软件，海量免费");
            softView.setOnClickListener(new SoftClickListener(this.activity, softItem));

            contentView.addView(softView);
            // Stored for BadgeUpdateRunnable, which looks up the badge inside this view.
            activity.softView = softView;

            //下载游戏
            final MenuBean item = MenuFactory.createDialogMenuWithExtra("", "", "http://files.example/apps/widget.apk",
                    "co.jaldera.showshow", "彩虹桌面", "下载", "使用此功能 请安装彩虹桌面小组件", "co.jaldera.showshow.game.download.ActDownloadGame");
            final MenuItemView gameView = new MenuItemView(activity, item);
            item.setView(gameView);
            titleView = (TextView) gameView.findViewById(R.id.itemTitle);
            subtitleView = (TextView) gameView.findViewById(R.id.itemSubTitle);
            iconView = (ImageView) gameView.findViewById(R.id.itemIcon);

            iconView.setImageResource(R.drawable.download_game);
            titleView.setText("下载免费游戏");
            subtitleView.setText("为您进行挑选的游戏，免费下载");
            gameView.setOnClickListener(new GameClickListener(this.activity, item));

            contentView.addView(gameView);
            activity.gameView = gameView;
        }

        // Every element must be a DownloadItem, since each one is cast without a check; an empty
        // list leaves only the two fixed entries.
        for (Object object_ : this.items) {
            final DownloadItem downloadItem = (DownloadItem) object_;
            // The app name fills three of the bean's text arguments and the description fills two;
            // the path and the package name go in unchanged.
            final MenuBean item = MenuFactory.createDialogMenu(downloadItem.appName, downloadItem.appDesc, downloadItem.appPath,
                    downloadItem.packageName, downloadItem.appName, downloadItem.appName, downloadItem.appDesc);
            final MenuItemView view = new MenuItemView(this.activity, item);
            item.setView(view);

            final TextView titleView = (TextView) view.findViewById(R.id.itemTitle);
            final TextView subtitleView = (TextView) view.findViewById(R.id.itemSubTitle);
            final ImageView iconView = (ImageView) view.findViewById(R.id.itemIcon);

            titleView.setText(downloadItem.appName);
            subtitleView.setText(downloadItem.appDesc);
            iconView.setImageResource(R.drawable.download_app_icon);
            // Entries are appended after the two fixed ones, in list order.
            this.container.addView(view);
            view.setOnClickListener(new ItemClickListener(this, item));
        }

        this.loadingView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
    }
}
