/*
 * Sends HTTP requests and returns response bodies as strings. send builds a fresh client through
 * createClient for each call, runs a GET or a POST, reads the whole body through readStream, then
 * shuts the client's connection manager down.
 */
package com.privelor.test.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HttpRequester {

    private static HttpRequester instance;
    /**
     * Used as both the connect timeout and the socket read timeout, in milliseconds.
     */
    private int timeoutMillis = 10000;
    
    private HttpRequester(){
    	
    }
    
    /**
     * Lazily creates the single instance on first call.
     */
    public static HttpRequester getInstance(){
    	if(instance == null){
    		instance = new HttpRequester();
    	}
    	return instance;
    }
    
    /**
     * Reads the stream to the end line by line and closes it in the finally block. An IOException
     * is printed and whatever was read so far is returned.
     */
    public String readStream(InputStream stream){
    	BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
    	StringBuilder builder = new StringBuilder();
		try{
			String line;
			while ((line = reader.readLine()) != null) {
				// Every line, including the last, gets "\n", so "a\r\nb" becomes "a\nb\n".
				builder.append(line + "\n");
			}
		}catch (IOException e){
			e.printStackTrace();
		}
		finally{
			try{
				stream.close();//Closing stream after reading
			}catch (IOException e){
				e.printStackTrace();
			}
		}
		return builder.toString();
    }
    
	/*
	 * Sends request via HttpClient 
	 */
	public String send(String url, UrlEncodedFormEntity encodedEntity, HttpMethod method) throws IOException{		
		
	    // A new client and connection manager are created per call and shut down before returning,
	    // so connections are not reused across calls.
	    HttpClient client = createClient();
	    HttpResponse response = null;
        Log.i("HttpRequestController", "URL:  " + url);
	    
        switch(method){	
	        case GET:
	        	Log.i("HttpRequestController", "GET");
	        	HttpGet get = new HttpGet(url);
				response = client.execute(get);
				break;
	        case POST:
	        	Log.i("HttpRequestController", "POST");
	        	HttpPost post = new HttpPost(url);
	        	// A POST with a null entity is sent without a body.
	        	if(encodedEntity != null){
	        		post.setEntity(encodedEntity);
				}
				response = client.execute(post);
				break;
        }
	    
	    HttpEntity responseEntity = response.getEntity();
	    InputStream responseStream = responseEntity.getContent();

		String responseString = readStream(responseStream);
		// Shutdown comes after readStream has consumed the body, since shutting down the manager
		// closes its connections.
		client.getConnectionManager().shutdown();
		Log.i("HttpRequestController", "Got response : " + url);
		Log.i("HttpRequestController", "Response : " + responseString);
		
		return responseString;
	}

	/*
	 * HttpClient factory method
	 */
	public HttpClient createClient() {
        HttpClient client;

        try {
            // Sets HTTP/1.1, a UTF-8 content charset and both timeouts, and registers http on port
            // 80 and https on port 443 with a thread-safe connection manager.
            BasicHttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
            HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
            HttpConnectionParams.setSoTimeout(params, timeoutMillis);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
                    params, schemeRegistry);
            client = new DefaultHttpClient(manager, params);
        } catch (Exception e) {
            // If any setup step throws, a default DefaultHttpClient is used without these params
            // or timeouts.
            client = new DefaultHttpClient();
        }
        return client;
    }
	
}
