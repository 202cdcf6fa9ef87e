/*
 * Receives the lifecycle events of one HTTP request, each tagged with the caller's flag string.
 */
package com.jalvilin.foldcity.http;

public interface HttpActionHandle {

	void handleActionStart(String httpFlag);

	void handleActionSuccess(String httpFlag, Object object);

	void handleActionError(String httpFlag, String errorMsg, Exception e, Object result);

	void handleActionFinish(String httpFlag);
}
