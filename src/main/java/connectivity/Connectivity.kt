package connectivity

import android.net.ConnectivityManager

/** The system connectivity service the stream handler reads. */
class Connectivity(val manager: ConnectivityManager)
