/*
 * Copies this source's bytes into a sink, registering both opened streams with a Closer so they
 * are closed whether the copy succeeds or throws.
 */
package com.google.common.io;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource {
   public long copyTo(ByteSink sink) throws IOException {
      Preconditions.checkNotNull(sink);
      Closer closer = Closer.create();

      long copied;
      try {
         copied = ByteStreams.copy(closer.register(this.openStream()), closer.register(sink.openStream()));
      } catch (Throwable e) {
         try {
            // The Closer records this failure before the finally closes both streams.
            throw closer.rethrow(e);
         } finally {
            closer.close();
         }
      }

      closer.close();
      return copied;
   }

   public abstract InputStream openStream() throws IOException;
}
