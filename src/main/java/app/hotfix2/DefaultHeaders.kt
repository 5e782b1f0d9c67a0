/*
 * Builds a new mutable header map holding only a UTF-8 charset entry.
 */
package app.hotfix2

internal object DefaultHeaders :
    () -> HashMap<String, String> by {
        hashMapOf("Charset" to "UTF-8")
    }
