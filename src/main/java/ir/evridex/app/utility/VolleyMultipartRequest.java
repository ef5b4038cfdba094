/*
 * Builds a Volley POST request whose body is a multipart/form-data payload: the text parts from
 * getParams, then the file parts from getMultipartParams, then the closing boundary line.
 * Responses are handed to the listener as the raw NetworkResponse, with cache headers parsed, and
 * errors go to errorListener. Headers come from the headers field when it is set and from Volley's
 * defaults otherwise. The constructor is protected, so the request is created through subclasses,
 * which supply file parts by overriding getMultipartParams.
 */
package ir.evridex.app.utility;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private Response.Listener listener;
    private Response.ErrorListener errorListener;
    private Map headers;
    /**
     * Appears in the Content-Type header and in every part delimiter, so no part's content may
     * contain it.
     */
    private String boundary;

    protected VolleyMultipartRequest() {
        super(Method.POST, null, null);
    }

    /**
     * Returning null means the body has no file parts unless a subclass overrides this.
     */
    protected Map getMultipartParams() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null && params.size() > 0) {
                writeTextParts(dos, params, getParamsEncoding());
            }

            Map<String, DataPart> fileParts = getMultipartParams();
            if (fileParts != null && fileParts.size() > 0) {
                writeFileParts(dos, fileParts);
            }
            // The closing delimiter is always written, so a request with no parts carries only
            // this line.
            dos.writeBytes("--" + boundary + "--\r\n");
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void writeFileParts(DataOutputStream dos, Map<String, DataPart> parts) throws IOException {
        for (Map.Entry<String, DataPart> entry : parts.entrySet())
            writeFilePart(dos, entry.getValue(), entry.getKey());
    }

    private void writeFilePart(DataOutputStream dos, DataPart filePart, String paramName) throws IOException {
        dos.writeBytes("--" + boundary + "\r\n");
        // Uses write with UTF-8 bytes because DataOutputStream.writeBytes keeps only the low byte
        // of each char, which would garble non-ASCII names and file names.
        dos.write(("Content-Disposition: form-data; name=\"" + paramName + "\"; " + "filename=\"" + filePart.getFileName() + "\"\r\n").getBytes("UTF-8"));
        // A null or blank type leaves out the Content-Type line for the part.
        if (filePart.getType() != null && !filePart.getType().trim().isEmpty()) {
            dos.writeBytes("Content-Type: " + filePart.getType() + "\r\n");
        }
        dos.writeBytes("\r\n");

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(filePart.getData());

        // Copies in chunks of at most 1 MiB. For example, 2.5 MiB of data goes out as 1 MiB, 1 MiB
        // and 0.5 MiB. The next available() is then 0, so read returns 0 and the loop ends. Empty
        // data writes no bytes.
        int bufferSize = Math.min(fileInputStream.available(), 1048576);

        byte[] buffer = new byte[bufferSize];

        // read file and write it into form...
        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {
            dos.write(buffer, 0, bufferSize);
            bufferSize = Math.min(fileInputStream.available(), 1048576);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);

        }
        dos.writeBytes("\r\n");

    }

    /**
     * getParamsEncoding is used only to label the wrapped exception, while writeTextPart encodes
     * names and values as UTF-8. The RuntimeException is not caught by getBody's IOException
     * handler.
     */
    private void writeTextParts(DataOutputStream dos, Map<String, String> textParams, String encoding) throws IOException {
        try {
            for (Map.Entry<String, String> entry : textParams.entrySet()) {
                writeTextPart(dos, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    //textparts
    private void writeTextPart(DataOutputStream dos, String paramName, String paramValue) throws IOException {
        dos.writeBytes("--" + boundary + "\r\n");
        dos.write(("Content-Disposition: form-data; name=\"" + paramName + "\"\r\n").getBytes("UTF-8"));
        dos.writeBytes("\r\n");
        dos.write((paramValue + "\r\n").getBytes("UTF-8"), 0, (paramValue + "\r\n").getBytes("UTF-8").length);
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        if (headers != null) {
            return headers;
        } else {
            return super.getHeaders();
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing request. It holds the file
     * name, bytes and MIME type that writeFilePart reads.
     */
    public class DataPart {
        private String fileName;
        private byte[] content;
        private String type;

        public byte[] getData() {
            return content;
        }

        public String getFileName() {
            return fileName;
        }

        public String getType() {
            return type;
        }
    }
}
