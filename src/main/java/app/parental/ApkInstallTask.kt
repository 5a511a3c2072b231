/*
 * Hands a downloaded APK file to the system installer when run. It only acts when kind is 0,
 * treating first as the Activity and second as the File. On Android O and later it first checks
 * whether the app may request installs; if not, it shows a toast, opens the settings screen and
 * stops, so the task has to run again after the user grants permission. Otherwise it tries a view
 * intent for the APK, then an install-package intent, then a browser download link, and as a last
 * step shows the saved file path.
 */
package app.parental

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.core.content.FileProvider
import com.selsatec.iptv.core.data.UpdateManager

import java.io.File

class ApkInstallTask(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val kind: Int,
) : Runnable {

  /**
   * Builds a kind-0 task from the activity and file; the UpdateManager argument is not kept.
   */
  constructor(updateManager: UpdateManager?, activity: Activity?, file: File?) : this(activity, file, 0)

  override fun run() {
    when (kind) {
      0 -> {
        val activity = first as Activity
        val file = second as File
        // A missing file ends the task quietly, before any permission prompt.
        if (!file.exists()) return
        try {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pm = activity.packageManager
            if (!pm.canRequestPackageInstalls()) {
              Toast.makeText(
                activity,
                "Please allow 'Install Unknown Apps' for Demo Player, then press Back to install update.",
                Toast.LENGTH_LONG,
              ).show()

              // If the settings screen cannot be opened, the catch falls through and the install
              // is attempted anyway.
              try {
                val permissionIntent =
                  Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:" + activity.getPackageName()),
                  )
                permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(permissionIntent)
                // No install starts on this path; the user must trigger the task again after
                // returning from settings.
                return
              } catch (ignored: Exception) {
              }
            }
          }

          // The authority is the package name plus ".fileprovider" and must match a provider the
          // app declares; a file outside that provider's paths throws here and lands in the outer
          // catch.
          val apkUri =
            FileProvider.getUriForFile(
              activity,
              activity.getPackageName() + ".fileprovider",
              file,
            )

          val intent = Intent(Intent.ACTION_VIEW)
          intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
          // Without the read grant the installer could not open the content URI.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

          try {
            activity.startActivity(intent)
          } catch (installException: Exception) {
            // Second attempt, used when nothing handles ACTION_VIEW for this MIME type; if it
            // throws too, the outer catch takes over.
            val packageIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
            packageIntent.setData(apkUri)
            packageIntent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            packageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            packageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(packageIntent)
          }
        } catch (installError: Exception) {
          // Reached from any failure above, including building the URI, so the user can still
          // fetch the APK in a browser.
          try {
            val fallbackIntent =
              Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://updates.example/downloads/app.apk"),
              )
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(fallbackIntent)
          } catch (browserError: Exception) {
            Toast.makeText(
              activity,
              "Update APK saved: " + file.getAbsolutePath(),
              Toast.LENGTH_LONG,
            ).show()
          }
        }
      }
    }
  }
}
