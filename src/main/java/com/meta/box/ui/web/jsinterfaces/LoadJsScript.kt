/*
 * Builds a javascript: URL that calls a page function with every argument as a quoted, escaped
 * string literal, then loads that URL into the helper's WebView.
 */
package com.meta.box.ui.web.jsinterfaces

import timber.log.Timber

class LoadJsScript(
    private val script: String,
    private val args: Array<out Any?>,
    private val helper: JsBridgeHelper,
) {
    suspend operator fun invoke() {
        val jsUrl = buildString {
            append("javascript:")
            // Everything from the first "(" onward is dropped, so "foo(1)" and "foo" both start as
            // "javascript:foo(" before the arguments are added.
            if (script.contains("(")) {
                append(script.substring(0, script.indexOf("(") + 1)) // javascript:method(
            } else {
                append(script)
                append("(") // javascript:method(
            }
            var first = true
            for (arg in args) {
                if (first) {
                    first = false
                } else {
                    append(",")
                }
                // Each argument becomes a single-quoted string, so args [3, "a'b"] give
                // foo('3','a\'b'), and a null argument becomes the text null.
                append("'")
                append(escapeJsString(arg.toString()))
                append("'")
            }
            append(")")
        }
        Timber.d("App.loadJs=$jsUrl")
        helper.webView.loadUrl(jsUrl)
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ' || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
            }
        }
        return sb.toString()
    }
}
