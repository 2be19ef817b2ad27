/*
 * Turns a network's capabilities into transport names, testing NAMES in order, so a network with
 * both wifi and VPN transports gives [wifi, vpn].
 */
package app.camera

import android.net.NetworkCapabilities

object ConnectivityUtils {
    /** The transports of [capabilities] by name; "none" when there is no network or no transport. */
    fun transportTypes(capabilities: NetworkCapabilities?): List<String> {
        val types = ArrayList<String>()
        if (capabilities != null) {
            for ((transport, name) in NAMES) {
                if (capabilities.hasTransport(transport)) types.add(name)
            }
            // Reached with an empty list only when no listed transport matched; an
            // internet-capable network of some other transport is then "other".
            if (types.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                types.add("other")
            }
        }
        // Null capabilities, or no listed transport and no internet, give ["none"], so the result
        // is never empty.
        if (types.isEmpty()) types.add("none")
        return types
    }

    private val NAMES = listOf(
        NetworkCapabilities.TRANSPORT_WIFI to "wifi",
        NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
        NetworkCapabilities.TRANSPORT_VPN to "vpn",
        NetworkCapabilities.TRANSPORT_CELLULAR to "mobile",
        NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth"
    )
}
