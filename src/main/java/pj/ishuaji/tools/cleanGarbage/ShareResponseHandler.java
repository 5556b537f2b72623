/*
 * Handles the reply fetched by GarbageConfigLoader. It parses a JSON object with "code" and
 * "result", then copies result.share and result.share1 into the loader and into the "ShareTemp"
 * and "ShareTemp1" preference files. Finally it tells the listener either to show the raw reply or
 * that it is finished.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareResponseHandler implements cn.seltavex.framework.download2.ResultListener {
   final GarbageConfigLoader owner;

   ShareResponseHandler(GarbageConfigLoader owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(String response, cn.seltavex.framework.download2.ResultStatus status) {
      if(response != null) {
         try {
            JSONObject json = new JSONObject(response);
            // A null reply, a reply missing either key, or any JSONException ends in
            // onCleanFinish. For example, the exception is thrown when result is not an object or
            // lacks share or share1.
            if(json.has("code") && json.has("result")) {
               int code = json.getInt("code");
               // org.json's getString renders a JSON null as the text "null", and the check below
               // treats that text like a missing result.
               String result = json.getString("result");
               this.owner.shareUrl = json.getJSONObject("result").getString("share");
               this.owner.secondaryShareUrl = json.getJSONObject("result").getString("share1");
               if(this.owner.shareUrl != null) {
                  ContextHolder2 store = this.owner.shareStore;
                  String share = this.owner.shareUrl;
                  SharedPreferences.Editor editor = store.context.getSharedPreferences("ShareTemp", 0).edit();
                  editor.putString("share", share);
                  editor.commit();
               }

               if(this.owner.secondaryShareUrl != null) {
                  ContextHolder2 secondaryStore = this.owner.shareStore;
                  String secondaryShare = this.owner.secondaryShareUrl;
                  SharedPreferences.Editor secondaryEditor = secondaryStore.context.getSharedPreferences("ShareTemp1", 0).edit();
                  secondaryEditor.putString("share", secondaryShare);
                  secondaryEditor.commit();
               }

               // Only code 1 with a real result shows the full response text. Any other reply
               // still ends in onCleanFinish, after the URLs have been saved.
               if(result != null && !result.equals("null") && code == 1) {
                  this.owner.listener.showMessage(response);
               } else {
                  this.owner.listener.onCleanFinish();
               }
               return;
            }

            this.owner.listener.onCleanFinish();
            return;
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      this.owner.listener.onCleanFinish();
   }
}
