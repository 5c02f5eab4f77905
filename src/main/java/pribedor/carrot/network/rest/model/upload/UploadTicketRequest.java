/*
 * Request body, serialized by Moshi, that names an upload type, a requirement string and each file
 * to send. Each file is described only by its total size and checksum, written under the JSON keys
 * in the annotations.
 */
package pribedor.carrot.network.rest.model.upload;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;
import unnamed.UploadType;

public class UploadTicketRequest implements Serializable {
    private static final long serialVersionUID = 187467774330935158L;

    @Json(name = "files")
    private final List<Files> files;

    @Json(name = "type")
    private final UploadType type;

    @Json(name = "requirement")
    private final String requirement;

    public UploadTicketRequest(List<Files> files, UploadType type, String requirement) {
        this.files = files;
        this.type = type;
        this.requirement = requirement;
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

    /**
     * Per-file entry with only size and checksum. The Files type in UploadTicketInfo adds file
     * type, path, content type and received bytes.
     */
    public static class Files implements Serializable {
        private static final long serialVersionUID = -480235632340631148L;

        @Json(name = "total_bytes")
        private final Long totalBytes;

        @Json(name = "checksum")
        private final String checksum;

        /**
         * totalBytes is a boxed Long, so a null size is accepted and passed through unchanged.
         */
        public Files(Long totalBytes, String checksum) {
            this.totalBytes = totalBytes;
            this.checksum = checksum;
        }

        public String getChecksum() {
            return checksum;
        }

        public Long getTotalBytes() {
            return totalBytes;
        }
    }
}
