package co.jaldera.gamecenter.view.detail;

import co.jaldera.gamecenter.utils.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment of the comment list.
 */
final class Comment
{
  final String id;
  final String userName;
  final String content;
  final String phoneModel;
  final String time;
  int goodCount;
  int badCount;

  private Comment(final String id, final String userName, final String content, final String phoneModel,
      final String time, final int goodCount, final int badCount)
  {
    this.id = id;
    this.userName = userName;
    this.content = content;
    this.phoneModel = phoneModel;
    this.time = time;
    this.goodCount = goodCount;
    this.badCount = badCount;
  }

  /**
   * "pagenum" of the reply, or 0.
   */
  static int parseTotalPages(final String value)
  {
    try
    {
      return new JSONObject(ResponseParser.parse(value)).optInt("pagenum", 0);
    }
    catch (final JSONException e)
    {
      return 0;
    }
  }

  /**
   * The comments of "results" in order; empty when the reply is malformed.
   */
  static List parseComments(final String value)
  {
    final List comments = new ArrayList();
    try
    {
      final JSONArray results = new JSONObject(ResponseParser.parse(value)).getJSONArray("results");
      for (int i = 0; i < results.length(); i++)
      {
        final JSONObject item = results.getJSONObject(i);
        comments.add(new Comment(item.getString("id"), item.optString("username"),
            item.getString("content"), item.optString("model"), item.optString("time"),
            item.optInt("good"), item.optInt("bad")));
      }
    }
    catch (final JSONException e)
    {
      e.printStackTrace();
      comments.clear();
    }
    return comments;
  }
}
