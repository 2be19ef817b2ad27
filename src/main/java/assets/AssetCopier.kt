package assets

import android.content.Context

import java.io.File

/** Copies a bundled asset to a file (channel method "copyAssetToFile"). */
class AssetCopier(private val context: Context) {
    /** Missing parent folders are made; an existing file is replaced. */
    fun copyAssetToFile(assetPath: String, destPath: String) {
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        context.assets.open(assetPath).use { input -> dest.outputStream().use { input.copyTo(it) } }
    }
}
