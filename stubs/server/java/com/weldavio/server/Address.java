// Stand-in for the outside address-recognition service that net/HttpNoStrategy calls (it can't be had here); the
// build points HttpNoStrategy at this server through the setting weldavio.address (see README).
package com.weldavio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.weldavio.server.Server.on;
import static com.weldavio.server.Store.o;

/**
 * The token route grants a plain token; the address route reads a pasted address: the 11-digit
 * number, the province, city and county of the base data that the text names, the first other
 * part as the name and the rest as the detail. Both answer bare JSON, not the envelope.
 */
public final class Address {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private Address() {
    }

    static void register() {
        on("GET", "/oauth/2.0/token", q -> bare(o("access_token", UUID.randomUUID().toString().replace("-", ""),
                "expires_in", 2592000)));
        on("POST", "/rpc/2.0/nlp/v1/address", q -> bare(parse(String.valueOf(q.str("text")))));
    }

    static JsonObject parse(String text) throws Fail {
        Matcher m = MOBILE.matcher(text);
        String mobile = m.find() ? m.group() : "";
        String rest = mobile.isEmpty() ? text : text.replace(mobile, " ");
        String province = "", city = "", county = "";
        for (JsonElement p : Home.seed("base_data").getAsJsonObject().getAsJsonArray("district")) {
            JsonObject pv = p.getAsJsonObject();
            for (JsonElement c : pv.getAsJsonArray("city")) {
                String cn = Store.str(c.getAsJsonObject(), "name");
                if (!rest.contains(pv.get("name").getAsString()) && !rest.contains(cn)) continue;
                province = pv.get("name").getAsString();
                if (!rest.contains(cn)) continue;
                city = cn;
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("area"))
                    if (rest.contains(a.getAsString())) county = a.getAsString();
            }
            if (!province.isEmpty()) break;
        }
        // the part holding the place names is the detail after them; of the other parts, the first is the name
        String person = "", detail = "";
        for (String part : rest.split("[\\s,，;；:：]+")) {
            if (part.isEmpty()) continue;
            boolean place = !province.isEmpty() && (part.contains(province) || !city.isEmpty() && part.contains(city));
            String left = place ? part.replace(province, "").replace(city, "").replace(county, "") : part;
            if (!place && person.isEmpty()) person = left;
            else detail += left;
        }
        return o("person", person, "phonenum", mobile, "province", province, "city", city, "county", county,
                "town", "", "detail", detail);
    }

    private static Server.Out bare(JsonObject o) {
        return new Server.Out(200, "application/json;charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
