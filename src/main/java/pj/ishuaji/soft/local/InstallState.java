package pj.ishuaji.soft.local;

/**
 * Install state kept in AppInfo.state; each constant's meaning is in its trailing comment.
 */
enum InstallState {
	Default, // 默认状态
	Install, // 未安装
	UnDownload; // 未下载
}
