/*
 * Upload ticket details read from JSON by Moshi: when the ticket was created, its upload type, a
 * requirement string and per-file details. Each Files entry reports a file's total and received
 * byte counts, its type, path, checksum and content type. Progress for a file can be judged by
 * comparing receivedBytes with totalBytes.
 */
package pribedor.carrot.network.rest.model.upload;

import java.io.Serializable;
import java.util.List;

import unnamed.FileType;
import com.squareup.moshi.Json;
import org.threeten.bp.Instant;
import unnamed.UploadType;

public class UploadTicketInfo implements Serializable {
    private static final long serialVersionUID = -386447007936886071L;

    /**
     * Parsed from the "created_t" key, not from a key matching the field name.
     */
    @Json(name = "created_t")
    private final Instant createdAt;

    @Json(name = "type")
    private final UploadType type;

    @Json(name = "requirement")
    private final String requirement;

    /**
     * getFiles returns this list as stored, so every caller shares the same instance.
     */
    @Json(name = "files")
    private final List<Files> files;

    public UploadTicketInfo(Instant createdAt, UploadType type, String requirement, List<Files> files) {
        this.createdAt = createdAt;
        this.type = type;
        this.requirement = requirement;
        this.files = files;
    }

    public Instant getCreatedAt() {
        return createdAt;
    }

    public List<Files> getFiles() {
        return files;
    }

    public String getRequirement() {
        return requirement;
    }

    public UploadType getType() {
        return type;
    }

    public static class Files implements Serializable {
        private static final long serialVersionUID = 2199112178835833692L;

        /**
         * Boxed Long, so an absent count can stay null instead of becoming 0. For example,
         * receivedBytes 512 against totalBytes 1024 means half of the file has arrived.
         */
        @Json(name = "total_bytes")
        private final Long totalBytes;

        @Json(name = "received_bytes")
        private final Long receivedBytes;

        @Json(name = "type")
        private final FileType type;

        @Json(name = "file_path")
        private final String filePath;

        @Json(name = "checksum")
        private final String checksum;

        @Json(name = "content_type")
        private final String contentType;

        /**
         * Values are stored exactly as given, with no check relating receivedBytes to totalBytes.
         */
        public Files(Long totalBytes, Long receivedBytes, FileType type, String filePath, String checksum, String contentType) {
            this.totalBytes = totalBytes;
            this.receivedBytes = receivedBytes;
            this.type = type;
            this.filePath = filePath;
            this.checksum = checksum;
            this.contentType = contentType;
        }

        public String getChecksum() {
            return checksum;
        }

        public String getContentType() {
            return contentType;
        }

        public String getFilePath() {
            return filePath;
        }

        public Long getReceivedBytes() {
            return receivedBytes;
        }

        public Long getTotalBytes() {
            return totalBytes;
        }

        public FileType getType() {
            return type;
        }
    }
}
