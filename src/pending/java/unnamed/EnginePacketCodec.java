/*
 * Converts packets to and from text made of one digit for the type, followed by an optional
 * payload. A static block maps the seven type names to ids 0 to 6 and builds the reverse map that
 * parsing uses. Input that cannot be parsed yields the shared errorPacket. Byte-array payloads
 * bypass text encoding.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class EnginePacketCodec {
    public static final HashMap packetTypesById;
    public static final Packet errorPacket;
    public static final PacketTypeMap packetTypes = new PacketTypeMap();

    static {
        packetTypes.put("open", 0);
        packetTypes.put("close", 1);
        packetTypes.put("ping", 2);
        packetTypes.put("pong", 3);
        packetTypes.put("message", 4);
        packetTypes.put("upgrade", 5);
        packetTypes.put("noop", 6);

        packetTypesById = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) packetTypes.entrySet()) {
            packetTypesById.put(entry.getValue(), entry.getKey());
        }

        errorPacket = new Packet("error", "parser error");
    }

    public static Packet parsePacket(String data) {
        int type = -1;
        try {
            // An empty string throws IndexOutOfBoundsException, and type stays -1.
            type = Character.getNumericValue(data.charAt(0));
        } catch (IndexOutOfBoundsException e) {
            // Expected exception
        }

        // Only ids 0 to 6 are accepted; a letter such as 'a' has numeric value 10 and is rejected.
        if (type < 0 || type >= packetTypesById.size()) {
            return errorPacket;
        }

        // Example: "4hello" parses to message with "hello", and "2" parses to ping with null data.
        if (data.length() > 1) { // HAS PAYLOAD
            return new Packet((String) packetTypesById.get(type), data.substring(1));
        } else { // NO PAYLOAD
            return new Packet((String) packetTypesById.get(type), null);
        }
    }

    public static void encodePacket(Packet packet, ResultCallback4 callback) {
        Object data = packet.data;
        // Binary data goes to the callback unchanged, without a type prefix.
        if (data instanceof byte[]) {
            callback.call(data);
            return;
        }

        // Example: type message with data "hi" encodes as "4hi"; null data gives just "4".
        String encoded = packetTypes.get(packet.type) + ((packet.data != null) ? String.valueOf(packet.data) : "");
        callback.call(encoded);
    }
}
