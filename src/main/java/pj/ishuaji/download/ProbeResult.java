/*
 * Reads two integers, under the keys "5" and "6", from a JSON response whose code is 1. parse
 * returns null instead of throwing when the response is null, cannot be parsed, lacks code 1, or
 * lacks either key. isSuccess applies the same code check as the download item parser.
 */
package pj.ishuaji.download;

import org.json.JSONObject;

final class ProbeResult
{
    /**
     * 字段 "5" 的值
     */
    final int first;

    /**
     * 字段 "6" 的值
     */
    final int second;

    private ProbeResult(final int first, final int second)
    {
        this.first = first;
        this.second = second;
    }

    static ProbeResult parse(final String response)
    {
        ProbeResult result = null;
        if (isSuccess(response))
        {
            try
            {
                final JSONObject jr = new JSONObject(response);
                // Both keys must be present as ints. If either is missing, the catch leaves result
                // null, so no half-filled object is returned.
                final int first = jr.getInt("5");
                final int second = jr.getInt("6");
                result = new ProbeResult(first, second);
            } catch (final Exception e)
            {
                // 解析失败时返回null
            }
        }
        return result;
    }

    private static boolean isSuccess(final String response)
    {
        boolean result = false;
        if (response != null)
        {
            try
            {
                final JSONObject obj = new JSONObject(response);
                if (obj.has("code") && (obj.getInt("code") == 1))
                {
                    result = true;
                }
            } catch (final Exception e)
            {/* JSON错误 */}
        }
        return result;
    }
}
