package net.pubnative.sdk.layouts.adapter.large

import android.graphics.Color
import net.pubnative.sdk.layouts.PNLayoutView
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The native ad layouts. The SDK builds the library network's large layout without a
 * context and styles it as it styles every layout; this one takes the styling and keeps its look.
 */
class NativeAdLayoutsTest {

    @Test
    fun theLibraryNetworksLargeLayoutIsBuiltWithoutAContextAndTakesTheSdksStyling() {
        val view: PNLayoutView = object : `PubnativeLibraryNetworkAdapter$PNLibraryAdapterView`() {}
        assertTrue(view is PNLargeLayoutContainerView)

        view.setBackgroundColor(Color.RED)
        view.setTitleTextColor(Color.RED)
        view.setTitleTextFont(null)
        view.setTitleTextSize(20f)
        view.setCallToActionBackgroundColor(Color.RED)
    }
}
