package app.interactor

/** A (Boolean) -> Unit callback handed to the IM layer as a named type; it runs block with the answer. */
class BooleanCallbackLambda(private val block: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = block(result)
}
