/*
 * Network request for the rank list; the URL is built on demand from the app's common request
 * parameters plus a type parameter, "1" or "2" as the fragment passes in.
 */
package pj.ishuaji.tools.cleanGarbage.rank;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

public final class RankRequest extends NetworkRequest {
  private String rankType;

  protected RankRequest(Context context, String rankType) {
    super(context);
    this.rankType = rankType;
  }

  @Override
  public final String getUrl() {
    HashMap params = SoftApplication.instance2.buildRequestParams();
    params.put("type", this.rankType);
    return SizeFormatter.getInstance().buildUrl("http://api.cleaner.example/data/system/getClearRank", params);
  }
}
