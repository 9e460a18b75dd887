/*
 * HTTP verbs chosen per request and passed through RequestController to HttpRequester.send.
 */
package com.privelor.test.net;

public enum HttpMethod{
	PUT,
	POST,
	DELETE,
	GET;
}
