package app.startup

suspend fun StartupProject.startRunBlocking() {
    // This only calls the receiver's no-argument start().
    start()
}
