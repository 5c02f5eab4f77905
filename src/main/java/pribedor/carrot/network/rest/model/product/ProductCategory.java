/*
 * Holds a product category's name, code and url, mapped by Moshi to JSON keys of the same names;
 * only the url can change, by appending a range query to it.
 */
package pribedor.carrot.network.rest.model.product;

import java.io.Serializable;

import com.squareup.moshi.Json;

public class ProductCategory implements Serializable {

    private static final long serialVersionUID = -3703923632171153605L;

    @Json(name = "name")
    private final String name;

    @Json(name = "code")
    private final String code;

    @Json(name = "url")
    private String url;

    public ProductCategory(String name, String code) {
        this.name = name;
        this.code = code;

        // Starts with an empty url so that appendLeafletUrl has a string to append to.
        this.url = "";
    }

    public ProductCategory(String name, String code, String url) {
        this.name = name;
        this.code = code;
        this.url = url;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Changes this object and returns it, so each call appends again. For number 5 and round 2 the
     * url gains "&range=5~2"; with round null it gains "&range=5~".
     */
    public ProductCategory appendLeafletUrl(Integer number, Integer round) {
        if (number == null && round == null)
            return this;

        String range = "&range=", range2 = "";
        if (number!=null) range = "&range=" + number.toString();
        range += "~";
        if (round!=null) range2 = range + round.toString();
        else range2 = range;
        url += range2;

        return this;
    }

}
