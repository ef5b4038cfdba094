/*
 * Holds the outcome of one network request as a body string, an exception and a status code, set
 * through setters that return this for chaining. statusCode stays 0 until set, and no code here
 * forbids setting both response and exception.
 */
package ir.evridex.app.model;

public class VolleyResponseModel {
    private String response;
    private Exception exception;
    private int statusCode;
    public Exception getException() {
        return exception;
    }
    public String getResponse() {
        return response;
    }
    public int getStatusCode() {
        return statusCode;
    }
    public VolleyResponseModel setException(Exception exception) {
        this.exception = exception;
        return this;
    }
    public VolleyResponseModel setResponse(String response) {
        this.response = response;
        return this;
    }
    public VolleyResponseModel setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }
}
