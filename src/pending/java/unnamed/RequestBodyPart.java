/*
 * Abstract request body that reports its byte length and media type and writes its content to a
 * BufferedSink.
 */
package unnamed;

import java.io.IOException;

public abstract class RequestBodyPart {
    public abstract long contentLength() throws IOException;

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink bufferedSink) throws IOException;
}
