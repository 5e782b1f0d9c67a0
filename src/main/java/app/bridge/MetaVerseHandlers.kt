package app.bridge

// The handlers the engine SDK takes (MetaVerseSdk), by the names MVCore gives them.
typealias OnActionStartHandler = (String, String, String, String) -> Unit
typealias OnInitListener = (ValueListeners) -> Unit
typealias OnLoginListener = (ConfigDefaults) -> Unit
typealias OnRequestHandler = (String, Map<String, Any>) -> String
typealias OnMetaEventHandlers = (ActivityEventListeners) -> Unit
typealias OnOptionalHandler = (String) -> Unit
typealias OnMessageHandler = (String, String, Map<String, Any>) -> Unit
