/*
 * Parses the server's game search JSON. isSuccess accepts only a top-level code of 1, parseList
 * turns the result array into GameItem objects, and getTotalPage reads the page count.
 */
package pj.ishuaji.search.game;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GameItem {
		
		long id;
		String iconPath;
		String packageName;
		String appName;
		String appSize;
		int downloadAll;
		String latestVersion;	//最新版本
		int dailyCount;			//今日下载
		int lastUpdateCount;	//最新更新下载量
		int isNew;				//是否为新游戏（1为是）
		String description;			//应用程序描述
		String appPath;			//应用程序地址
		String md5;				//服务器端md5
		/**
		 * Starts as not downloaded; the search fragment changes it in place as download events
		 * arrive.
		 */
		DownloadState state = DownloadState.Undownload;
		
		private GameItem(){
			super();
		}
		

		static List parseList(final String json){
			final List list = new LinkedList();
			if(GameItem.isSuccess(json)){
				try {
					JSONObject js = new JSONObject(json);
					JSONArray array = js.getJSONArray("result");
					int len = array.length();
					for(int i=0; i<len; i++){
						JSONObject object = array.getJSONObject(i);
						GameItem item = new GameItem();
						item.id = object.getLong("id");
						// Text fields are URL-decoded and trimmed; apppath, md5 and lp are taken
						// as given.
						item.appName = URLDecoder.decode(object.getString("appname")).trim();
						item.iconPath = URLDecoder.decode(object.getString("iconpath")).trim();
						item.appSize = URLDecoder.decode(object.getString("appsize")).trim();
						item.packageName = URLDecoder.decode(object.getString("package")).trim();
						item.downloadAll = object.getInt("download_all");
						item.appPath = object.getString("apppath");
						item.description = URLDecoder.decode(object.getString("appdesc")); //URL解码
						item.md5 = object.getString("md5");
						item.latestVersion = object.getString("lp");
						item.dailyCount = object.getInt("dc");
						item.lastUpdateCount = object.getInt("ludc");
						
						// A JSON null comes back from getString as the text "null", which getInt
						// would reject, so it becomes 0.
						if(!"null".equals(object.getString("isnew"))){
							//获取isNew标识位
							item.isNew =  object.getInt("isnew");
						}
						else{
							item.isNew = 0;
						}
						
						list.add(item);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Any missing or malformed field empties the whole list, so callers get every
					// item or none.
					list.clear();
				}
				
			}
			return list;
		}//end parseList
		
		static boolean isSuccess(String json){
			try {
				if(json!=null){
					JSONObject js = new JSONObject(json);
					// Null input, unparsable JSON or a missing code all give false.
					return js.has("code") && js.getInt("code") == 1;
				}
			} catch (JSONException e) {
			}
			return false;
		}
		
		static int getTotalPage(String json){
			// Stays -1 when the response failed or lacks total_page.
			int count = -1;
			if(isSuccess(json)){
				try {
					JSONObject js = new JSONObject(json);
					count = js.getInt("total_page"); 
				} catch (JSONException e) {
				}
			}
			return count;
		}
		
}
