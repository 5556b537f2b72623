/*
 * Holds the server endpoint URLs as string constants, each built by appending a path to baseUrl.
 * Each request class in this package reads one of them in its getUrl. Most of those classes pass
 * it with a parameter map to SizeFormatter.buildUrl, while comment submission returns it
 * unchanged. Most constants are package-private for those classes, and the app list, app detail,
 * zone, topic and search URLs are public. softListUrl and softListJsonUrl hold the same path and
 * are read by SoftListRequest and SoftFilterListRequest respectively. The flash and restore URLs
 * come in start/success pairs, and the matching request classes send flag 1 with the first and
 * flag 2 with the second.
 */
package pj.ishuaji.request;

/**
 * 主要接口URL
 */
public final class ApiUrls {
	
	/**
	 * Every constant below is built from this value once, when the class is initialised. Giving
	 * this field a new value later would therefore leave the already built URLs unchanged, so
	 * changing the host means editing this literal. The declaration must also stay above the
	 * constants, because naming it by its simple name before it is declared would be an illegal
	 * forward reference. For example, statUrl becomes this value followed by /stat/funstat.json.
	 */
	private static String baseUrl = "https://api.example";
	
	/**
	 * 功能使用次数统计
	 * pj.ishuaji.request.CachedScreenRequest
	 */
	static final String statUrl       = baseUrl + "/stat/funstat.json";
	/**
	 * 软件更新接口
	 * pj.ishuaji.request.UpdateRequest
	 * //更新程序
	 */
    static final String updateUrl     = baseUrl + "/update";
    /**
     * 精选接口
     * pj.ishuaji.request.AppListRequest
     * //应用集合
     */
    public static final String appListUrl  = baseUrl + "/data/app/list.html";
    /**
     * 支持刷机的设备列表
     */
    static final String flashSupportUrl = baseUrl + "/data/flash_support.json";
    /**
     * ROM列表
     * pj.ishuaji.request.RomListRequest
     */
    static final String romListUrl =  baseUrl + "/data/rom_list.json";
    /**
     * 厂商列表
     * pj.ishuaji.request.FacListRequest
     */
    static final String facListUrl = baseUrl + "/mobile/getfaclist.json";
    /**
     * 吐槽手机
     * pj.ishuaji.request.SortListRequest
     * //手机数据集合
     */
    static final String mobileListUrl = baseUrl + "/mobile/list.json";
    /**
     * ROM下载接口
     * pj.ishuaji.request.RomDownloadRequest
     */
    static final String romDownloadUrl = baseUrl + "/data/rom_download.json";
    /**
     * ROM详情
     * pj.ishuaji.request.RomDetailRequest
     */
    static final String romDetailUrl = baseUrl + "/data/rom_detail.json";
    /**
     * 意见反馈
     */
    static final String feedbackUrl = baseUrl + "/feedback.json";
    /**
	 * 评论列表
	 * pj.ishuaji.request.CommentListRequest
	 * //评论列表
	 */
	static final String commentListUrl = baseUrl + "/comment/list";
	/**
	 * 评论提交
	 * pj.ishuaji.request.CommentSubmitRequest
	 * //评论提交
	 */
	static final String commentSubmitUrl = baseUrl + "/comment/submit2";
    /**
     * 专荐机型
     * //专家推荐
     */
    static final String modExpertUrl = baseUrl + "/modexpert.json";
    
    /*------------------------------- 刷机 Start --------------------------------*/
    
	/**
	 * 刷机统计
	 * flag = 1时调用
	 * //上报刷机使用的刷机类型
	 * pj.ishuaji.request.FlashRequest
	 */
	static final String gphoneFlashUrl = baseUrl + "/gphone_flash.json";
	/**
	 * 刷机统计
	 * flag = 2时调用
	 * //上报刷机成功
	 * pj.ishuaji.request.FlashSuccessRequest
	 */
    static final String gphoneFlashSuccUrl = baseUrl + "/gphone_flash_succ.json";
    
    /*------------------------------- 刷机 End --------------------------------*/
    
    
    /*------------------------------- 备份恢复 Start --------------------------------*/
    
    /**
	 * 备份恢复统计
	 * flag = 1时调用
	 * //恢复开始调用统计
	 * pj.ishuaji.request.RestoreRequest
	 */
	static final String gphoneRestoreUrl = baseUrl + "/gphone_restore.json";
	/**
	 * 备份恢复统计
	 * flag = 2时调用
	 * //恢复完成调用统计
	 * pj.ishuaji.request.RestoreResultRequest
	 */
	static final String gphoneRestoreSuccUrl = baseUrl + "/gphone_restore_succ.json";
	/**
	 * 备份统计
	 * //备份开始调用统计
	 */
	static final String gphoneBakupUrl = baseUrl + "/gphone_bakup.json";
	/**
	 * 备份统计
	 * //备份完成调用统计
	 */
	static final String gphoneBakupSuccUrl = baseUrl + "/gphone_bakup_succ.json";
    
    /*------------------------------- 备份恢复 End --------------------------------*/
    
    
    /**
     * APP列表（包含系统和非系统）
     * pj.ishuaji.request.SystemAppListRequest
     */
    static final String brushStatUrl = baseUrl + "/brush/brushStat";
    
    /**
     * 菜单
     * pj.ishuaji.request.MenuRequest
     */
    static final String lvMenuUrl = baseUrl + "/data/lvmenu";
    /**
     * 推送消息拉取
     * pj.ishuaji.request.PullMessageRequest
     */
    static final String pullMessageUrl = baseUrl + "/pullmessage";
    /**
     * 错误跟踪
     */
    static final String errorTrackUrl = baseUrl + "/sample/errortrack";
    /**
     * 超级用户更新
     * pj.ishuaji.request.SuperUserUpdateRequest
     */
    static final String superUserUpdateUrl = baseUrl + "/data/superuser/update.json";
    /**
     * 菜单新增标识数
     * pj.ishuaji.request.NewMenuCountRequest
     */
    static final String menuNewCountUrl = baseUrl + "/menu/newcount";
    
    /**
     * 应用详情
     */
    public static final String appDetailUrl = baseUrl + "/data/app/detail";
    /**
     * 专区/专题 专区列表
     */
    public static final String softListUrl = baseUrl + "/data/softlist.json";
    /**
     * 专区列表
     */
    static final String softListJsonUrl = baseUrl + "/data/softlist.json";
    /**
     * 专题详情
     */
    public static final String softDetailUrl = baseUrl + "/data/softdetail.json";
    /**
     * 专题可下载列表
     */
    public static final String softDownloadUrl = baseUrl + "/data/softdownload.json";
    /**
     * 应用搜索
     */
    public static final String appSearchUrl = baseUrl + "/search/app";
    /**
     * 专区搜索
     */
    public static final String softSearchUrl = baseUrl + "/search/softlist";
    
}
