/*
 * Handles the rating response by reading its rate field and handing it to the host, then removes
 * its task from the queue on every path.
 */
package co.jaldera.gamecenter.view.detail;

import co.jaldera.framework.utils.TextCallback;
import co.jaldera.gamecenter.utils.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

final class FetchRateCallback extends TextCallback
{
  final FetchRateTask task;

  FetchRateCallback(final FetchRateTask task)
  {
    this.task = task;
  }

  @Override
  public final void onEmpty()
  {
	task.pager.state.hideLoadingView();
    task.removeFromQueue();
  }

  @Override
  public final void onSuccess(final String value)
  {
    JSONObject object = null;
    // Stays 0 when the response is not a success or when the JSON has no readable rate.
    int rate = 0;
    if (ResponseParser.isSuccess(value)){
    try
    {
      object = new JSONObject(value);
      rate = object.getInt("rate");
    }
    catch (final JSONException e)
    {
    	e.printStackTrace();
    }
    }else{
    	task.pager.state.hideLoadingView();
    }
   // Runs on the failure path too, so there the host receives 0 right after its loading view was
   // hidden.
   task.pager.state.onRatingUpdated(rate);
   task.removeFromQueue();
  }
}
