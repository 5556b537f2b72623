/*
 * Result listener for a list request. It reads the loader's listener and picks a SoftLoadError for
 * each failure: NOREQUEST when the body is null, and OTHER when the code field is not 1 or the
 * JSON fails to parse. A code of 1 picks no error.
 */
package pj.ishuaji.soft.download;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;

final class ListRequestCallback implements ResultListener {
  public final void onResult(String body, ResultStatus status) {
    if (body == null) {
      SoftItemMarker markerListener = this.loader.listener;
      SoftLoadError error = SoftLoadError.NOREQUEST;
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject(body);
      // getInt throws JSONException when code is missing or not numeric, and that path ends in the
      // catch below.
      int code = jsonObject.getInt("code");
      if (code == 1) {
        SoftItemMarker markerListener = this.loader.listener;
      } else {
        SoftItemMarker markerListener = this.loader.listener;
        SoftLoadError error = SoftLoadError.OTHER;
      }
    } catch (JSONException e) {
      SoftItemMarker markerListener = this.loader.listener;
      SoftLoadError error = SoftLoadError.OTHER;
      e.printStackTrace();
    }
  }

  ListRequestCallback(SoftListLoader loader) {
    super();
    this.loader = loader;
  }
  
  final SoftListLoader loader;
}
