/*
 * Sends GET requests through one lazily built AsyncHttpClient (5 connections per route, 30 s
 * timeout) and runs file downloads on a pool of three threads. Both request methods turn a null
 * callback into TextCallback.DEFAULT. An empty url is reported through onEmpty at once, with no
 * request sent. Each request method returns a RequestHandle whose inner handle is null when
 * nothing was sent. cancelRequests cancels requests by the Context they were sent with.
 */
package co.jaldera.framework.utils.http;

import android.content.Context;
import android.text.TextUtils;

import co.jaldera.framework.utils.Cancelable;
import co.jaldera.framework.utils.DownloadCallback;
import co.jaldera.framework.utils.TextCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Static helpers for HTTP requests and file downloads.
 */
public final class HttpUtils { 
  
    private static AsyncHttpClient client = null;
    /**
     * At most three downloads run at a time; more wait in the pool's queue.
     */
    private static 	final Executor executor=Executors.newFixedThreadPool(3);
    public static Cancelable request(Context context, final String url, final RequestParams requestParams,
                                            final TextCallback callback) {
    	if (null == client) {
    		client = new AsyncHttpClient();
    		client.setMaxConnections(5);// max connections per route.
    		client.setTimeout(30000);
    	}  

        com.loopj.android.http.RequestHandle handle = null;
        TextCallback textCallback = null == callback ? TextCallback.DEFAULT : callback; 
 
        if (!isValidUrl(url)) {
        	textCallback.onEmpty();
        } else {  
            TextResponseHandler handler = new TextResponseHandler(textCallback); 
            if (null == requestParams) {
            	handle = (null == context) ? client.get(null, url, null, handler)
            			: client.get(context, url, null, handler);
            } else {
            	handle = (null == client) ? client.get(null, url, requestParams, handler)
            			: client.get(context, url, requestParams, handler);
            }
        }  
 
        return new RequestHandle(handle);
    }
    
    /**
     * Downloads url into file on a background thread.
     */
    public static Cancelable downloadFile(Context context, final String url, final File file,
            final DownloadCallback cb) {
    	// The returned handle is built from the same task object that is given to the pool.
    	FileDownloadTask task=new FileDownloadTask(context,url,file,cb);
    	executor.execute(task);
    	return new FileDownloadHandle(task);
    }
    
    /**
     * Same flow as the Context overload, except that no Context is passed to the client.
     */
    public static Cancelable request(final String url, final RequestParams requestParams,
            final TextCallback callback) {
		if (null == client) {
			client = new AsyncHttpClient();
			client.setMaxConnections(5);// max connections per route.
			client.setTimeout(30000);
		} 

		com.loopj.android.http.RequestHandle handle = null;
		TextCallback textCallback = null == callback ? TextCallback.DEFAULT
				: callback;

		if (!isValidUrl(url)) {
			textCallback.onEmpty();
		} else {
			TextResponseHandler handler = new TextResponseHandler(textCallback);
			handle = (null == requestParams) ? client.get(url, null, handler)
					: client.get(url, requestParams, handler);
		}

		return new RequestHandle(handle);
	}

    private static boolean isValidUrl(String url) {
    	return !TextUtils.isEmpty(url);
    }
 
	/**
	 * Cancel requests belonging to the context.
	 * 
	 * @param context token of the request.
	 */ 
	public static void cancelRequests(final Context context) {
    	// The client is built here as well, so cancelling before any request has been sent still
    	// has a client to call.
    	if (null == client) {
    		client = new AsyncHttpClient();
    		client.setMaxConnections(5);// max connections per route.
    		client.setTimeout(30000);
    	}  

		// The client cancels the context's requests and removes its entry.
		client.cancelRequests(context, true);
	}
}
