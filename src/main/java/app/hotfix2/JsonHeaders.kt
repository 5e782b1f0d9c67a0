/*
 * Builds a new header map declaring a UTF-8 JSON body and charset.
 */
package app.hotfix2

internal object JsonHeaders :
    () -> HashMap<String, String> by {
        hashMapOf("Content-Type" to "application/json; charset=utf-8", "Charset" to "UTF-8")
    }
