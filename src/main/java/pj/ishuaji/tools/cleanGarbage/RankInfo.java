/*
 * Parses the server's ranking reply into an immutable holder of current and previous ranks plus a
 * share text. First isSuccess checks that the reply is JSON whose code is 1, and then parse reads
 * five fields from its result object. Any failure gives null instead of an exception.
 */
package pj.ishuaji.tools.cleanGarbage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清理完垃圾后排名信息的包装类
 */
public final class RankInfo {
    
    /**
     * Current ranks, read from the result keys rank and rank2.
     */
    final int rank;
    final int secondRank;
    /**
     * Previous ranks, read from the result keys oldrank and oldrank2.
     */
    final int oldRank;
    final int oldSecondRank;
    final String share; // 分享的文本
    
    private RankInfo(int rank, int secondRank, int oldRank, int oldSecondRank, String share) {
        this.rank = rank;
        this.secondRank = secondRank;
        this.oldRank = oldRank;
        this.oldSecondRank = oldSecondRank;
        this.share = share;
    }
    
    /**
     * 解析成 {@link RankInfo}
     * @param rankJson
     * @return 不成功时，返回 null
     */
    public static RankInfo parse(String rankJson) {
    	RankInfo result = null;
        
        // The text is parsed twice: once in isSuccess for the code, and again here for the fields.
        if (isSuccess(rankJson)) {
            try {
            	JSONObject json = new JSONObject(rankJson);
                JSONObject rankObj = json.getJSONObject("result");
                int rank = rankObj.getInt("rank");
                int secondRank = rankObj.getInt("rank2");
                int oldRank = rankObj.getInt("oldrank");
                int oldSecondRank = rankObj.getInt("oldrank2");
                String share = rankObj.getString("share");
                // Reached only when all five fields are read, because a missing field throws
                // JSONException and leaves result null.
                result = new RankInfo(rank, secondRank, oldRank, oldSecondRank, share);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        return result;
    }
    
    private static boolean isSuccess(String rankJson) {
        boolean result = false;
        
        // Null input, invalid JSON, a missing code key or any code other than 1 all give false.
        // For example {"code":0} gives false and {"code":1} gives true.
        if (rankJson != null) {
        	try {
        		JSONObject json = new JSONObject(rankJson);
        		if (json.has("code")) {
        			int code = json.getInt("code");
        			result = code == 1;
        		}
			} catch (JSONException e) {
				// 解析失败视为不成功
			}
        }
        
        return result;
    }
}
