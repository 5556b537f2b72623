/*
 * Result listener that each SoftSearchLoader keeps as its responseListener. It sorts a response
 * into four cases by its JSON code field: success, another code, unparseable text, or no body at
 * all. For the failure cases it takes the loader's marker together with OTHER or NOREQUEST as the
 * error kind.
 */
package pj.ishuaji.search.soft;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.download2.ResultStatus;
import pj.ishuaji.soft.download.SoftItemMarker;
import pj.ishuaji.soft.download.SoftLoadError;

final class SearchResponseHandler implements ResultListener
{
    final SoftSearchLoader searcher;
    
    SearchResponseHandler(final SoftSearchLoader searcher) {
        super();
        this.searcher = searcher;
    }
    
    @Override
    public final void onResult(final String s, final ResultStatus resultStatus) {
        // Any non-null body goes through JSON parsing; a null body falls through to the NOREQUEST
        // case below.
        if (s != null) {
            try {
                // A code of 1 means success, the same test SoftListBean.isSuccess applies.
                if (new JSONObject(s).getInt("code") == 1) {
                    if (this.searcher.marker != null) {
                        return;
                    }
                }
                else if (this.searcher.marker != null) {
                    final SoftItemMarker marker = this.searcher.marker;
                    final SoftLoadError other = SoftLoadError.OTHER;
                    return;
                }
            }
            catch (JSONException ex) {
                // Unparseable text is classed like a non-success code, with OTHER, and its stack
                // trace is printed.
                if (this.searcher.marker != null) {
                    final SoftItemMarker marker2 = this.searcher.marker;
                    final SoftLoadError other2 = SoftLoadError.OTHER;
                }
                ex.printStackTrace();
            }
            return;
        }
        if (this.searcher.marker != null) {
            final SoftItemMarker marker3 = this.searcher.marker;
            final SoftLoadError noRequest = SoftLoadError.NOREQUEST;
        }
    }
}
