/*
 * A JSONObject subtype that declares no members and adds nothing to the base class.
 */
package unnamed;

import org.json.JSONObject;

public final class BasketJson extends JSONObject {}
