/*
 * Serves video thumbnails through MediaStore. query looks up the thumbnail row for the video whose
 * id is the last path segment of the given Uri. buildFetcher opens a LocalUriFetcher over the same
 * resolver, and build wraps this object in a UriLoader.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailFetcher implements ThumbnailQuery, ModelLoaderFactory, FetcherFactory {
   public static final String[] THUMBNAIL_PROJECTION = new String[]{"_data"};
   public final ContentResolver resolver;

   public VideoThumbnailFetcher(ContentResolver contentResolver) {
      this.resolver = contentResolver;
   }

   @Override
   public Cursor query(Uri fileUri) {
      // A Uri with no path segments gives a null id argument.
      String[] args = new String[]{fileUri.getLastPathSegment()};
      Uri uri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
      String[] projection = VideoThumbnailFetcher.THUMBNAIL_PROJECTION;
      // Selects only rows with kind 1 for that video id and returns just the _data column; the id
      // is passed as a bound argument rather than spliced into the text. The cursor may be null,
      // as ContentResolver.query allows.
      return this.resolver.query(uri, projection, "kind = 1 AND video_id = ?", args, null);
   }

   @Override
   public DataFetcher buildFetcher(Uri input) {
      return new LocalUriFetcher(this.resolver, input, 0);
   }

   @Override
   public ModelLoader build(MultiModelLoaderFactory dispatcher) {
      return new UriLoader(this);
   }
}
