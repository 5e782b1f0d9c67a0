package adfree

/** Told when the ads of the game screen were removed for an ad-free member (the ad screen then closes). */
fun interface PurchaseCallbacks {
    fun onAdRemoved()
}
