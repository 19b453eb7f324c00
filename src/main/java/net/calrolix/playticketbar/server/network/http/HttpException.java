/*
 * Checked exception that doInBackground may throw, wrapping a message and a cause.
 */
package net.calrolix.playticketbar.server.network.http;

public class HttpException extends Exception {

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
