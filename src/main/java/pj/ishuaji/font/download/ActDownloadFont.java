package pj.ishuaji.font.download;

import pj.ishuaji.view.LaunchActivity;

/**
 * 字体下载的界面
 */
public final class ActDownloadFont extends LaunchActivity {

}
