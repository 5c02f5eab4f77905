/*
 * Stand-in for the app's REST server (part of RestServer): an upload ticket announcing the files
 * of a photo order; each file's bytes are kept once received, checked against the announced size
 * and (when it is a hex digest the server knows) checksum. Committing makes an order of it.
 */
package pribedor.carrot.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Ticket {
    static final class Slot {
        Long totalBytes;
        String checksum;
        byte[] bytes;
        String contentType;

        boolean complete() {
            return bytes != null && (totalBytes == null || bytes.length == totalBytes);
        }
    }

    final long createdAt = System.currentTimeMillis();
    final String type;
    final String requirement;
    final List<Slot> files = new ArrayList<>();
    Long orderId;

    private Ticket(String type, String requirement) {
        this.type = type;
        this.requirement = requirement;
    }

    /** POST v1/upload-ticket: the content id is the new ticket. */
    static Object register(RestServer s, RestServer.Req r) {
        JsonObject body = r.json().getAsJsonObject();
        JsonArray files = body.has("files") ? body.getAsJsonArray("files") : new JsonArray();
        if (files.isEmpty()) throw RestServer.bad("an upload ticket needs at least one file");
        Ticket t = new Ticket(Catalog.s(body, "type"), Catalog.s(body, "requirement"));
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            Slot slot = new Slot();
            slot.totalBytes = Catalog.has(f, "total_bytes") ? Catalog.l(f, "total_bytes") : null;
            if (slot.totalBytes != null && slot.totalBytes < 0) throw RestServer.bad("total_bytes must be >= 0");
            slot.checksum = Catalog.s(f, "checksum");
            t.files.add(slot);
        }
        return RestServer.ok(Catalog.map("id", s.newTicket(t)));
    }

    /** PUT v1/upload-ticket/{ticket}/files/{index}: stores the raw bytes of one file. */
    Object receive(int index, RestServer.Req r) {
        if (orderId != null) throw new RestServer.ApiError(409, 1300002, "upload ticket already committed");
        Slot slot = slot(index);
        byte[] bytes = r.body();
        if (slot.totalBytes != null && bytes.length != slot.totalBytes) {
            throw new RestServer.ApiError(400, 1300003, "file " + index + " has " + bytes.length + " bytes, announced " + slot.totalBytes);
        }
        if (!checksumMatches(slot.checksum, bytes)) throw new RestServer.ApiError(400, 1300004, "file " + index + " checksum mismatch");
        slot.bytes = bytes;
        String ct = r.ex().getRequestHeaders().getFirst("Content-Type");
        slot.contentType = ct == null ? "application/octet-stream" : ct;
        return info();
    }

    /** GET of a received file, as uploaded. */
    Object file(int index) {
        Slot slot = slot(index);
        if (slot.bytes == null) throw RestServer.notFound("file " + index);
        return new RestServer.Raw(slot.contentType, slot.bytes);
    }

    private Slot slot(int index) {
        if (index < 0 || index >= files.size()) throw RestServer.notFound("file " + index);
        return files.get(index);
    }

    /** A checksum that is an MD5, SHA-1 or SHA-256 hex digest must match; others are kept as given. */
    static boolean checksumMatches(String checksum, byte[] bytes) {
        if (checksum == null || !checksum.matches("[0-9a-fA-F]{32}|[0-9a-fA-F]{40}|[0-9a-fA-F]{64}")) return true;
        String algorithm = switch (checksum.length()) {
            case 32 -> "MD5";
            case 40 -> "SHA-1";
            default -> "SHA-256";
        };
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(bytes)).equalsIgnoreCase(checksum);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** UploadTicketInfo JSON. */
    Map<String, Object> info() {
        List<Object> list = new ArrayList<>();
        for (Slot f : files) {
            list.add(Catalog.map("total_bytes", f.totalBytes, "received_bytes", f.bytes == null ? 0L : (long) f.bytes.length,
                    "type", f.contentType != null && f.contentType.startsWith("image/") ? "IMAGE" : "FILE",
                    "file_path", null, "checksum", f.checksum, "content_type", f.contentType));
        }
        return Catalog.map("created_t", createdAt, "type", type, "requirement", requirement, "files", list);
    }
}
