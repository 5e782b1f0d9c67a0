package parser;

import org.json.JSONObject;

/**
 * Builds an object of type T out of one JSON object of a server answer.
 */
public interface JsonParsable<T> {
    T parseJson(JSONObject json);
}
