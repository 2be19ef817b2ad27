package fonts

import android.graphics.Typeface
import android.widget.TextView

import java.lang.ref.WeakReference

/** Puts a font loaded in the background on its text view, if the view is still there. */
class FontLoadCallback(view: TextView) {
    private val view = WeakReference(view)

    /** A null typeface means the load failed, and the view keeps its font. */
    fun onTypefaceLoaded(typeface: Typeface?) {
        if (typeface != null) view.get()?.typeface = typeface
    }
}
