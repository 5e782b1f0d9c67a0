// Test helper: the app's root navigation graph in a NavHostFragment on a plain activity.
package apiserver

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.meta.box.party.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens res/navigation/root.xml at [destination] with [args], as the app's navigation shows that destination. */
fun rootGraphAt(destination: Int, args: Bundle? = null): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    val graph = host.navController.navInflater.inflate(R.navigation.root)
    graph.setStartDestination(destination)
    host.navController.setGraph(graph, args)
    shadowOf(Looper.getMainLooper()).idle()
    return host
}
