/*
 * Request body that streams a file: the file's length and the given media type describe the
 * content, and writeTo copies the whole file into the sink.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

public final class FileRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final File file;

    public FileRequestBody(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override // unnamed.RequestBody
    public final long contentLength() {
        return this.file.length();
    }

    @Override // unnamed.RequestBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // unnamed.RequestBody
    public final void writeTo(BufferedSink sink) {
        try {
            Logger logger = OkioJvm.logger;
            // A fresh stream is opened on each call, so the body can be written more than once.
            InputStreamSource source = new InputStreamSource(new FileInputStream(this.file), Timeout.NONE);
            try {
                ((RealBufferedSink) sink).writeAll(source);
            } catch (Throwable e) {
                // On failure the source is closed with the original error passed along, and then
                // that error is rethrown.
                try {
                    throw e;
                } finally {
                    RuntimeUtils.closeFinally(source, e);
                }
            }
            source.close();
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, leaves unchanged and undeclared
            // through sneakyRethrow.
            throw sneakyRethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
